/* Stand-in for the j2droid engine (no registry serves it): a timer on SystemClock, in ms. */
package org.j2droid.a;

import android.os.SystemClock;

public final class a_2 {
    private long start, elapsed;
    private boolean running;

    public static a_2 a() {
        return new a_2();
    }

    /** Starts again at 0. */
    public void c() {
        elapsed = 0;
        d();
    }

    /** Starts, or goes on from where it stood. */
    public void d() {
        start = SystemClock.uptimeMillis() - elapsed;
        running = true;
    }

    /** Pauses. */
    public void e() {
        elapsed = h();
        running = false;
    }

    /** Resumes. */
    public void f() {
        if (!running) d();
    }

    /** Stops. */
    public void g() {
        e();
    }

    public long h() {
        return running ? SystemClock.uptimeMillis() - start : elapsed;
    }

    /** Releases: the timer stops. */
    public void i() {
        e();
    }
}
