/*
 * Lists the five piece kinds; their ordinals index piece images, cleared counts and target kinds.
 */
package app.levelresult;

/** The five kinds of piece. */
enum ChessType {
    ChessA, ChessB, ChessC, ChessD, ChessE
}
