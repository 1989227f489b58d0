/*
 * Runs the game's activity under Robolectric for the tests and Play. The constructor resets shared
 * state, starts the activity and keeps its content view and an offscreen canvas. frames() advances
 * time in 33 ms steps, drawing the view and idling the main looper each step. tap, drag and back
 * send input in the game's 800x480 units and then run frames, so the game has acted before the
 * caller looks.
 */
package yc.seabedTravels.SaveDessertMM;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import mm.purchasesdk.Purchase;

import org.j2droid.a.b_2;
import org.robolectric.Robolectric;

import app.levelresult.GameData;
import app.purchase.PurchaseHelper;
import app.ui.MessageOverlay;

/** The host's part, for the tests and Play: starts the activity, runs its frames, touches and keys in game units. */
public final class Host {
    public final SeaBedTravelsActivity activity;
    public final View view;
    private final Canvas canvas;

    public Host() {
        try {
            // A new start: no progress but what SharedPreferences holds, no purchase under way.
            Field data = GameData.class.getDeclaredField("instance");
            data.setAccessible(true);
            data.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PurchaseHelper.setState((byte) 0);
        Purchase.answerPaid(false);
        MessageOverlay.messages.clear();
        activity = Robolectric.setupActivity(SeaBedTravelsActivity.class);
        // The engine's view, which b_2.start sets as the content view.
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Sized like the view; frames draws on it and nothing reads it back.
        canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        frames(100);
    }

    /**
     * Runs ms of frames, each drawn as the device would; a game loading on ProgressThread finishes
     * before the next frame, as if it took no time.
     */
    public void frames(long ms) {
        // Runs 33 ms steps until ms is reached: frames(100) makes 4 steps, 132 ms, and frames(40)
        // makes 2 steps, 66 ms.
        for (long t = 0; t < ms; t += 33) {
            view.draw(canvas);
            // Four spare places, as activeCount is only an estimate; enumerate returns how many it
            // filled.
            Thread[] threads = new Thread[Thread.activeCount() + 4];
            for (int i = Thread.enumerate(threads) - 1; i >= 0; i--) {
                // Each ProgressThread is joined, for up to 20 s, before the clock moves on.
                if (threads[i].getClass().getSimpleName().equals("ProgressThread")) join(threads[i]);
            }
            // Idling the main looper for 33 ms advances SystemClock and runs whatever is due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
        }
    }

    private static void join(Thread thread) {
        try {
            thread.join(20000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public Object scene() {
        return b_2.f().scene();
    }

    public void tap(float x, float y) {
        drag(new float[][] {{x, y}});
    }

    /** A touch down at the first point, moves through the others and up at the last. */
    public void drag(float[][] points) {
        // Every event of one gesture shares this down time.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            touch(down, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, points[i]);
            frames(40);
        }
        // The up comes at the last point, followed by 400 ms of frames for the game to act on it.
        touch(down, MotionEvent.ACTION_UP, points[points.length - 1]);
        frames(400);
    }

    private void touch(long down, int action, float[] point) {
        // Scales game units to view pixels: with a view 1600 wide, x = 240 becomes 480.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                point[0] * view.getWidth() / b_2.f().m(), point[1] * view.getHeight() / b_2.f().p(), 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(400);
    }

    public Bitmap screen() {
        // Each call makes a new bitmap, drawn once, which the caller keeps.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
