/*
 * Adapts a LevelResult game to ProgressListener: startLoading sets the mode's flags on a new scene
 * and runs a_(), and onFinished hands that scene to b_2.f().a. game is volatile so the write made
 * on ProgressThread is seen by whichever thread calls onFinished.
 */
package app.levelresult;

import android.content.Context;

import org.j2droid.a.b_2;

/**
 * Loads a game for the ProgressScreen: mode 0 the level, 1 story, 2 challenge. Modes 1 and 2 are
 * endless (score against the high score, no stage label); mode 2 is also special (no clock item).
 */
public final class GameScene2 implements ProgressListener {
    private final int mode;
    private volatile GameScene game;

    public GameScene2(Context context, int mode) {
        this.mode = mode;
    }

    @Override
    public void startLoading() {
        GameScene scene = new LevelResult();
        scene.endlessMode = mode != 0;
        scene.bonusMode = mode != 0;
        scene.specialMode = mode == 2;
        scene.a_();
        game = scene;
    }

    @Override
    public void onFinished() {
        b_2.f().a(game);
    }
}
