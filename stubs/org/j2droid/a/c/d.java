/*
 * Stand-in for the j2droid engine (no registry serves it): the view that runs the frames on the
 * main looper. Each frame switches to a scene asked for, updates the current one and redraws it
 * scaled to the view; touches are handed to it in game units.
 */
package org.j2droid.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.j2droid.a.b_2;

public final class d extends View implements Runnable {
    private static final long FRAME = 33, TRANSITION = 300;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint();
    private org.j2droid.a.e.a_2 scene, next;
    private org.j2droid.a.e.a.a_2 transition;
    private long transitionStart;

    public d(Context context) {
        super(context);
        handler.post(this);
    }

    /** Makes the scene current at the next frame; a transition brings in the scene it wraps. */
    public void a(org.j2droid.a.e.a_2 scene) {
        next = scene;
    }

    public org.j2droid.a.e.a_2 scene() {
        return scene;
    }

    @Override
    public void run() {
        // Asked for first: under Robolectric the request moves the clock, which then stands still
        // while a thread that the new scene's c() starts reads it.
        invalidate();
        if (next != null) switchTo();
        if (scene != null) ((b) scene).update();
        handler.postDelayed(this, FRAME);
    }

    private void switchTo() {
        org.j2droid.a.e.a_2 target = next;
        next = null;
        transition = null;
        if (target instanceof org.j2droid.a.e.a.a_2) {
            transition = (org.j2droid.a.e.a.a_2) target;
            transitionStart = SystemClock.uptimeMillis();
            target = transition.target;
        }
        if (target == scene) return;
        if (scene != null) {
            ((b) scene).hide();
            scene.b();
        }
        scene = target;
        ((b) scene).build();
        ((b) scene).show();
        scene.c();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scene == null) return;
        int width = b_2.f().m(), height = b_2.f().p();
        float t = transition == null ? 1 : Math.min(1, (SystemClock.uptimeMillis() - transitionStart) / (float) TRANSITION);
        canvas.save();
        canvas.scale(getWidth() / (float) width, getHeight() / (float) height);
        if (transition != null) canvas.translate(transition.direction * (1 - t) * width, 0);
        canvas.drawColor(scene.D());
        ((b) scene).draw(canvas);
        if (transition != null && transition.direction == 0 && t < 1) {
            paint.setColor(0xff000000);
            paint.setAlpha((int) (255 * (1 - t)));
            canvas.drawRect(0, 0, width, height, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent e = MotionEvent.obtain(event);
        e.setLocation(event.getX() * b_2.f().m() / getWidth(), event.getY() * b_2.f().p() / getHeight());
        b touched = b.captured;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                b.captured = null;
                if (scene != null) scene.a(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) touched.d(e);
                break;
            case MotionEvent.ACTION_UP:
                b.captured = null;
                if (touched != null) touched.e(e);
                break;
            case MotionEvent.ACTION_CANCEL:
                b.captured = null;
                if (touched != null) touched.b(e);
                break;
            default:
                break;
        }
        e.recycle();
        return true;
    }
}
