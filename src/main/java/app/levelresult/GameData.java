/*
 * Keeps one GameData per process. getInstance reads every key from the "data" preferences file on
 * first use, and save writes the whole state back in one apply, which does not block. Per-level
 * arrays hold stars, last score, best score and unlock flags, next to the world flags, item counts
 * and the endless high score. record is the one path that turns a finished game into progress, and
 * it saves at once. The level tables (thresholds, time, first target) are worked out from the
 * world and level numbers, not stored.
 */
package app.levelresult;

import android.content.SharedPreferences;

import org.j2droid.a.b_2;

import app.purchase.ShopData;

/**
 * The player's progress and items, kept in the SharedPreferences file "data", and the level
 * data. A fresh install has world 1 and its level 1 open, and ShopData.defaultCounts items.
 */
public final class GameData {
    static final int WORLDS = 4, LEVELS = 10;

    /** Points per piece by chain length; longer chains take the last entry. */
    public static final int[] pieceScores = {0, 0, 0, 10, 12, 15, 18, 22, 26, 30};

    private static GameData instance;

    public int currentWorld;
    public int level;
    public boolean skipIntro;

    private final int[][] stars = new int[WORLDS][LEVELS];
    private final int[][] scores = new int[WORLDS][LEVELS];
    private final int[][] bestScores = new int[WORLDS][LEVELS];
    private final boolean[][] levelUnlocks = new boolean[WORLDS][LEVELS];
    private final boolean[] sceneUnlocks = new boolean[WORLDS];
    private final int[] items = new int[5];
    private int highScore;

    /**
     * Loads from preferences only on the first call. Later calls return the same object, so
     * changes held in memory stay without a reload.
     */
    public static GameData getInstance() {
        if (instance == null) {
            instance = new GameData();
            instance.load();
        }
        return instance;
    }

    private static SharedPreferences preferences() {
        return b_2.f().l().getSharedPreferences("data", 0);
    }

    private void load() {
        SharedPreferences sp = preferences();
        for (int w = 0; w < WORLDS; w++) {
            // When a key is missing, the fresh state applies: only world 0's scene flag and its
            // level 0 unlock default to true.
            sceneUnlocks[w] = sp.getBoolean("scene" + w, w == 0);
            for (int l = 0; l < LEVELS; l++) {
                stars[w][l] = sp.getInt("stars" + w + "_" + l, 0);
                scores[w][l] = sp.getInt("score" + w + "_" + l, 0);
                bestScores[w][l] = sp.getInt("best" + w + "_" + l, 0);
                levelUnlocks[w][l] = sp.getBoolean("open" + w + "_" + l, w == 0 && l == 0);
            }
        }
        for (int i = 0; i < items.length; i++) {
            // An item count missing from preferences starts at ShopData.defaultCounts for the same
            // index.
            items[i] = sp.getInt("item" + i, ShopData.defaultCounts[i]);
        }
        highScore = sp.getInt("highScore", 0);
    }

    /**
     * Writes every key that load reads, under the same names, so the two loops must stay in step
     * or saved values will not come back.
     */
    public static void save() {
        GameData data = getInstance();
        SharedPreferences.Editor editor = preferences().edit();
        for (int w = 0; w < WORLDS; w++) {
            editor.putBoolean("scene" + w, data.sceneUnlocks[w]);
            for (int l = 0; l < LEVELS; l++) {
                editor.putInt("stars" + w + "_" + l, data.stars[w][l]);
                editor.putInt("score" + w + "_" + l, data.scores[w][l]);
                editor.putInt("best" + w + "_" + l, data.bestScores[w][l]);
                editor.putBoolean("open" + w + "_" + l, data.levelUnlocks[w][l]);
            }
        }
        for (int i = 0; i < data.items.length; i++) {
            editor.putInt("item" + i, data.items[i]);
        }
        editor.putInt("highScore", data.highScore);
        editor.apply();
    }

    /**
     * Records a finished game of the current level: its score, its stars (how many thresholds the
     * score reaches, the most kept), its best score; one star opens the next level, or after a
     * world's last level the next world. Endless games also keep the high score.
     */
    void record(int score, int bestBefore, int[] thresholds, boolean endless) {
        // Example: with thresholds {900, 1800, 2700} and a score of 2000, got is 2. stars keeps
        // the larger of this and any earlier count, while scores keeps only this game's score.
        int w = currentWorld, l = level, got = 0;
        for (int threshold : thresholds) {
            if (score >= threshold) got++;
        }
        scores[w][l] = score;
        stars[w][l] = Math.max(stars[w][l], got);
        // The stored best comes from the caller's bestBefore, not from bestScores, so the value
        // passed in decides it.
        bestScores[w][l] = Math.max(bestBefore, score);
        // A world's level 9 fails the first test and so opens the next world and its level 0. In
        // world 3, a last-level pass opens nothing more.
        if (got > 0 && l + 1 < LEVELS) {
            levelUnlocks[w][l + 1] = true;
        } else if (got > 0 && w + 1 < WORLDS) {
            sceneUnlocks[w + 1] = true;
            levelUnlocks[w + 1][0] = true;
        }
        if (endless) highScore = Math.max(highScore, score);
        save();
    }

    /** A level's three star thresholds; the first is its target score. */
    public static int[] getStarScores(int world, int level) {
        // Example: world 1, level 2 gives base 300 + 12 * 50 = 900, so the thresholds are {900,
        // 1800, 2700}.
        int base = 300 + (world * LEVELS + level) * 50;
        return new int[] {base, base * 2, base * 3};
    }

    /** A level's time in ms. */
    static long getLevelTime(int world, int level) {
        // Depends only on the world: 60000 ms in world 0, down to 45000 ms in world 3.
        return 60000 - world * 5000;
    }

    /** The chain a level asks for first: {length, kind}. */
    static int[] getTarget(int world, int level) {
        // Example: world 1, level 2 asks for a chain of 4 + 2 = 6 pieces of kind (1 + 2) % 5 = 3,
        // ChessD.
        return new int[] {4 + level % 3, (world + level) % 5};
    }

    /**
     * Returns a copy, so edits reach GameData only through saveItems.
     */
    public int[] loadItems() {
        return items.clone();
    }

    /**
     * Copies items.length entries, so counts must hold at least five. The copy is saved at once.
     */
    public void saveItems(int[] counts) {
        System.arraycopy(counts, 0, items, 0, items.length);
        save();
    }

    /**
     * Changes memory only; the new count reaches preferences with the next save.
     */
    public void addItem(int kind, int count) {
        items[kind] += count;
    }

    /**
     * Returns the stored row itself, so writes through it change GameData and are written by the
     * next save.
     */
    public int[] getLevelStars(int world) {
        return stars[world];
    }

    public boolean[] getLevelUnlocks(int world) {
        return levelUnlocks[world];
    }

    public boolean[] getSceneUnlocks() {
        return sceneUnlocks;
    }

    public int getStarCount(int world, int level) {
        return stars[world][level];
    }

    public int getScore(int world, int level) {
        return scores[world][level];
    }

    public int getBestScore(int world, int level) {
        return bestScores[world][level];
    }

    public int getHighScore() {
        return highScore;
    }
}
