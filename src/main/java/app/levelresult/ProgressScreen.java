/*
 * Shows a timed ring animation while ProgressThread runs the listener's startLoading on its own
 * thread. d advances angle toward a full turn of 2π, and a(Canvas) draws a fading overlay plus
 * glow points up to that angle. Once the turn is complete and the thread has set finished, d calls
 * onFinished. The volatile paused and finished flags are shared with the thread: h sets paused and
 * d_ clears it, and while paused both the angle and the thread's completion are held.
 */
package app.levelresult;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class ProgressScreen extends org.j2droid.a.e.a_2 {
    private double angle;

    private Bitmap backgroundBitmap;
    private byte stage;
    org.j2droid.a.a_2 timer;
    org.j2droid.a.f.a_2 ringSprite;
    ProgressListener listener;
    org.j2droid.a.f.e ringTexture, glowTexture;
    org.j2droid.f.a_2 musicPlayer;
    volatile boolean paused, finished;

    public final void a(ProgressListener listener) {
        this.listener = listener;
    }

    public final void a(Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
    }

    @Override
    public final void a(Canvas canvas) {

        if (this.backgroundBitmap != null) {
            canvas.drawBitmap(this.backgroundBitmap, 0, 0, this.bb);
        }

        this.bb.setColor(this.D());
        // Overlay alpha falls from 255 at angle 0 to 5 at 2π; at π it is 130.
        this.bb.setAlpha((int) (255 - 250 * this.angle / (2 * Math.PI)));
        canvas.drawRect(0, 0, org.j2droid.a.b_2.f().m(), org.j2droid.a.b_2.f()
                .p(), this.bb);
        this.bb.reset();
        if (0 < this.angle && 360.0 >= this.angle) {
            // Draws glowTexture every π/240 along a circle of radius 58 around the centre. The
            // -π/2 shift makes it start at the top, so a full turn places about 480 points.
            for (double angle = 0.0; angle <= this.angle; angle += Math.PI / 240) {

                final float x = (float) ((org.j2droid.a.b_2.f().m() >> 1) + (Math
                        .cos(angle - Math.PI / 2) * 58.0));
                final float y = (float) ((org.j2droid.a.b_2.f().p() >> 1) + (Math
                        .sin(angle - Math.PI / 2) * 58.0));
                this.glowTexture.a(canvas, this.bb, 0, x, y);

            }
        }
        // Splits the turn into five equal bands of 2π/5; an angle of π, for example, falls in
        // stage 2.
        if (0.0 <= this.angle && 2 * Math.PI / 5 > this.angle) {
            this.stage = 0;
        } else if (2 * Math.PI / 5 <= this.angle && 4 * Math.PI / 5 > this.angle) {
            this.stage = 1;
        } else if (4 * Math.PI / 5 <= this.angle && 6 * Math.PI / 5 > this.angle) {
            this.stage = 2;
        } else if (6 * Math.PI / 5 <= this.angle && 8 * Math.PI / 5 > this.angle) {
            this.stage = 3;
        } else if (8 * Math.PI / 5 <= this.angle && 2 * Math.PI >= this.angle) {
            this.stage = 4;
        }
        this.ringSprite.a(canvas, this.bb,
                org.j2droid.a.b_2.f().m() - 190, org.j2droid.a.b_2.f()
                        .p() - 50);
    }

    @Override
    protected final void a_() {
        super.a_();
        ringTexture = org.j2droid.a.f.f.a(25, 0);
        glowTexture = org.j2droid.a.f.f.a(25, 1);
        // 加载spritesheet
        this.ringSprite = new org.j2droid.a.f.a_2();
        this.ringSprite.a(false);
        this.ringSprite.a(ringTexture);
        this.ringSprite.c();
        // timer exists only between a_ and b, so b_ and d need a_ to have run since the last b.
        this.timer = org.j2droid.a.a_2.a();
    }

    @Override
    protected final void b() {
        super.b();
        this.timer.i();
        this.timer = null;
    }

    @Override
    protected final void b_() {
        super.b_();
        this.angle = 0.0;
        this.stage = 0;
        this.timer.d();
        finished = false;
        paused = false;
    }

    @Override
    public final void c() {
        // 开启线程
        new ProgressThread(this).start();
    }

    @Override
    public final void d() {
        if (!paused) {
            // Angle reaches 2π when timer.h() hits 1500; an h() of 750 gives π, and larger values
            // are clamped to 2π.
            this.angle = this.timer.h() * Math.PI * 2.0 / 1500;
            if (this.angle > 2 * Math.PI) {
                this.angle = 2 * Math.PI;
            }
            // 如果结算完成，而且读取也完成了
            if (this.angle >= 2 * Math.PI && finished) {
                // Clearing finished first makes onFinished fire only once per thread completion,
                // even though d keeps running.
                finished = false;
                if (listener != null) {
                    listener.onFinished();
                }
            }
        }
    }

    @Override
    protected final void d_() {
        super.d_();
        // Clearing paused lets a waiting ProgressThread finish and lets d advance angle again.
        paused = false;
        if (this.musicPlayer != null) {
            this.musicPlayer.c();
        }
    }

    @Override
    protected final void h() {
        super.h();
        if (!paused) {
            paused = true;
            this.musicPlayer = null;
        }
    }
}
