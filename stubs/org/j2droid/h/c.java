/* Stand-in for the j2droid engine (no registry serves it): drawing at J2ME anchors. */
package org.j2droid.h;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class c {
    /** The left edge of a width placed at x by the anchor (1 centre, 8 right, else left). */
    public static float left(int anchor, float x, float width) {
        return (anchor & 1) != 0 ? x - width / 2 : (anchor & 8) != 0 ? x - width : x;
    }

    /** The top edge of a height placed at y by the anchor (2 centre, 32 bottom, else top). */
    public static float top(int anchor, float y, float height) {
        return (anchor & 2) != 0 ? y - height / 2 : (anchor & 32) != 0 ? y - height : y;
    }

    /** Draws the region (sx, sy, w, h) of the bitmap at (x, y) by the anchor; only transform 0, none, is known. */
    public static void a(Bitmap bitmap, Canvas canvas, Paint paint, float sx, float sy, float w, float h,
                         float x, float y, int anchor, int transform) {
        float left = left(anchor, x, w), top = top(anchor, y, h);
        canvas.drawBitmap(bitmap, new Rect((int) sx, (int) sy, (int) (sx + w), (int) (sy + h)),
                new RectF(left, top, left + w, top + h), paint);
    }
}
