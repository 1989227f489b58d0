/*
 * Sets resultShowing and calls c(true) and b(true) on menuPanel and scorePanel, the reverse of the
 * c(false) and b(false) they got in GameScene.a_().
 */
package app.levelresult;

/** Shows the result over the game when its time is up: the dimmed backdrop and LevelResultScene, the controls off. */
final class GameOverHandler {
    static void handle() {
        GameScene game = GameScene.gameView;
        game.resultShowing = true;
        GameScene.controlLayer.a(false);
        game.menuPanel.c(true);
        game.menuPanel.b(true);
        game.scorePanel.c(true);
        game.scorePanel.b(true);
    }
}
