/*
 * Stand-in for the j2droid engine (no registry serves it): a layer that groups nodes and, given
 * an alpha, dims the screen below them with its colour.
 */
package org.j2droid.a.b;

import android.graphics.Canvas;

import org.j2droid.a.b_2;

public final class c extends org.j2droid.a.c.b {
    private int alpha, color;

    public void f(int alpha) {
        this.alpha = alpha;
    }

    public void g(int color) {
        this.color = color;
    }

    @Override
    protected void a(Canvas canvas) {
        if (alpha > 0) {
            bb.setColor(color);
            bb.setAlpha(alpha);
            canvas.drawRect(0, 0, b_2.f().m(), b_2.f().p(), bb);
        }
        super.a(canvas);
    }
}
