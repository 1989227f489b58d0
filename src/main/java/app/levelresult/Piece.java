/*
 * Holds one board piece. Its type and clock flag never change, while column and row change as
 * GameScene drops, shuffles and refills.
 */
package app.levelresult;

/** A piece on the board: its kind, its cell, and whether it carries a clock (5 s more when removed). */
final class Piece {
    final ChessType type;
    private final boolean timeBonus;
    int column, row;

    Piece(ChessType type, boolean timeBonus, int column, int row) {
        this.type = type;
        this.timeBonus = timeBonus;
        this.column = column;
        this.row = row;
    }

    boolean hasTimeBonus() {
        return timeBonus;
    }
}
