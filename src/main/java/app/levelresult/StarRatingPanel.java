/*
 * Draws the score bar for the current world and level. b_ reads the three star thresholds and the
 * best score from GameData and places one tappable star sprite per threshold along the bar.
 * b(Canvas) fills the bar up to the best score and prints either the best score or the tapped
 * threshold. Taps arrive in a(event), which only records selectedStar, so the text changes on the
 * next draw.
 */
package app.levelresult;

import android.graphics.Canvas;
import android.graphics.Color;

import app.ui.UiKit;

final class StarRatingPanel extends org.j2droid.a.c.b implements org.j2droid.b.a_2 {
    final LevelResultScene owner;
    org.j2droid.a.g.h[] starSprites;
    org.j2droid.a.g.g panelGroup, textArea;
    int[] starScores;
    /**
     * selectedStar is -1 while the best score is shown; otherwise it is the index of the star
     * whose threshold is described.
     */
    int bestScore, selectedStar;

    StarRatingPanel(LevelResultScene owner) {
        this.owner = owner;
    }

    @Override
    public final void a(org.j2droid.b.b event) {
        if (event.b() == LevelResultScene.bs) {
            // A bs event whose source matches a star sprite selects that star's index; any other
            // source leaves selectedStar unchanged.
            for (int i = 0; i < starSprites.length; i++) {
                if (event.a() == starSprites[i]) {
                    event.a = false;
                    selectedStar = i;
                }
            }
        }
    }

    @Override
    protected final void a_() {
        super.a_();
    }

    @Override
    protected final void b() {
        super.b();
    }

    @Override
    protected final void b(Canvas canvas) {
        super.b(canvas);
        // Only the base drawing happens until b_ has built panelGroup.
        if (panelGroup != null) {
            // The clip width is bestScore * A() / starScores[2] minus 10. With a best of 2000, a
            // top threshold of 4000 and an A() of 200, the fill shows 90 wide. Restore keeps the
            // clip off the stars and the text.
            canvas.save();
            // 只显示到最高成绩对应位置的进度条
            canvas.clipRect(panelGroup.J(), panelGroup
                    .L(), panelGroup.J() + bestScore * panelGroup.A()
                    / starScores[2] - 10.0F, panelGroup.L() + panelGroup.B());
            owner.scoreBarFillImage.a(canvas, this.bb, 0, F(), G());
            canvas.restore();
            for (int i = 0; i < starSprites.length; i++) {
                owner.starImage.a(canvas, this.bb, 0,
                        starSprites[i].H(), starSprites[i].I());
            }

            // Text size is set before each of the three text blocks because all of them share bb.
            bb.setTextSize(14f);
            if (selectedStar == -1) {
                UiKit.drawWrappedText(canvas, bb,
                        "当前关卡最高成绩  " + bestScore,
                        (int) textArea.J() + 10, (int) (textArea
                        .L()
                        + textArea.B() / 2 + 4), (int) textArea.A(),
                        bb.getTextSize(), 17, Color.BLACK, Color.WHITE);
            } else {
                // The highlight sits at the selected star's I() plus 22, and the text gives the
                // score needed for selectedStar + 1 stars.
                owner.highlightImage.a(canvas, bb,
                        0,
                        starSprites[selectedStar].H(),
                        starSprites[selectedStar].I() + 22);
                UiKit.drawWrappedText(canvas, bb,
                        starScores[selectedStar] + "分可获得"
                                + (selectedStar + 1) + "颗星",
                        (int) textArea.J() + 10, (int) (textArea
                        .L()
                        + textArea.B() / 2 + 4), (int) textArea.A(),
                        bb.getTextSize(), 17, Color.BLACK, Color.WHITE);
            }

            bb.setTextSize(20f);
            // The stored score, kept apart from bestScore; both lines below are offset from the
            // message row at L() + B() / 2 + 4, the score by 54 and the hint by 24.
            int score = GameData.getInstance().getScore(
                    GameData.getInstance().currentWorld,
                    GameData.getInstance().level);
            UiKit.drawWrappedText(canvas, bb, "" + score,
                    (int) textArea.J() + 20, (int) (textArea
                    .L()
                    + textArea.B() / 2 + 4 + 28 + 26), (int) textArea
                    .A() + 20, bb.getTextSize(), 17, Color.WHITE, Color.WHITE);
            bb.setTextSize(15f);
            UiKit.drawWrappedText(canvas, bb,
                    "(点击星星查看不同评分需要的分数)",
                    (int) textArea.J() - 28, (int) (textArea
                    .L()
                    + textArea.B() / 2 + 4 + 24), (int) textArea
                    .A() + 50, bb.getTextSize(), 17, 0xff808080, Color.WHITE);

        }
    }

    @Override
    protected final void b_() {
        super.b_();
        // Repeated b_ calls give the old panelGroup and textArea N before new ones are built.
        if (panelGroup != null) {
            panelGroup.N();
            textArea.N();
        }
        panelGroup = new org.j2droid.a.g.g();
        panelGroup.a(owner.scoreBarImage);
        panelGroup.a(0.0F);
        panelGroup.b(0.0F);
        panelGroup.O();
        panelGroup.h(3);
        a(panelGroup);

        if (starSprites != null) {
            for (int i = 0; i < starSprites.length; i++) {
                starSprites[i].N();
                panelGroup.b(starSprites[i]);
            }
            starSprites = null;
        }

        starSprites = new org.j2droid.a.g.h[3];
        // starScores must hold at least three entries, since index 2 is read as the top threshold
        // that spans the bar's A().
        starScores = GameData.getStarScores(
                GameData.getInstance().currentWorld,
                GameData.getInstance().level);
        bestScore = GameData.getInstance().getBestScore(
                GameData.getInstance().currentWorld,
                GameData.getInstance().level);
        for (int i = 0; i < starSprites.length; i++) {

            starSprites[i] = new org.j2droid.a.g.h();
            starSprites[i].a(owner.starImage);
            starSprites[i].b(owner.starImage);
            starSprites[i].h(3);
            starSprites[i].c(40.0F);
            starSprites[i].d(40.0F);
            // Each star's x is its threshold scaled to the bar: thresholds of 1000, 2000 and 4000
            // with an A() of 200 give 50, 100 and 200, so the third star lands at A().
            starSprites[i].a(starScores[i] * panelGroup.A() / starScores[2]);

            // Registering this panel sends each star's events to a(event) here rather than to the
            // scene.
            starSprites[i].bt.a(this);
            starSprites[i].b(panelGroup.B() / 2);
            panelGroup.a(starSprites[i]);

        }

        textArea = new org.j2droid.a.g.g();
        textArea.a(owner.infoImage);
        textArea.a(10.0F);
        textArea.b(35.0F);
        textArea.O();
        textArea.h(3);
        a(textArea);
        // With no best score yet, the first star's threshold is shown instead of a best score of
        // 0.
        if (bestScore == 0) {
            selectedStar = 0;
        } else {
            selectedStar = -1;
        }

    }

    @Override
    protected final void c() {
        super.c();
    }
}
