/*
 * Keeps a static list of timed messages that GameScene.b(Canvas) draws every frame. showMessage
 * adds one with the current text size, and draw drops any older than 1500 ms while drawing the
 * rest. Because the list is static, messages carry over from one scene to the next until they age
 * out.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Short messages over the scene that draws them: each rises for 1.5 s and is then dropped. */
public final class MessageOverlay {
    private static final long DURATION = 1500;
    private static final Paint paint = new Paint();
    private static int textSize = 24;
    /** The messages showing. */
    public static final List<Message> messages = new ArrayList<>();

    public static final class Message {
        public final String text;
        private final int x, y, size;
        private final long start = SystemClock.uptimeMillis();

        Message(String text, int x, int y, int size) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.size = size;
        }
    }

    /** The text size of the messages that follow. */
    public static void setStyle(int size) {
        textSize = size;
    }

    public static void showMessage(String text, int x, int y) {
        messages.add(new Message(text, x, y, textSize));
    }

    public static void draw(Canvas canvas) {
        // The iterator's remove lets expired messages go while the list is being walked.
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            Message message = it.next();
            long age = SystemClock.uptimeMillis() - message.start;
            if (age > DURATION) {
                it.remove();
                continue;
            }
            paint.setTextSize(message.size);
            // Each message is centred in a 600 px box around x and rises 1 px per 30 ms, so after
            // 900 ms it is 30 px above y.
            UiKit.drawWrappedText(canvas, paint, message.text, message.x - 300, message.y - (int) (age / 30), 600,
                    message.size, 17, 0xffffff00, 0xff000000);
        }
    }
}
