/* Stand-in for the j2droid engine (no registry serves it): a transition that slides a scene in from the left. */
package org.j2droid.a.e.a;

public final class c extends a_2 {
    public c(org.j2droid.a.e.a_2 target) {
        super(target, -1);
    }
}
