/*
 * Shows the running score in a panel and adds points to it for the owning GameScene. addCount is
 * the only writer of count and also uses up the scene's doubleScore flag. a() redraws count every
 * frame beside a second number: the high score in endless mode, otherwise the first star score of
 * the current world and level. a_() builds the panel sprites and resets count to 0, so each setup
 * starts a fresh score.
 */
package app.levelresult;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

final class ScoreDisplay extends org.j2droid.a.c.b {
    Typeface typeface;
    StringBuilder text;
    int count;
    public int ticks;
    org.j2droid.a.f.e scoreSprite;
    org.j2droid.a.g.g countSprite;
    org.j2droid.a.f.e panelImage;
    private GameScene owner;

    public ScoreDisplay(GameScene scene) {
        owner = scene;
    }

    public final void addCount(int amount) {
        if (owner.doubleScore) {
            // double score: the amount counts twice until the bonus runs out
            count = count + amount;
            count = count + amount;
            // ticks++ compares the old value, so six calls in a row are doubled; the sixth sees 5,
            // clears doubleScore and resets ticks.
            if (ticks++ >= 5) {
                owner.doubleScore = false;
                ticks = 0;
            }
        } else {
            count += amount;
        }
    }

    @Override
    protected final void a(Canvas canvas) {
        super.a(canvas);
        bb.setTextAlign(Paint.Align.CENTER);
        bb.setColor(Color.YELLOW);
        text.delete(0, text.capacity());
        text.append(count);
        if (owner.endlessMode) {
            NumberFont.drawNumber(canvas, bb, NumberFont.smallBitmap, text.toString(), F() + 55.0f, (G() + (B() / 2.0f)) + 7.0f, 36, 11);
            NumberFont.drawNumber(canvas, bb, NumberFont.smallBitmap, String.valueOf(GameData.getInstance().getHighScore()), F() + 117.0f, (G() + (B() / 2.0f)) + 7.0f, 36, 11);
            return;
        }

        // Element 0 of the star scores is drawn as the target. Both numbers use the 11-frame small
        // strip at the same height, 62 pixels apart.
        int[] targetScores = GameData.getStarScores(GameData.getInstance().currentWorld, GameData.getInstance().level);

        NumberFont.drawNumber(canvas, bb, NumberFont.smallBitmap, text.toString(), F() + 55.0f, (G() + (B() / 2.0f)) + 7.0f, 36, 11);
        NumberFont.drawNumber(canvas, bb, NumberFont.smallBitmap, String.valueOf(targetScores[0]), F() + 117.0f, (G() + (B() / 2.0f)) + 7.0f, 36, 11);
    }

    @Override
    protected final void a_() {
        super.a_();
        panelImage = org.j2droid.a.f.f.a(18, 2);
        org.j2droid.a.g.g sprite = new org.j2droid.a.g.g();
        sprite.a(panelImage);
        sprite.O();
        sprite.e(-1);
        a(sprite);
        c(sprite.A());
        d(sprite.B());

        this.count = 0;
        this.text = new StringBuilder();
        this.text.append(this.count);

        // typeface must be set before a_() runs for the text paint to use it.
        bb.setTypeface(typeface);
        bb.setTextSize(24.0f);
        bb.setAntiAlias(true);
        scoreSprite = org.j2droid.a.f.f.a(18, 35);
        countSprite = new org.j2droid.a.g.g();
        countSprite.a(scoreSprite);
        countSprite.O();
        countSprite.a(125.0f);
        countSprite.b(5.0f);
        countSprite.h(20);
        countSprite.b(false);
        sprite.a(countSprite);
    }

    @Override
    protected final void b() {
        super.b();
        panelImage.c();
        scoreSprite.c();
    }
}
