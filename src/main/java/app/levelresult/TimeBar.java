/*
 * Counts the level time and draws what is left as a clipped bar. maxTime is the limit; addTime
 * extends it, and setMaxTime or restart replace it. Each d() update copies elapsed from timer, and
 * once elapsed reaches maxTime it is clamped, the scene's result is submitted, the bar disables
 * itself and the game-over path runs. a_() must run before restart or d(), since it creates timer,
 * and b() drops it again.
 */
package app.levelresult;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.j2droid.a.b_2;

final class TimeBar extends org.j2droid.a.c.b {
    Bitmap activeBitmap;
    Bitmap frameBitmap;
    public org.j2droid.a.a_2 timer;
    private long elapsed;
    private long maxTime = 1000;
    GameScene scene;

    public TimeBar(GameScene scene) {
        this.scene = scene;
    }

    public final void restart(long max) {
        timer.c();
        this.maxTime = max;
        this.elapsed = 0;
    }

    @Override
    protected final void a(Canvas canvas) {
        super.a(canvas);
        int left = ((int) aQ.i) + 7;
        canvas.drawBitmap(this.frameBitmap, left, aQ.j, this.bb);
        // only the part below the elapsed share of the bar is drawn
        float top = (this.maxTime == 0 ? this.activeBitmap.getHeight() : (this.elapsed * this.activeBitmap.getHeight()) / this.maxTime) + aQ.j;
        // With a 200-pixel bar, a maxTime of 60000 and an elapsed of 15000, top sits 50 pixels
        // down and 150 pixels stay visible. A maxTime of 0 clips the bar away entirely.
        float right = left + this.activeBitmap.getWidth();
        float bottom = aQ.j + this.activeBitmap.getHeight();
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        canvas.drawBitmap(this.activeBitmap, left, aQ.j, this.bb);
        canvas.restore();
    }

    @Override
    protected final void a_() {
        super.a_();
        this.activeBitmap = b_2.f().H.a(this, "gamerun/time.png");
        this.frameBitmap = b_2.f().H.a(this, "gamerun/timeblock.png");
        c(9.0f);
        d(427.0f);
        v();
        this.timer = org.j2droid.a.a_2.a();
    }

    @Override
    protected final void b() {
        super.b();
        b_2.f().H.a(this, this.activeBitmap);
        b_2.f().H.a(this, this.frameBitmap);
        this.timer.i();
        this.timer = null;
        this.activeBitmap = null;
        this.frameBitmap = null;
    }

    public final void addTime(long delta) {
        this.maxTime += delta;
        // Negative deltas may shrink the limit. It floors at 0, so the next d() ends the time for
        // any elapsed of 0 or more.
        if (this.maxTime < 0) {
            this.maxTime = 0;
        }
    }

    @Override
    protected final void c() {
        super.c();
    }

    public final void setMaxTime(long max) {
        if (max < 0) {
            throw new IllegalArgumentException("TimeSlot.setMaxTime():num不能为负值");
        }
        this.maxTime = max;
    }

    @Override
    protected final void d() {
        super.d();
        this.elapsed = this.timer.h();
        if (this.elapsed >= this.maxTime) {
            this.elapsed = this.maxTime;
            this.scene.submitResult();
            c(false);
            GameScene.timeUp = true;
            GameScene.pauseButton.a(false);
            GameOverHandler.handle();
        }
    }

    @Override
    protected final void d_() {
        super.d_();
        this.timer.f();
    }

    @Override
    protected final void h() {
        super.h();
        this.timer.e();
    }
}
