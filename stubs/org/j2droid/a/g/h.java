/*
 * Stand-in for the j2droid engine (no registry serves it): a frame-image button. After j() a tap
 * selects it (event n to the listeners in o); after k() a tap on it selected deselects it, as m()
 * does (event p to the listeners in q). A selected button shows its pressed image.
 */
package org.j2droid.a.g;

public class h extends c {
    public static final int n = 2, p = 3;
    public final org.j2droid.b.c o = new org.j2droid.b.c(), q = new org.j2droid.b.c();
    private boolean selects, deselects;

    public final void a(org.j2droid.a.f.e frame) {
        a(frame.bitmap);
    }

    public final void b(org.j2droid.a.f.e frame) {
        b(frame.bitmap);
    }

    public final void j() {
        selects = true;
    }

    public final void k() {
        deselects = true;
    }

    public final void m() {
        if (!selected) return;
        selected = false;
        q.a(new org.j2droid.b.b(this, p));
    }

    @Override
    void click() {
        super.click();
        if (!selected && selects) {
            selected = true;
            o.a(new org.j2droid.b.b(this, n));
        } else if (deselects) {
            m();
        }
    }
}
