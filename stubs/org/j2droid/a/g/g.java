/* Stand-in for the j2droid engine (no registry serves it): a sprite that draws a frame image. */
package org.j2droid.a.g;

public class g extends b {
    public final void a(org.j2droid.a.f.e frame) {
        a(frame.bitmap);
    }
}
