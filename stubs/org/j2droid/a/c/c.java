/* Stand-in for the j2droid engine (no registry serves it): a node's bounds on the screen. */
package org.j2droid.a.c;

public final class c {
    /** Left and top (e, f and i, j), width c and height d. */
    public float e, f, i, j, c, d;

    final void set(float left, float top, float width, float height) {
        e = i = left;
        f = j = top;
        c = width;
        d = height;
    }
}
