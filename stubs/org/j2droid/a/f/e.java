/* Stand-in for the j2droid engine (no registry serves it): a frame image; each file holds one frame. */
package org.j2droid.a.f;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.j2droid.a.b_2;

public final class e {
    public final Bitmap bitmap;

    e(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Draws the frame centred on (x, y). */
    public void a(Canvas canvas, Paint paint, int frame, float x, float y) {
        canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, paint);
    }

    /** Releases the image. */
    public void c() {
        b_2.f().H.a(this, bitmap);
    }
}
