/* Stand-in for the j2droid engine (no registry serves it): an animation over frame images, 100 ms a frame. */
package org.j2droid.a.f;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private final List<e> frames = new ArrayList<>();
    private boolean loop = true;
    private long start = SystemClock.uptimeMillis();

    public void a(boolean loop) {
        this.loop = loop;
    }

    public void a(e frame) {
        frames.add(frame);
    }

    /** Starts again at the first frame. */
    public void c() {
        start = SystemClock.uptimeMillis();
    }

    public void a(Canvas canvas, Paint paint, float x, float y) {
        if (frames.isEmpty()) return;
        int index = (int) ((SystemClock.uptimeMillis() - start) / 100);
        index = loop ? index % frames.size() : Math.min(index, frames.size() - 1);
        frames.get(index).a(canvas, paint, 0, x, y);
    }
}
