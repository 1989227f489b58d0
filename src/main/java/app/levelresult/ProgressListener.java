/*
 * Splits a load into a background step and a completion step.
 */
package app.levelresult;

/** What ProgressScreen loads: startLoading runs on ProgressThread, onFinished once the ring has turned. */
public interface ProgressListener {
    void startLoading();

    void onFinished();
}
