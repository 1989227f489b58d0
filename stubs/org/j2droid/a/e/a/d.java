/* Stand-in for the j2droid engine (no registry serves it): a transition that slides a scene in from the right. */
package org.j2droid.a.e.a;

public final class d extends a_2 {
    public d(org.j2droid.a.e.a_2 target) {
        super(target, 1);
    }
}
