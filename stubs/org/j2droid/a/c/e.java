/* Stand-in for the j2droid engine (no registry serves it): a painter that draws on a node. */
package org.j2droid.a.c;

import android.graphics.Canvas;

public abstract class e {
    public abstract void a(Canvas canvas, c bounds);
}
