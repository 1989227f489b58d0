/*
 * Static scene references that SeaBedTravelsActivity.onCreate fills. Scenes read them to switch to
 * one another, so they are null before onCreate.
 */
package app.levelresult;

import android.content.Context;

/** The scenes the activity creates, for the scenes that switch to one another. */
public final class SceneRegistry {
    public static Context gameContext;
    public static ProgressScreen gameScene;
    public static org.j2droid.a.e.a_2 mainMenuScene, levelSelectScene, optionsScene, helpScene, shopScene;
    /** Its button is hidden and disabled: no ranking screen exists. */
    public static org.j2droid.a.e.a_2 rankingScene;
}
