/*
 * Drives level games end to end through Host, in the game's 800x480 units. Each test opens a game,
 * either by tapping through the level select (startLevel) or by building a GameScene2 loader. It
 * then sets the board directly with board(), plays by taps, drags or direct calls, and checks
 * GameScene fields, GameData and MessageOverlay. Host runs frames after every input, so the
 * assertions read settled state, and each test's own Host starts from reset game data and purchase
 * state.
 */
package app.levelresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.j2droid.a.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.MessageOverlay;
import yc.seabedTravels.SaveDessertMM.Host;

/** The game from the start: loading, chains, items, the in-game shop and pause. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * JUnit makes a new GameTest for each test method, so every test gets a fresh Host that starts
     * on the main menu.
     */
    private final Host host = new Host();
    /**
     * Set by startLevel, or by a test after its loader's frames have run. board() and the cell
     * taps need it set first.
     */
    private GameScene game;

    /** Opens level 1 from the level select and plays its intro. */
    private void startLevel() {
        // The first tap leads to the level select and the second opens its first level, which must
        // show ProgressScreen while it loads.
        host.tap(240, 270);
        host.tap(93, 120);
        assertTrue(host.scene() instanceof ProgressScreen);
        // The game is the current scene only after these 1600 ms of loading. The second 1600 ms
        // let its intro end, so the board takes input.
        host.frames(1600);
        game = (GameScene) host.scene();
        host.frames(1600);
    }

    /** Lays the board out from rows of kinds A to E; a lower-case letter carries a clock. */
    private void board(String... rows) {
        // Each string is one row read by charAt(column), so there must be at least ROWS strings of
        // at least COLUMNS letters, or an index exception ends the test.
        for (int row = 0; row < GameScene.ROWS; row++) {
            for (int column = 0; column < GameScene.COLUMNS; column++) {
                char c = rows[row].charAt(column);
                // The letter's distance from 'A' picks the ChessType, so 'b' and 'B' both give
                // index 1, and only the lower case sets the clock flag. The slot is [column][row],
                // and each Piece is told that same column and row.
                game.pieces[column][row] = new Piece(ChessType.values()[Character.toUpperCase(c) - 'A'], Character.isLowerCase(c), column, row);
            }
        }
    }

    /**
     * The cells are 64 units apart from the board's origin: cell(2, 0) is (336, 116) and cell(0,
     * 5) is (208, 436).
     */
    private static float[] cell(int column, int row) {
        return new float[] {208 + 64 * column, 116 + 64 * row};
    }

    /**
     * Row r is row 0 shifted by r, so the piece at column c and row r has kind (c + r) mod 5. No
     * piece matches a neighbour in its row or column, and cell(3, 2) holds kind 0, an A.
     */
    private static final String[] STRIPES = {"ABCDEAB", "BCDEABC", "CDEABCD", "DEABCDE", "EABCDEA", "ABCDEAB"};

    @Test
    public void anOpenLevelLoadsTheGameAndALockedOneDoesNothing() {
        host.tap(240, 270);
        // A tap at (213, 120) must leave the level select current, as a locked level does.
        host.tap(213, 120);
        assertSame(SceneRegistry.levelSelectScene, host.scene());
        startLevel();
        assertTrue(game instanceof LevelResult);
        assertFalse(game.endlessMode);
        assertTrue(game.inputEnabled);
    }

    @Test
    public void eachModeSetsItsFlags() {
        // Expected flags per mode, as {endless and bonus, special}: mode 0 sets none, mode 1 sets
        // endless and bonus, and mode 2 sets all three.
        boolean[][] flags = {{false, false}, {true, false}, {true, true}};
        for (int mode = 0; mode < 3; mode++) {
            GameScene2 loader = new GameScene2(host.activity, mode);
            // startLoading is called before onFinished, and 1700 ms of frames must pass before the
            // game is the current scene.
            loader.startLoading();
            loader.onFinished();
            host.frames(1700);
            game = (GameScene) host.scene();
            assertEquals(flags[mode][0], game.endlessMode);
            assertEquals(flags[mode][0], game.bonusMode);
            assertEquals(flags[mode][1], game.specialMode);
            // slots[3].w() must be the opposite of specialMode, so it is false only in mode 2.
            assertEquals(!flags[mode][1], game.itemPanel.slots[3].w());
        }
    }

    @Test
    public void storyOpensAnEndlessGame() {
        // From the main menu, the tap at (400, 270) opens a game with the same two flags as mode 1
        // above.
        host.tap(400, 270);
        host.frames(1700);
        game = (GameScene) host.scene();
        assertTrue(game.endlessMode);
        assertFalse(game.specialMode);
    }

    @Test
    public void aDraggedChainScoresAndIsReplaced() {
        startLevel();
        board("AAABCDE", "BCDEABC", "CDEABCD", "DEABCDE", "EABCDEA", "ABCDEAB");
        Piece below = game.pieces[0][1];
        // These three cells are the three A of row 0, kind index 0, which getClearedCount(0) then
        // counts.
        host.drag(new float[][] {cell(0, 0), cell(1, 0), cell(2, 0)});
        // A chain scores its length times pieceScores at that length, here 3 * pieceScores[3]. The
        // first message shows the same as "3x" and the per-piece score.
        assertEquals(3 * GameData.pieceScores[3], game.scoreDisplay.count);
        assertEquals("3x" + GameData.pieceScores[3], MessageOverlay.messages.get(0).text);
        assertEquals(3, game.getClearedCount(0));
        // The piece below the chain stays in its slot, and the cleared top cell is filled again.
        assertSame(below, game.pieces[0][1]);
        assertNotSame(null, game.pieces[0][0]);
    }

    @Test
    public void aChainLinksOnlyAdjacentPiecesOfItsKindAndGoesBack() {
        startLevel();
        board("ABACDEA", "BACDEAB", "CDEABCD", "DEABCDE", "EABCDEA", "ABCDEAB");
        // The chain is seeded by hand, and each link call then decides whether the next piece
        // joins.
        game.chain.add(game.pieces[0][0]);
        // pieces[2][0] is an A but not next to [0][0], and [1][0] is next to it but a B, so both
        // are refused.
        game.link(game.pieces[2][0]);
        game.link(game.pieces[1][0]);
        assertEquals(1, game.chain.size());
        // [1][1] is a diagonal neighbour of the same kind and is accepted, and [2][0] is diagonal
        // to it, giving three.
        game.link(game.pieces[1][1]);
        game.link(game.pieces[2][0]);
        assertEquals(3, game.chain.size());
        // Linking the piece before the last steps back: [2][0] is dropped.
        game.link(game.pieces[1][1]);
        assertEquals(Arrays.asList(game.pieces[0][0], game.pieces[1][1]), game.chain);
        // Too short a chain is not removed.
        game.chain.clear();
        // The drag builds its own chain of two A, and releasing it adds nothing to the score.
        host.drag(new float[][] {cell(0, 0), cell(1, 1)});
        assertEquals(0, game.scoreDisplay.count);
    }

    @Test
    public void clocksAndTheTargetAddToTheScoreAndDoubleScoreDoublesIt() {
        startLevel();
        // Kind B with length 4 is the target that this drag meets.
        game.targetType = ChessType.ChessB;
        game.targetChainLength = 4;
        // Row 0 starts with a clock B (lower-case b) followed by three more B.
        board("bBBBAAC", "CDEACDE", "DEACDEC", "EACDECD", "ACDECDE", "CDECDEA");
        host.drag(new float[][] {cell(0, 0), cell(1, 0), cell(2, 0), cell(3, 0)});
        // Worked sum: 100 for the clock piece, plus 4 * pieceScores[4] for the chain, plus 500 for
        // meeting the target.
        int score = 100 + 4 * GameData.pieceScores[4] + 500;
        assertEquals(score, game.scoreDisplay.count);
        // Message 0 is the chain's score and message 1 the clock's time bonus, which adds 5000 ms
        // to the bar's length.
        assertTrue(MessageOverlay.messages.get(1).text.startsWith("时间奖励+5"));
        assertEquals(GameData.getLevelTime(0, 0) + 5000, maxTime());
        // A met target is followed by one whose length is still at least 4.
        assertTrue(game.targetChainLength >= 4);
        game.doubleScore = true;
        game.targetChainLength = 0;
        board(STRIPES);
        // Called directly, so the three pieces need not match: on STRIPES they are A, C and E.
        // With doubleScore set, the expected sum grows by 2 * 3 * pieceScores[3] and by no target
        // bonus.
        game.onChainRemoved(new Vector<>(Arrays.asList(game.pieces[0][0], game.pieces[1][1], game.pieces[2][2])));
        assertEquals(score + 2 * 3 * GameData.pieceScores[3], game.scoreDisplay.count);
    }

    /** The time bar's length. */
    private long maxTime() {
        // Reads TimeBar's private long maxTime by reflection, and Field.get boxes it as a Long. A
        // missing field becomes an AssertionError that fails the test.
        try {
            java.lang.reflect.Field max = TimeBar.class.getDeclaredField("maxTime");
            max.setAccessible(true);
            return (Long) max.get(game.timeBar);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void removedPiecesLetThoseAboveFallAndTheBoardFills() {
        startLevel();
        board(STRIPES);
        Piece top = game.pieces[1][0], second = game.pieces[1][1];
        // Rows 2 to 4 of column 1 go. The two pieces above each fall three rows, from row 0 to 3
        // and from row 1 to 4.
        game.onChainRemoved(new Vector<>(Arrays.asList(game.pieces[1][2], game.pieces[1][3], game.pieces[1][4])));
        assertSame(top, game.pieces[1][3]);
        assertSame(second, game.pieces[1][4]);
        assertEquals(4, second.row);
        // Every slot must be filled again, and each piece's column and row must match its slot. An
        // empty slot would fail here with a NullPointerException.
        for (int row = 0; row < GameScene.ROWS; row++) {
            for (int column = 0; column < GameScene.COLUMNS; column++) {
                assertEquals(row, game.pieces[column][row].row);
                assertEquals(column, game.pieces[column][row].column);
            }
        }
    }

    /**
     * Game-unit points of the five item slots, used below in the order hammer, arrow, reset candy,
     * clock, score card.
     */
    private static final float[][] SLOTS = {{38, 165}, {100, 165}, {38, 211}, {100, 211}, {38, 257}};

    @Test
    public void eachItemTakesEffectAndIsSaved() {
        startLevel();
        // A copy of the counts, taken before any item is used, to build the expected counts at the
        // end.
        int[] counts = game.itemPanel.counts.clone();
        // Hammer: the tapped piece's connected group of its kind.
        board("AABCDEA", "AADEABC", "CDEABCD", "DEABCDE", "EABCDEA", "ABCDEAB");
        Piece kept = game.pieces[6][0];
        // An item tap arms the item, and the next cell tap is where it acts.
        host.tap(SLOTS[0][0], SLOTS[0][1]);
        host.tap(cell(0, 0)[0], cell(0, 0)[1]);
        assertEquals(4, game.getClearedCount(0));
        assertSame(kept, game.pieces[6][0]);
        // Arrow: the tapped piece's row.
        board(STRIPES);
        host.tap(SLOTS[1][0], SLOTS[1][1]);
        // cell(3, 2) lies in row 2, and the arrow clears all COLUMNS pieces of that row.
        host.tap(cell(3, 2)[0], cell(3, 2)[1]);
        int cleared = 0;
        // getClearedCount keeps adding up over the level, so the sum over all five kinds is the
        // hammer's 4 plus the row.
        for (int kind = 0; kind < 5; kind++) cleared += game.getClearedCount(kind);
        assertEquals(4 + GameScene.COLUMNS, cleared);
        // Reset candy: the same pieces, shuffled.
        board(STRIPES);
        // Sets ignore order, so equal sets before and after mean the candy kept the same pieces
        // and only moved them.
        java.util.Set<Piece> before = new java.util.HashSet<>();
        for (Piece[] column : game.pieces) before.addAll(Arrays.asList(column));
        host.tap(SLOTS[2][0], SLOTS[2][1]);
        java.util.Set<Piece> after = new java.util.HashSet<>();
        for (Piece[] column : game.pieces) after.addAll(Arrays.asList(column));
        assertEquals(before, after);
        // Clock: 20 s more; score card: double score.
        long time = maxTime();
        host.tap(SLOTS[3][0], SLOTS[3][1]);
        // The clock item lengthens the time bar by 20000 ms.
        assertEquals(time + 20000, maxTime());
        host.tap(SLOTS[4][0], SLOTS[4][1]);
        assertTrue(game.doubleScore);
        // Each item was used once, so each count drops by one, and loadItems must show the same
        // counts saved.
        for (int i = 0; i < 5; i++) counts[i]--;
        assertEquals(Arrays.toString(counts), Arrays.toString(game.itemPanel.counts));
        assertEquals(Arrays.toString(counts), Arrays.toString(GameData.getInstance().loadItems()));
    }

    @Test
    public void aUsedUpItemOpensTheInGameShopUntilBack() {
        startLevel();
        board(STRIPES);
        // One hammer use brings its count to 0, so the level starts with a single hammer.
        host.tap(SLOTS[0][0], SLOTS[0][1]);
        host.tap(cell(0, 0)[0], cell(0, 0)[1]);
        assertEquals(0, game.itemPanel.counts[0]);
        // Tapping an item with none left sets refillRequested, brings up refillDialog and locks
        // the game's input.
        host.tap(SLOTS[0][0], SLOTS[0][1]);
        assertTrue(GameScene.refillRequested);
        assertTrue(GameScene.refillDialog.w());
        assertTrue(game.inputLocked);
        // Back closes the dialog, unlocks input and keeps the game as the current scene.
        host.back();
        assertSame(game, host.scene());
        assertFalse(GameScene.refillDialog.w());
        assertFalse(game.inputLocked);
        host.tap(SLOTS[0][0], SLOTS[0][1]);
        assertTrue(GameScene.refillRequested);
    }

    @Test
    public void pauseStopsTheTimeAndTheBoardUntilPressedAgain() {
        startLevel();
        board("AAABCDE", "BCDEABC", "CDEABCD", "DEABCDE", "EABCDEA", "ABCDEAB");
        // The point (700, 40) toggles pause: this tap pauses and the one below resumes.
        host.tap(700, 40);
        long time = game.timeBar.timer.h();
        host.frames(1000);
        // While paused, the timer's reading stays put over 1000 ms of frames, and a chain of three
        // A scores nothing.
        assertEquals(time, game.timeBar.timer.h());
        host.drag(new float[][] {cell(0, 0), cell(1, 0), cell(2, 0)});
        assertEquals(0, game.scoreDisplay.count);
        host.tap(700, 40);
        host.frames(1000);
        // frames(1000) runs 31 steps of 33 ms, which is 1023 ms, so the reading grows by more than
        // 900 once resumed.
        assertTrue(game.timeBar.timer.h() > time + 900);
        host.drag(new float[][] {cell(0, 0), cell(1, 0), cell(2, 0)});
        assertEquals(3 * GameData.pieceScores[3], game.scoreDisplay.count);
    }

    @Test
    public void aPurchaseInTheInGameShopReachesTheItems() {
        startLevel();
        // Orders answer paid from here on, and startPurchase(1) buys item 1 while the game is
        // current.
        mm.purchasesdk.Purchase.answerPaid(true);
        app.purchase.ShopData.startPurchase(1);
        host.frames(100);
        // The game's own panel sees one more than ShopData's default count, and the engine's scene
        // is still the game.
        assertEquals(app.purchase.ShopData.defaultCounts[1] + 1, game.itemPanel.counts[1]);
        assertSame(game, b_2.f().scene());
    }
}
