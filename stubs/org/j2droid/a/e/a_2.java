/* Stand-in for the j2droid engine (no registry serves it): a scene, a node that fills the screen. */
package org.j2droid.a.e;

import org.j2droid.a.b_2;

public class a_2 extends org.j2droid.a.c.b {
    public a_2() {
        c(b_2.f().m());
        d(b_2.f().p());
    }

    /** The scene's colour, drawn below it. */
    public int D() {
        return 0xff000000;
    }
}
