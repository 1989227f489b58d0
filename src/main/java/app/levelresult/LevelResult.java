package app.levelresult;

import java.util.Vector;

import app.sound.Sounds;
import app.ui.MessageOverlay;
import org.j2droid.a.b_2;
import yc.seabedTravels.SaveDessertMM.R;

public final class LevelResult extends GameScene {
    private StringBuilder text = new StringBuilder();

    @Override
    public final void onChainRemoved(Vector v) {
        if (v != null) {
            int w = v.size();
            int q = w < GameData.pieceScores.length ? GameData.pieceScores[w] : GameData.pieceScores[GameData.pieceScores.length - 1];
            ChessType lastType = ChessType.ChessA;
            int n = 0;
            for (Object element : v) {
                Piece piece = (Piece) element;
                lastType = piece.type;
                if (piece.hasTimeBonus()) {
                    n++;
                }
            }
            boolean z = this.targetChainLength > 0 && w >= this.targetChainLength && lastType == this.targetType;
            int score = n * 100;
            score += q * w;
            if (z) {
                score += 500;
            }

            scoreDisplay.addCount(score);
            this.text.delete(0, this.text.length());
            this.text.append(w).append("x").append(q);
            MessageOverlay.showMessage(this.text.toString(), (int) (this.boardView.J() + (this.boardView.A() / 2.0f)), (int) (this.boardView.L() + (this.boardView.B() / 2.0f)));
            if (n > 0) {
                StringBuilder append = new StringBuilder(String.valueOf(b_2.f().l().getString(R.string.time_award))).append("+");
                MessageOverlay.showMessage(append.append(n * 5).append("秒").toString(), (int) (this.boardView.J() + (this.boardView.A() / 2.0f)), (int) ((this.boardView.L() + (this.boardView.B() / 2.0f)) + 150.0f));
                timeBar.addTime(n * 5000);
                Sounds.player.play(4);
            }

            if (z) {
                onTargetReached();
            }

            super.onChainRemoved(v);
        }
    }

    @Override
    protected final void c() {
        this.boardView.spacing = 20;
        super.c();
    }

    @Override
    protected final void d() {
        super.d();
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
        int w = GameData.getInstance().currentWorld;
        int h = GameData.getInstance().level;
        int[] counts = new int[5];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = getClearedCount(i);
        }

        GameData.getInstance();
        int[] scores = GameData.getStarScores(w, h);
        resultNotifier.args[0] = scoreDisplay.count;
        resultNotifier.args[1] = counts;
        GameData.getInstance();
        resultNotifier.args[2] = GameData.getInstance().getBestScore(w, h);
        resultNotifier.args[3] = scores;
        resultNotifier.send((Object) this);
    }
}
