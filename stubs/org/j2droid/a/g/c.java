/*
 * Stand-in for the j2droid engine (no registry serves it): a bitmap button. It shows its pressed
 * image while pressed, and a tap that ends on it sends a click (kind bs) to the listeners in bt.
 */
package org.j2droid.a.g;

import android.graphics.Bitmap;
import android.view.MotionEvent;

public class c extends b {
    public final org.j2droid.b.c bt = new org.j2droid.b.c();
    private Bitmap pressedImage;
    private boolean pressed;
    boolean selected;

    public final void b(Bitmap pressedImage) {
        this.pressedImage = pressedImage;
    }

    @Override
    Bitmap picture() {
        return (pressed || selected) && pressedImage != null ? pressedImage : image;
    }

    @Override
    protected boolean c(MotionEvent event) {
        pressed = true;
        return true;
    }

    @Override
    protected boolean d(MotionEvent event) {
        pressed = contains(event);
        return true;
    }

    @Override
    protected boolean e(MotionEvent event) {
        if (pressed && contains(event)) click();
        pressed = false;
        return true;
    }

    @Override
    protected boolean b(MotionEvent event) {
        pressed = false;
        return true;
    }

    void click() {
        bt.a(new org.j2droid.b.b(this, bs));
    }
}
