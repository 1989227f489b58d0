/*
 * Runs the listener's startLoading on its own thread, then yields while the screen is paused, and
 * finally sets finished, which lets ProgressScreen.d fire onFinished.
 */
package app.levelresult;

final class ProgressThread extends Thread {
    final ProgressScreen owner;

    ProgressThread(ProgressScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.startLoading(); // 开始读取工作
        }
        while (owner.paused) {
            // 等待暂停状态结束
            Thread.yield();
        }
        owner.finished = true;
    }
}
