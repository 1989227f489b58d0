/*
 * Runs one play session on a 7 by 6 grid held in pieces[column][row], with row 0 at the top. a_()
 * loads images and builds the layer tree, c() lays out and fills the board, and d() turns on input
 * and the clock once introDone is set and introTimer.h() reaches 1500. BoardView's Player state
 * chooses between linking a chain and aiming an item. On release, a chain of three or more, or an
 * aimed item, goes through onChainRemoved, which counts cleared kinds, packs each column downward
 * and refills the gaps. The statics are set in a_(), so they always refer to the scene built last.
 */
package app.levelresult;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import org.j2droid.a.b_2;
import org.j2droid.a.f.e;
import org.j2droid.a.f.f;
import org.j2droid.a.g.h;

import app.ui.MessageOverlay;
import app.ui.UiKit;

/**
 * The game: a board of pieces against the time bar. A drag across adjacent pieces of one kind,
 * three or more, hands them to onChainRemoved; the pieces above fall and new ones fill the board.
 * Items come from ItemPanel. LevelResult scores the chains and hands the result on.
 */
public abstract class GameScene extends org.j2droid.a.e.a_2 implements org.j2droid.b.a_2 {
    /**
     * PIECE is the drawn size of a piece. A cell adds BoardView.spacing, and the board is COLUMNS
     * by ROWS cells.
     */
    static final int COLUMNS = 7, ROWS = 6, PIECE = 44;

    /** The board and the HUD: their input is off while the in-game shop or the result shows. */
    public static org.j2droid.a.b.c controlLayer;
    public static h pauseButton;
    /**
     * refillRequested makes the activity's back key close the shop instead of leaving. timeUp
     * blocks every board press, move and release.
     */
    public static boolean refillRequested, timeUp;
    public static ShopScreen refillDialog;
    public static GameScene gameView;

    /**
     * GameScene2 sets these before a_() runs. endlessMode decides where closeResult goes and
     * whether record keeps the high score.
     */
    public boolean endlessMode, specialMode, bonusMode;
    /**
     * inputEnabled turns on once, after the intro. inputLocked follows pause and resume.
     */
    boolean introDone, inputEnabled, timerRunning, inputLocked, doubleScore, resultShowing;
    int targetChainLength;
    ChessType targetType;
    BoardView boardView;
    ScoreDisplay scoreDisplay;
    TimeBar timeBar;
    ItemPanel itemPanel;
    org.j2droid.a.b.c toolbar, menuPanel;
    LevelResultScene scorePanel;
    e readyEffect, startEffect, pauseImage, resumeImage;
    final Selector selector = new Selector();
    Piece pendingTarget;
    final Player player = new Player();
    final ResultNotifier resultNotifier = new ResultNotifier();
    /**
     * After c() or onChainRemoved returns, no cell is null; drawing and group rely on this.
     */
    final Piece[][] pieces = new Piece[COLUMNS][ROWS];
    /**
     * Holds the chain being dragged, in order. Its first piece fixes the kind, and BoardView draws
     * lines between neighbouring entries.
     */
    final Vector<Piece> chain = new Vector<>();
    /**
     * Per-kind totals of removed pieces, indexed by ordinal and read through getClearedCount.
     */
    private final int[] cleared = new int[ChessType.values().length];
    /**
     * Seeded from uptime, so each game's board, refills and later targets differ.
     */
    private final Random random = new Random(SystemClock.uptimeMillis());
    private final org.j2droid.a.a_2 introTimer = org.j2droid.a.a_2.a();
    private Bitmap background, clockImage;
    private final Bitmap[] chessImages = new Bitmap[ChessType.values().length];

    /** The aim of the hammer or the arrow: the piece under the finger. */
    static final class Selector {
        Piece target;
        boolean active;
    }

    /** The board's touch state: 0 idle, 1 linking a chain, 2 aiming an item. */
    static final class Player {
        int state;
    }

    /** Hands a finished game (score, cleared counts, best score so far, thresholds) on to GameData. */
    static final class ResultNotifier {
        final Object[] args = new Object[4];

        void send(Object source) {
            // The casts must match what the caller stores: boxed Integers at 0 and 2, an int[] at
            // 3, and the GameScene as source. Anything else throws ClassCastException.
            GameData.getInstance().record((Integer) args[0], (Integer) args[2], (int[]) args[3],
                    ((GameScene) source).endlessMode);
        }
    }

    @Override
    protected void a_() {
        super.a_();
        // Publishes this scene before anything below is built, so GameOverHandler and the activity
        // reach the new game; the two flags are cleared for it.
        gameView = this;
        refillRequested = false;
        timeUp = false;
        // Every bitmap loaded here is passed to H.a again in b(), so a new one needs a line in
        // both places.
        background = b_2.f().H.a(this, "gamerun/background.jpg");
        clockImage = b_2.f().H.a(this, "gamerun/clock.png");
        for (int i = 0; i < chessImages.length; i++) {
            chessImages[i] = b_2.f().H.a(this, "gamerun/chess" + i + ".png");
        }
        // readyEffect and startEffect are drawn by b(Canvas) during the intro; pauseImage and
        // resumeImage become the pause button's two faces.
        readyEffect = f.a(18, 0);
        startEffect = f.a(18, 1);
        pauseImage = f.a(18, 3);
        resumeImage = f.a(18, 4);

        org.j2droid.a.g.b backdrop = new org.j2droid.a.g.b();
        backdrop.a(background);
        a(backdrop);

        // The board, the HUD and the pause button all sit in controlLayer, so one controlLayer.a
        // call covers them together.
        controlLayer = new org.j2droid.a.b.c();
        a(controlLayer);
        boardView = new BoardView();
        controlLayer.a(boardView);
        timeBar = new TimeBar(this);
        timeBar.a(768);
        timeBar.b(30);
        controlLayer.a(timeBar);
        scoreDisplay = new ScoreDisplay(this);
        scoreDisplay.a(310);
        scoreDisplay.b(8);
        controlLayer.a(scoreDisplay);
        controlLayer.a(new StageLabel(this));

        // The items and the pause button wait for the intro.
        toolbar = new org.j2droid.a.b.c();
        toolbar.c(false);
        toolbar.b(false);
        controlLayer.a(toolbar);
        itemPanel = new ItemPanel(this);
        itemPanel.a(8);
        itemPanel.b(110);
        toolbar.a(itemPanel);
        itemPanel.resetCounts();

        // pauseButton's o and q both get this scene, whose a(event) reacts only to events from
        // pauseButton.
        pauseButton = UiKit.createButton(pauseImage, resumeImage, 700, 40);
        pauseButton.j();
        pauseButton.k();
        pauseButton.o.a(this);
        pauseButton.q.a(this);
        pauseButton.a(false);
        controlLayer.a(pauseButton);

        menuPanel = new org.j2droid.a.b.c();
        menuPanel.g(0);
        menuPanel.f(155);
        scorePanel = new LevelResultScene(this);
        refillDialog = new ShopScreen();
        // The three overlays are added after controlLayer and all start with c(false) and
        // b(false); GameOverHandler turns the first two on.
        for (org.j2droid.a.c.b panel : new org.j2droid.a.c.b[] {menuPanel, scorePanel, refillDialog}) {
            panel.c(false);
            panel.b(false);
            a(panel);
        }
    }

    @Override
    protected void b() {
        super.b();
        b_2.f().H.a(this, background);
        b_2.f().H.a(this, clockImage);
        for (Bitmap image : chessImages) {
            b_2.f().H.a(this, image);
        }
        pauseImage.c();
        resumeImage.c();
    }

    /** Lays the board out by its spacing and fills it; sets the level's first target. */
    @Override
    protected void c() {
        // Example: with spacing 0 a cell is 44, so the board is 308 by 264, and its y is the
        // screen height minus 276.
        int cell = boardView.cell();
        boardView.c(COLUMNS * cell);
        boardView.d(ROWS * cell);
        boardView.h(17);
        boardView.a(b_2.f().m() >> 1);
        boardView.b(b_2.f().p() - ROWS * cell - 12);
        for (int column = 0; column < COLUMNS; column++) {
            for (int row = 0; row < ROWS; row++) {
                // Every cell gets a new random piece, so each run of c() replaces the whole board.
                pieces[column][row] = newPiece(column, row);
            }
        }
        GameData data = GameData.getInstance();
        // The first target comes from GameData; later targets come from onTargetReached at random.
        int[] target = GameData.getTarget(data.currentWorld, data.level);
        targetChainLength = target[0];
        targetType = ChessType.values()[target[1]];
    }

    @Override
    protected void d() {
        GameData data = GameData.getInstance();
        // The time bar stands at its start until the intro is over.
        if (!timerRunning) timeBar.restart(GameData.getLevelTime(data.currentWorld, data.level));
        // Runs once, since inputEnabled then stays true. 1500 ms covers the 1000 ms of the ready
        // image in b(Canvas) plus 500 ms of the start image.
        if (introDone && !inputEnabled && introTimer.h() >= 1500) {
            inputEnabled = true;
            timerRunning = true;
            readyEffect.c();
            startEffect.c();
            toolbar.c(true);
            toolbar.b(true);
            pauseButton.a(true);
        }
    }

    /** Pause: the time and the board stop. */
    @Override
    protected void h() {
        super.h();
        // While this is set, BoardView ignores presses and moves. A release still ends the gesture
        // that is under way.
        inputLocked = true;
    }

    @Override
    protected void d_() {
        super.d_();
        inputLocked = false;
    }

    /** Pauses the game while the in-game shop shows. */
    public void pauseForRefill() {
        h();
    }

    @Override
    public final void a(org.j2droid.b.b event) {
        // Only pauseButton events are handled, and event.a is set to false for both branches.
        if (event.a() != pauseButton) return;
        event.a = false;
        // When event.b() equals h.n the game pauses; any other kind resumes it.
        if (event.b() == h.n) {
            h();
        } else {
            d_();
        }
    }

    @Override
    protected void b(Canvas canvas) {
        super.b(canvas);
        // Before input starts, the ready image shows while introTimer.h() is under 1000 and the
        // start image after that, both centred on the screen.
        if (introDone && !inputEnabled) {
            (introTimer.h() < 1000 ? readyEffect : startEffect).a(canvas, bb, 0, b_2.f().m() >> 1, b_2.f().p() >> 1);
        }
        // Messages are drawn after super.b, so they sit over the scene.
        MessageOverlay.draw(canvas);
    }

    void playIntro() {
        introTimer.c();
    }

    protected abstract void submitResult();

    int getClearedCount(int kind) {
        return cleared[kind];
    }

    /** Removes the pieces, counts them by kind, lets the pieces above fall and fills the board. */
    public void onChainRemoved(Vector removed) {
        // Each cell is emptied before packing, so the packing loop sees only the pieces that
        // remain. A piece listed twice would be counted twice.
        for (Object element : removed) {
            Piece piece = (Piece) element;
            cleared[piece.type.ordinal()]++;
            pieces[piece.column][piece.row] = null;
        }
        // In each column, free walks up from the bottom row, and each remaining piece, scanned
        // from the bottom, drops to free, so order is kept. Example: with rows 2 and 4 removed,
        // row 3 moves to 4, row 1 to 3, row 0 to 2, and new pieces fill rows 1 and 0.
        for (int column = 0; column < COLUMNS; column++) {
            int free = ROWS - 1;
            for (int row = ROWS - 1; row >= 0; row--) {
                Piece piece = pieces[column][row];
                if (piece == null) continue;
                // Emptying the old cell first leaves it empty when the piece moves down; when free
                // equals row, the next line puts the piece back.
                pieces[column][row] = null;
                pieces[column][free] = piece;
                piece.row = free--;
            }
            for (; free >= 0; free--) {
                pieces[column][free] = newPiece(column, free);
            }
        }
    }

    /** Sets a new target: a random kind and length. */
    void onTargetReached() {
        // Uses the same 4 to 6 length range as getTarget, but drawn at random and tied to no world
        // or level.
        targetType = ChessType.values()[random.nextInt(ChessType.values().length)];
        targetChainLength = 4 + random.nextInt(3);
    }

    private Piece newPiece(int column, int row) {
        // On average one new piece in ten carries the clock.
        return new Piece(ChessType.values()[random.nextInt(ChessType.values().length)], random.nextInt(10) == 0, column, row);
    }

    static boolean adjacent(Piece a, Piece b) {
        // Diagonals count: any of the eight surrounding cells is adjacent, and a piece is adjacent
        // to itself.
        return Math.abs(a.column - b.column) <= 1 && Math.abs(a.row - b.row) <= 1;
    }

    /** Adds the piece to the chain when it is of the chain's kind and next to its end; going back a piece drops the end. */
    void link(Piece piece) {
        // Needs a chain that is not empty; BoardView adds the first piece on press. Moving back
        // onto the second-to-last piece drops the last one, and contains refuses any other
        // revisit, so no piece is in the chain twice.
        int size = chain.size();
        if (size > 1 && chain.get(size - 2) == piece) {
            chain.remove(size - 1);
        } else if (!chain.contains(piece) && piece.type == chain.get(0).type && adjacent(chain.get(size - 1), piece)) {
            chain.add(piece);
        }
    }

    /** The piece's connected group of its kind. */
    Vector<Piece> group(Piece start) {
        Vector<Piece> group = new Vector<>();
        group.add(start);
        // group grows while it is scanned: each added piece is checked against the whole board,
        // and the loop ends when no new neighbour of the kind turns up.
        for (int i = 0; i < group.size(); i++) {
            for (Piece[] column : pieces) {
                for (Piece piece : column) {
                    if (piece.type == start.type && !group.contains(piece) && adjacent(group.get(i), piece)) group.add(piece);
                }
            }
        }
        return group;
    }

    /** The item slot aimed with a board tap that is selected: 0 hammer, 1 arrow, or -1. */
    private int aimedSlot() {
        // Only slots 0 and 1 are aimed items. Any other selection, or none, gives -1, and a board
        // press then starts a chain.
        for (int slot = 0; slot < 2; slot++) {
            if (itemPanel.selectedSlot != null && itemPanel.selectedSlot == itemPanel.slots[slot]) return slot;
        }
        return -1;
    }

    /** The hammer removes the target's connected group of its kind, the arrow its row. */
    void useAimedItem() {
        // Called only when aimedSlot() is 0 or 1 and pendingTarget is set. Slot 1 takes each
        // column's piece in the target's row.
        int slot = aimedSlot();
        Vector<Piece> removed = new Vector<>();
        if (slot == 0) {
            removed = group(pendingTarget);
        } else {
            for (Piece[] column : pieces) removed.add(column[pendingTarget.row]);
        }
        itemPanel.selectedSlot.m();
        pendingTarget = null;
        onChainRemoved(removed);
        // spend lowers the used slot by one and saves all counts through GameData.
        spend(slot);
    }

    /** Reset candy: shuffles the board. */
    void useResetCandy(int slot) {
        List<Piece> all = new ArrayList<>();
        // Flattening column by column and placing index i at i / ROWS, i % ROWS fills the grid
        // again. For example, i = 13 lands at column 2, row 1.
        for (Piece[] column : pieces) Collections.addAll(all, column);
        Collections.shuffle(all, random);
        for (int i = 0; i < all.size(); i++) {
            Piece piece = all.get(i);
            piece.column = i / ROWS;
            piece.row = i % ROWS;
            pieces[piece.column][piece.row] = piece;
        }
        spend(slot);
    }

    /** Clock: 20 s more. */
    void useClock(int slot) {
        // Adds 20000 ms to the running bar, whatever the level.
        timeBar.addTime(20000);
        spend(slot);
    }

    /** Score card: the next chains count double (ScoreDisplay ends it). */
    void useScoreCard(int slot) {
        doubleScore = true;
        spend(slot);
    }

    /** ItemPanel has no slot 7: nothing calls this. */
    void useSprayBomb(int slot) {
    }

    private void spend(int slot) {
        // The -1 lowers the slot's count. The panel's counts array then becomes the saved item
        // list, so the panel and GameData agree.
        itemPanel.addCount(slot, -1, true);
        GameData.getInstance().saveItems(itemPanel.counts);
    }

    /** Shows the items after a purchase. */
    public void reloadItems() {
        itemPanel.reloadCounts();
    }

    /** Closes the in-game shop; play goes on. */
    public void closeRefill() {
        // The flag is cleared first, so the back key no longer routes here. Then the dialog is
        // hidden, controlLayer gets a(true), play resumes, every slot gets m() and the counts
        // reload.
        refillRequested = false;
        refillDialog.c(false);
        refillDialog.b(false);
        controlLayer.a(true);
        d_();
        for (h slot : itemPanel.slots) slot.m();
        itemPanel.reloadCounts();
    }

    /** Leaves the result: to the level select after a level, else to the main menu. */
    void closeResult() {
        b_2.f().a(endlessMode ? new org.j2droid.a.e.a.a_2(SceneRegistry.mainMenuScene)
                : new org.j2droid.a.e.a.c(SceneRegistry.levelSelectScene));
    }

    /** The board: draws the pieces, the chain, the aim and the target; takes the drags and the aim. */
    final class BoardView extends org.j2droid.a.c.b {
        /**
         * Extra pixels per cell; cell() and the x and y positions depend on it, with half of it
         * placed before each piece.
         */
        int spacing;

        /** A cell: a piece and the spacing. */
        int cell() {
            return PIECE + spacing;
        }

        private Piece at(MotionEvent event) {
            int cell = cell();
            // floor rather than a cast keeps touches left of or above the board negative, so they
            // map to null and not to column or row 0. Example: 10 px left gives -0.23, and floor
            // gives -1.
            int column = (int) Math.floor((event.getX() - J()) / cell), row = (int) Math.floor((event.getY() - L()) / cell);
            return column >= 0 && column < COLUMNS && row >= 0 && row < ROWS ? pieces[column][row] : null;
        }

        private float x(Piece piece) {
            // Half the spacing is added so the piece sits centred in its cell.
            return J() + piece.column * cell() + spacing / 2f;
        }

        private float y(Piece piece) {
            return L() + piece.row * cell() + spacing / 2f;
        }

        @Override
        protected boolean c(MotionEvent event) {
            Piece piece = at(event);
            // A press starts a gesture only on a piece, with input on, not paused and time not up.
            if (piece == null || !inputEnabled || inputLocked || timeUp) return false;
            chain.clear();
            // With an aimed item selected, the press picks a target; otherwise it starts a chain
            // with this piece.
            if (aimedSlot() >= 0) {
                player.state = 2;
                selector.target = pendingTarget = piece;
                selector.active = true;
            } else {
                player.state = 1;
                chain.add(piece);
            }
            return true;
        }

        @Override
        protected boolean d(MotionEvent event) {
            Piece piece = at(event);
            // Moves off the board, while paused or after time is up change neither the chain nor
            // the aim.
            if (piece == null || inputLocked || timeUp) return true;
            if (player.state == 2) {
                selector.target = pendingTarget = piece;
            } else if (player.state == 1) {
                link(piece);
            }
            return true;
        }

        @Override
        protected boolean e(MotionEvent event) {
            // A release uses the aimed item, or removes a chain of at least 3; shorter chains are
            // dropped. The touch state then resets, so each gesture acts at most once.
            if (player.state == 2 && pendingTarget != null && aimedSlot() >= 0 && !timeUp) {
                useAimedItem();
            } else if (player.state == 1 && chain.size() >= 3 && !timeUp) {
                onChainRemoved(new Vector<>(chain));
            }
            chain.clear();
            player.state = 0;
            selector.active = false;
            selector.target = null;
            return true;
        }

        @Override
        protected void a(Canvas canvas) {
            super.a(canvas);
            for (Piece[] column : pieces) {
                for (Piece piece : column) {
                    // Each piece is drawn with its top-left at x and y, and the clock sits in the
                    // piece's top-right corner.
                    canvas.drawBitmap(chessImages[piece.type.ordinal()], x(piece), y(piece), bb);
                    if (piece.hasTimeBonus()) canvas.drawBitmap(clockImage, x(piece) + PIECE - clockImage.getWidth(), y(piece), bb);
                }
            }
            // The chain is drawn as 6 px white lines between piece centres, PIECE / 2 in from each
            // corner.
            bb.setColor(0xffffffff);
            bb.setStrokeWidth(6);
            for (int i = 1; i < chain.size(); i++) {
                Piece from = chain.get(i - 1), to = chain.get(i);
                canvas.drawLine(x(from) + PIECE / 2f, y(from) + PIECE / 2f, x(to) + PIECE / 2f, y(to) + PIECE / 2f, bb);
            }
            if (selector.active && selector.target != null) {
                // The aim box sits 4 px outside the piece. The style goes back to FILL so later
                // draws with bb are not outlined.
                bb.setStyle(Paint.Style.STROKE);
                canvas.drawRect(x(selector.target) - 4, y(selector.target) - 4, x(selector.target) + PIECE + 4, y(selector.target) + PIECE + 4, bb);
                bb.setStyle(Paint.Style.FILL);
            }
            // The label sits just above the board's top-left corner, with the target kind's image
            // scaled into a 24 px square 80 px to the right.
            if (targetChainLength > 0) {
                bb.setTextSize(20);
                canvas.drawText("目标 " + targetChainLength + " 连", J(), L() - 6, bb);
                canvas.drawBitmap(chessImages[targetType.ordinal()], null, new android.graphics.RectF(J() + 80, L() - 28, J() + 104, L() - 4), bb);
            }
        }
    }
}
