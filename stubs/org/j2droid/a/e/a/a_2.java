/* Stand-in for the j2droid engine (no registry serves it): a transition that fades a scene in from black. */
package org.j2droid.a.e.a;

public class a_2 extends org.j2droid.a.e.a_2 {
    public final org.j2droid.a.e.a_2 target;
    /** 0 fades in; -1 and 1 slide in from the left and from the right. */
    public final int direction;

    public a_2(org.j2droid.a.e.a_2 target) {
        this(target, 0);
    }

    a_2(org.j2droid.a.e.a_2 target, int direction) {
        this.target = target;
        this.direction = direction;
    }
}
