/*
 * Scores each removed chain in a level scene and passes the level result on when asked.
 * onChainRemoved turns a chain into points on scoreDisplay, shows a "length x pieceScore" message,
 * and adds any time award to timeBar. It then checks the target and hands the chain to GameScene.
 * d() runs the intro path once, and submitResult() packs the score, cleared counts, best score and
 * star scores into resultNotifier.
 */
package app.levelresult;

import java.util.Vector;

import app.sound.Sounds;
import app.ui.MessageOverlay;
import org.j2droid.a.b_2;
import yc.seabedTravels.SaveDessertMM.R;

public final class LevelResult extends GameScene {
    private StringBuilder text = new StringBuilder();

    @Override
    public final void onChainRemoved(Vector removed) {
        if (removed != null) {
            int length = removed.size();
            // Chains longer than pieceScores reuse its last entry, so with five entries a chain of
            // 7 scores pieceScores[4] per piece.
            int pieceScore = length < GameData.pieceScores.length ? GameData.pieceScores[length] : GameData.pieceScores[GameData.pieceScores.length - 1];
            ChessType lastType = ChessType.ChessA;
            int timeBonuses = 0;
            for (Object element : removed) {
                Piece piece = (Piece) element;
                lastType = piece.type;
                if (piece.hasTimeBonus()) {
                    timeBonuses++;
                }
            }
            // Only the type of the last piece in the vector is compared, and a targetChainLength
            // of 0 or less turns the target off.
            boolean targetReached = this.targetChainLength > 0 && length >= this.targetChainLength && lastType == this.targetType;
            // For example, 4 pieces, 2 of them with a time bonus, a pieceScore of 30 and the
            // target hit give 200 + 120 + 500 = 820.
            int score = timeBonuses * 100;
            score += pieceScore * length;
            if (targetReached) {
                score += 500;
            }

            scoreDisplay.addCount(score);
            this.text.delete(0, this.text.length());
            this.text.append(length).append("x").append(pieceScore);
            MessageOverlay.showMessage(this.text.toString(), (int) (this.boardView.J() + (this.boardView.A() / 2.0f)), (int) (this.boardView.L() + (this.boardView.B() / 2.0f)));
            if (timeBonuses > 0) {
                MessageOverlay.showMessage(b_2.f().l().getString(R.string.time_award) + "+" + timeBonuses * 5 + "秒", (int) (this.boardView.J() + (this.boardView.A() / 2.0f)), (int) ((this.boardView.L() + (this.boardView.B() / 2.0f)) + 150.0f));
                // Each bonus piece raises the bar's maximum by 5000 and shows as 5 in the message
                // above.
                timeBar.addTime(timeBonuses * 5000);
                Sounds.player.play(4);
            }

            if (targetReached) {
                onTargetReached();
            }

            // The base handler runs last, after scoring and messages, and a null vector skips it
            // as well.
            super.onChainRemoved(removed);
        }
    }

    @Override
    protected final void c() {
        // spacing is set before super.c() so that the base setup already sees it.
        this.boardView.spacing = 20;
        super.c();
    }

    @Override
    protected final void d() {
        super.d();
        // introDone makes this run on the first d() call only, and skipIntro turns on input and
        // the timer directly instead of playing the intro.
        if (!this.introDone) {
            if (GameData.getInstance().skipIntro) {
                inputEnabled = true;
                timerRunning = true;
                readyEffect.c();
                startEffect.c();
                this.toolbar.c(true);
                this.toolbar.b(true);
                pauseButton.a(false);
            } else {
                playIntro();
            }
            this.introDone = true;
        }
    }

    @Override
    protected final void submitResult() {
        int world = GameData.getInstance().currentWorld;
        int level = GameData.getInstance().level;
        int[] counts = new int[5];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = getClearedCount(i);
        }

        int[] scores = GameData.getStarScores(world, level);
        // The slots hold, in order, the current score, the cleared counts for indices 0 to 4, the
        // best score and the star scores.
        resultNotifier.args[0] = scoreDisplay.count;
        resultNotifier.args[1] = counts;
        resultNotifier.args[2] = GameData.getInstance().getBestScore(world, level);
        resultNotifier.args[3] = scores;
        resultNotifier.send(this);
    }
}
