/*
 * Plays level 1 until time is up and checks the stars it shows and saves. It then drives
 * GameData.record directly through play() to check star counts, the unlocking of levels and
 * worlds, and scores kept across a new start. Each test's fresh Host means each begins with no
 * saved progress.
 */
package app.levelresult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.scene.LevelSelectScene;
import yc.seabedTravels.SaveDessertMM.Host;

/** Time up: the result, its panel and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    private final Host host = new Host();

    @Test
    public void timeUpShowsTheResultAndTheLevelSelectItsStars() {
        host.tap(240, 270);
        host.tap(93, 120);
        host.frames(1600);
        GameScene game = (GameScene) host.scene();
        // Kept from before the result, so that it can be checked later that this panel stays
        // unshown.
        StarRatingPanel setupPanel = game.scorePanel.starsPanel;
        host.frames(1600);
        int[] thresholds = GameData.getStarScores(0, 0);
        // A score of exactly the second threshold earns 2 stars.
        game.scoreDisplay.addCount(thresholds[1]);
        // getLevelTime is in ms, the unit frames takes, so this runs the whole level out.
        host.frames(GameData.getLevelTime(0, 0));
        assertTrue(GameScene.timeUp);
        assertTrue(game.resultShowing);
        assertTrue(game.scorePanel.w());
        assertEquals(2, game.scorePanel.starCount);
        // One star panel shows: the one that the result's setup made leaves unshown.
        assertNull(setupPanel.panelGroup);
        // On the result, the point (400, 380) leads to the level select, which shows the 2 stars
        // and opens the second level only.
        host.tap(400, 380);
        LevelSelectScene select = (LevelSelectScene) host.scene();
        assertEquals(2, select.stars[0]);
        assertTrue(select.unlocked[1]);
        assertFalse(select.unlocked[2]);
    }

    /** Records a game of the level with the score, as the time bar's end does. */
    private static void play(int world, int level, int score, boolean endless) {
        GameData data = GameData.getInstance();
        data.currentWorld = world;
        data.level = level;
        // The best is read afresh on each call, so repeated plays of one level build on each
        // other.
        data.record(score, data.getBestScore(world, level), GameData.getStarScores(world, level), endless);
    }

    @Test
    public void starsCountTheThresholdsReached() {
        int[] thresholds = GameData.getStarScores(0, 5);
        // One under and exactly at the first threshold, then one under and exactly at the third,
        // give 0, 1, 2 and 3 stars.
        int[] scores = {thresholds[0] - 1, thresholds[0], thresholds[2] - 1, thresholds[2]};
        int[] stars = {0, 1, 2, 3};
        for (int i = 0; i < scores.length; i++) {
            play(0, 5, scores[i], false);
            assertEquals(stars[i], GameData.getInstance().getStarCount(0, 5));
        }
        // A later score of 0 keeps the 3 stars but becomes the level's score: stars keep the best,
        // while getScore keeps the last.
        play(0, 5, 0, false);
        assertEquals(3, GameData.getInstance().getStarCount(0, 5));
        assertEquals(0, GameData.getInstance().getScore(0, 5));
    }

    @Test
    public void aStarOpensTheNextLevelAndAWorldsLastLevelTheNextWorld() {
        // A score of 0 earns no star and opens nothing, while the first threshold opens the next
        // level.
        play(0, 0, 0, false);
        assertFalse(GameData.getInstance().getLevelUnlocks(0)[1]);
        play(0, 0, GameData.getStarScores(0, 0)[0], false);
        assertTrue(GameData.getInstance().getLevelUnlocks(0)[1]);
        // A star on level 9, a world's last, opens the second world and its first level.
        play(0, 9, GameData.getStarScores(0, 9)[0], false);
        assertArrayEquals(new boolean[] {true, true, false, false}, GameData.getInstance().getSceneUnlocks());
        assertTrue(GameData.getInstance().getLevelUnlocks(1)[0]);
        // The last world's last level opens nothing more.
        play(3, 9, GameData.getStarScores(3, 9)[0], false);
        assertArrayEquals(new boolean[] {true, true, false, false}, GameData.getInstance().getSceneUnlocks());
    }

    @Test
    public void bestAndHighScoresAreKeptAcrossANewStart() {
        play(1, 2, 900, true);
        play(1, 2, 400, true);
        play(1, 3, 700, false);
        // The new Host drops the GameData instance, so these reads come from what was saved, and
        // the engine now holds the new activity.
        Host again = new Host();
        assertSame(again.activity, org.j2droid.a.b_2.f().i);
        GameData data = GameData.getInstance();
        assertEquals(900, data.getBestScore(1, 2));
        // getScore is the last score, 400, while the best and the high score keep 900.
        assertEquals(400, data.getScore(1, 2));
        assertEquals(900, data.getHighScore());
        assertEquals(700, data.getBestScore(1, 3));
    }
}
