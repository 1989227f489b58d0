/*
 * Builds g panels and h buttons with the same h(3) setting and the given position. It also draws
 * outlined, wrapped text with Paint.breakText, which MessageOverlay uses.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.j2droid.a.b_2;
import org.j2droid.a.f.e;
import org.j2droid.a.g.g;
import org.j2droid.a.g.h;

/** Builds panels and buttons centred on a point, and draws wrapped, outlined text. */
public final class UiKit {
    public static g createPanel(e image, float x, float y) {
        g panel = new g();
        panel.a(image);
        panel.h(3);
        panel.a(x);
        panel.b(y);
        return panel;
    }

    public static h createButton(e normal, e pressed, float x, float y) {
        h button = new h();
        button.a(normal);
        button.b(pressed);
        button.h(3);
        button.a(x);
        button.b(y);
        return button;
    }

    /** A button at y, centred on the screen's width. */
    public static h createButtonAtY(e normal, e pressed, float y) {
        return createButton(normal, pressed, b_2.f().m() >> 1, y);
    }

    /**
     * Draws the text in the box that starts at (x, y), its top, in lines no wider than width,
     * lineHeight apart; the anchor places the lines in the box (1 centred, 8 right, else left).
     * The outline goes below the fill.
     */
    public static void drawWrappedText(Canvas canvas, Paint paint, String text, int x, int y, int width,
                                       float lineHeight, int anchor, int color, int outline) {
        // The anchor is a bit mask in which bit 1 wins over bit 8, so MessageOverlay's 17 centres
        // the text.
        paint.setTextAlign((anchor & 1) != 0 ? Paint.Align.CENTER : (anchor & 8) != 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        paint.setAntiAlias(true);
        float lineX = (anchor & 1) != 0 ? x + width / 2f : (anchor & 8) != 0 ? x + width : x;
        // ascent is negative, so subtracting it puts the first line's top at y.
        float baseline = y - paint.ascent();
        for (int start = 0; start < text.length(); baseline += lineHeight) {
            // breakText counts the characters that fit in width. Forcing at least 1 keeps start
            // moving when one character is wider than the box, so the loop always ends.
            int count = Math.max(1, paint.breakText(text, start, text.length(), true, width, null));
            String line = text.substring(start, start + count);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(outline);
            canvas.drawText(line, lineX, baseline, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawText(line, lineX, baseline, paint);
            start += count;
        }
    }
}
