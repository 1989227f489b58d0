/*
 * Checks a fresh start: the main menu is current, and billing init has answered with a toast whose
 * text starts with its init prefix.
 */
package yc.seabedTravels.SaveDessertMM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.levelresult.SceneRegistry;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheMainMenuAndInitialisesBilling() {
        Host host = new Host();
        assertEquals(SceneRegistry.mainMenuScene, host.scene());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化："));
    }
}
