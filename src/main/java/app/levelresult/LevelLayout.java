/*
 * Four {x, y} points on one row, 180 px apart, one per world index.
 */
package app.levelresult;

/** Where SceneSelectScene places the four worlds. */
public final class LevelLayout {
    public static final int[][] scenePositions = {{130, 200}, {310, 200}, {490, 200}, {670, 200}};
}
