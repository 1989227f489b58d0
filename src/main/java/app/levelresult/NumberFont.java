/*
 * Cuts digit strips into per-digit bitmaps and draws numeric strings from such strips. The class
 * initializer loads every strip through b_2.f().H.a and slices seven of them into ten equal-width
 * bitmaps in the public digit arrays. It also sets up paint and renderer, so all of this happens
 * once, on first use of the class. drawNumber works on whole strips instead: it picks each
 * character's frame by a source offset and lays the characters out left to right from an anchored
 * start.
 */
package app.levelresult;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

import org.j2droid.a.b_2;

public final class NumberFont {
    private static Vector pool;
    private static NumberFont[] instances;
    public static Bitmap[] levelDigits = new Bitmap[10];
    public static Bitmap[] normalDigits = new Bitmap[10];
    public static Bitmap[] unmDigits = new Bitmap[10];
    public static Bitmap[] appDigits = new Bitmap[10];
    public static Bitmap[] scoreDigits = new Bitmap[10];
    public static Bitmap[] s1Digits = new Bitmap[10];
    public static Bitmap[] oneDigits = new Bitmap[10];
    public static Bitmap levelBitmap = b_2.f().H.a(null, "number/num_level.png");
    public static Bitmap normalBitmap = b_2.f().H.a(null, "number/num_normal.png");
    public static Bitmap unmBitmap = b_2.f().H.a(null, "number/num_unm.png");
    public static Bitmap appBitmap = b_2.f().H.a(null, "number/num_app.png");
    public static Bitmap scoreBitmap = b_2.f().H.a(null, "number/num_score.png");
    public static Bitmap s1Bitmap = b_2.f().H.a(null, "number/num_s1.png");
    public static Bitmap normalBitmap2 = b_2.f().H.a(null, "number/num_normal.png");
    public static Bitmap oneBitmap = b_2.f().H.a(null, "number/num_1.png");
    public static Bitmap smallBitmap = b_2.f().H.a(null, "number/num_s.png");
    public static Bitmap largeBitmap = b_2.f().H.a(null, "number/num_l.png");
    private static Paint paint;
    private static org.j2droid.a.a_2 renderer;
    private int offsetX = 0;
    private int offsetY = 0;
    private int spacingX = 0;
    private int spacingY = 0;
    private int alignX = 0;
    private int alignY = 0;

    static {
        // each strip holds the ten digits side by side
        int width = levelBitmap.getWidth() / 10;
        // Widths use integer division, so a 205-pixel strip gives 20-pixel digits and its last 5
        // columns are never used. Digit i starts at i times that width and spans the full height.
        int height = levelBitmap.getHeight();
        for (int i = 0; i < levelDigits.length; i++) {
            levelDigits[i] = Bitmap.createBitmap(levelBitmap, i * width, 0, width, height);
        }

        int width2 = normalBitmap.getWidth() / 10;
        int height2 = normalBitmap.getHeight();
        for (int i2 = 0; i2 < normalDigits.length; i2++) {
            normalDigits[i2] = Bitmap.createBitmap(normalBitmap, i2 * width2, 0, width2, height2);
        }

        int width3 = unmBitmap.getWidth() / 10;
        int height3 = unmBitmap.getHeight();
        for (int i3 = 0; i3 < unmDigits.length; i3++) {
            unmDigits[i3] = Bitmap.createBitmap(unmBitmap, i3 * width3, 0, width3, height3);
        }

        int width4 = appBitmap.getWidth() / 10;
        int height4 = appBitmap.getHeight();
        for (int i4 = 0; i4 < appDigits.length; i4++) {
            appDigits[i4] = Bitmap.createBitmap(appBitmap, i4 * width4, 0, width4, height4);
        }

        int width5 = scoreBitmap.getWidth() / 10;
        int height5 = scoreBitmap.getHeight();
        for (int i5 = 0; i5 < appDigits.length; i5++) {
            scoreDigits[i5] = Bitmap.createBitmap(scoreBitmap, i5 * width5, 0, width5, height5);
        }

        int width6 = s1Bitmap.getWidth() / 10;
        int height6 = s1Bitmap.getHeight();
        for (int i6 = 0; i6 < s1Digits.length; i6++) {
            s1Digits[i6] = Bitmap.createBitmap(s1Bitmap, i6 * width6, 0, width6, height6);
        }

        int width7 = oneBitmap.getWidth() / 10;
        int height7 = oneBitmap.getHeight();
        for (int i7 = 0; i7 < oneDigits.length; i7++) {
            oneDigits[i7] = Bitmap.createBitmap(oneBitmap, i7 * width7, 0, width7, height7);
        }

        pool = new Vector();
        instances = new NumberFont[16];
        paint = new Paint();
        renderer = org.j2droid.a.a_2.a();
        renderer.d();
    }

    public static final void drawNumber(Canvas canvas, Paint textPaint, Bitmap bitmap, String str, float x, float y, int anchor, int numFrames) {
        int frame;
        int i = 0;
        int height = bitmap.getHeight();
        int stride = bitmap.getWidth() / numFrames;
        int length = str.length();
        while (i != length) {
            // frames 0-9 are digits, 10 is '-', 11 is '+'
            switch (str.charAt(i)) {
                case '+':
                    frame = 11;
                    break;
                case '-':
                    frame = 10;
                    break;
                default:
                    // Any other character becomes its offset from '0', so digits give frames 0 to
                    // 9. The frame times stride is the source x passed to org.j2droid.h.c.a.
                    frame = str.charAt(i) - '0';
                    break;
            }
            float startX = x;
            // Bit 8 moves the start left by all but one stride so the last character lands on x.
            // With length 3, stride 10 and x 100, the characters go at 80, 90 and 100.
            if ((anchor & 8) == 8) {
                startX = x - ((length - 1) * stride);
            }

            // Bit 1 centres instead and, being checked second, wins when both bits are set. The
            // half-width uses integer division, so length 2 with stride 15 shifts by 7, not 7.5.
            if ((anchor & 1) == 1) {
                startX = x - (((length - 1) * stride) / 2);
            }

            // Each character is drawn at startX plus i strides, with y and anchor passed through
            // unchanged. ScoreDisplay's anchor of 36 sets neither bit, so its numbers start at x.
            org.j2droid.h.c.a(bitmap, canvas, textPaint, stride * frame, 0.0f, stride, height, startX + (stride * i), y, anchor, 0);
            i++;
        }
    }
}
