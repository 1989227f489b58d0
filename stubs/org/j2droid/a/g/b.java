/* Stand-in for the j2droid engine (no registry serves it): a sprite that draws a bitmap centred in its bounds; setting it sizes the sprite. */
package org.j2droid.a.g;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class b extends org.j2droid.a.c.b {
    Bitmap image;

    public final void a(Bitmap image) {
        this.image = image;
        O();
    }

    /** Takes its size from its image. */
    public final void O() {
        if (image != null) {
            c(image.getWidth());
            d(image.getHeight());
        }
    }

    Bitmap picture() {
        return image;
    }

    @Override
    protected void a(Canvas canvas) {
        Bitmap picture = picture();
        if (picture != null) canvas.drawBitmap(picture, H() - picture.getWidth() / 2f, I() - picture.getHeight() / 2f, bb);
        super.a(canvas);
    }
}
