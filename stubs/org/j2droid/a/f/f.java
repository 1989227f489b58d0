/* Stand-in for the j2droid engine (no registry serves it): loads frame images from assets/frames/<set>/<index>.png. */
package org.j2droid.a.f;

import org.j2droid.a.b_2;

public final class f {
    public static e a(int set, int index) {
        return new e(b_2.f().H.a(null, "frames/" + set + "/" + index + ".png"));
    }
}
