/*
 * Walks the menus from the main menu with taps at game-unit points and back presses. It checks
 * which scene Host reports, the world and unlock state in GameData, and what the shop saves.
 * children() reads a scene's node list by reflection to reach the help pager and the shop screen.
 * Purchases answer unpaid unless a test calls Purchase.answerPaid(true) before the order is made.
 */
package app.levelresult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.purchase.PurchaseHelper;
import app.purchase.ShopData;
import app.scene.LevelSelectScene;
import app.scene.SceneSelectScene;
import app.ui.MessageOverlay;
import mm.purchasesdk.Purchase;
import yc.seabedTravels.SaveDessertMM.Host;

/** The menus from the start: level select, help, options, shop and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Host host = new Host();

    @Test
    public void playOpensWorldOneWithOnlyItsFirstLevelOpen() {
        host.tap(240, 270);
        LevelSelectScene select = (LevelSelectScene) host.scene();
        assertEquals(0, GameData.getInstance().currentWorld);
        // Of the first world's ten levels, only the first starts open. The tap at (60, 354) leads
        // back to the main menu.
        assertTrue(select.unlocked[0]);
        for (int i = 1; i < 10; i++) assertFalse(select.unlocked[i]);
        host.tap(60, 354);
        assertEquals(SceneRegistry.mainMenuScene, host.scene());
    }

    @Test
    public void nextAndPrevPageThroughTheFourWorldsAndStopAtTheEnds() {
        host.tap(240, 270);
        // Prev at world 0 does nothing, next moves one world per tap up to 3 and stops there, and
        // prev from 3 goes to 2.
        host.tap(270, 354);
        assertEquals(0, GameData.getInstance().currentWorld);
        for (int world = 1; world <= 3; world++) {
            host.tap(530, 354);
            assertEquals(world, GameData.getInstance().currentWorld);
        }
        host.tap(530, 354);
        assertEquals(3, GameData.getInstance().currentWorld);
        host.tap(270, 354);
        assertEquals(2, GameData.getInstance().currentWorld);
    }

    @Test
    public void aSwipeOfOver200PixelsTurnsTheHelpPage() {
        host.tap(586, 338);
        HelpPager pager = (HelpPager) children(SceneRegistry.helpScene).get(0);
        // A 300 px swipe moves the pages 150: they spring back.
        host.drag(new float[][] {{600, 240}, {400, 240}, {300, 240}});
        host.frames(500);
        assertEquals(0, pager.offset);
        // At the same half, this 500-unit swipe moves the pages 250, past 200, so the pager aims
        // one 800-unit page left and reaches -800 within 800 ms of frames.
        host.drag(new float[][] {{600, 240}, {350, 240}, {100, 240}});
        host.frames(800);
        assertEquals(-800, pager.targetOffset);
        assertEquals(-800, pager.offset);
    }

    /** The nodes in a scene. */
    static List<?> children(Object node) {
        // Reads the children field that org.j2droid.a.c.b declares, so node must be of that class
        // or a subclass. Otherwise Field.get throws IllegalArgumentException, which is not turned
        // into an AssertionError.
        try {
            Field field = org.j2droid.a.c.b.class.getDeclaredField("children");
            field.setAccessible(true);
            return (List<?>) field.get(node);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void optionsOpensOpenWorldsAndTellsOfClosedOnes() {
        host.tap(587, 250);
        assertTrue(host.scene() instanceof SceneSelectScene);
        // A tap on a closed world shows the message and stays on the scene list, while the open
        // one at (130, 200) opens the level select on world 0.
        host.tap(310, 200);
        assertEquals("此场景暂未开启", MessageOverlay.messages.get(0).text);
        assertTrue(host.scene() instanceof SceneSelectScene);
        host.tap(130, 200);
        assertEquals(SceneRegistry.levelSelectScene, host.scene());
        assertEquals(0, GameData.getInstance().currentWorld);
    }

    /**
     * Opens the shop from the main menu and taps the hammer's entry, which must select index 0 and
     * bring up the confirm dialog that callers then answer.
     */
    private ShopScreen openShopAndPickTheHammer() {
        host.tap(50, 338);
        ShopScreen shop = (ShopScreen) children(host.scene()).get(0);
        host.tap(147, 155);
        assertEquals(0, shop.selectedIndex);
        assertTrue(shop.confirmDialog.w());
        return shop;
    }

    @Test
    public void shopConfirmsAndTheStandInAnswersUnpaid() {
        ShopScreen shop = openShopAndPickTheHammer();
        // The point (467, 300) closes the dialog without buying. The items are read after that,
        // the hammer is picked again, and (333, 300) confirms.
        host.tap(467, 300);
        assertFalse(shop.confirmDialog.w());
        int[] before = GameData.getInstance().loadItems();
        host.tap(120, 155);
        host.tap(333, 300);
        assertFalse(shop.confirmDialog.w());
        // An unpaid answer returns the helper's state to 0 and leaves the saved items unchanged.
        assertEquals(0, PurchaseHelper.getState());
        assertArrayEquals(before, GameData.getInstance().loadItems());
    }

    @Test
    public void aPaidPurchaseGrantsTheItems() {
        // Set before the confirm, so that the order answers paid.
        Purchase.answerPaid(true);
        openShopAndPickTheHammer();
        host.tap(333, 300);
        // The saved hammer count is one more than ShopData's default, so a fresh start holds the
        // default counts.
        assertEquals(ShopData.defaultCounts[0] + 1, GameData.getInstance().loadItems()[0]);
        assertEquals("购买甜心锤成功", MessageOverlay.messages.get(0).text);
        assertEquals(0, PurchaseHelper.getState());
    }

    @Test
    public void aPurchaseUnderWayBlocksAnother() {
        // With the state at 50 instead of 0, startPurchase does nothing even with a paid answer:
        // the count stays at the default and the state stays 50.
        PurchaseHelper.setState((byte) 50);
        Purchase.answerPaid(true);
        ShopData.startPurchase(1);
        host.frames(100);
        assertEquals(ShopData.defaultCounts[1], GameData.getInstance().loadItems()[1]);
        assertEquals(50, PurchaseHelper.getState());
    }

    @Test
    public void backReturnsToTheMainMenuAndFinishesThere() {
        // Main-menu points that lead to the level select, help, options and shop. Each must leave
        // the main menu, and back must return to it.
        float[][] buttons = {{240, 270}, {586, 338}, {587, 250}, {50, 338}};
        for (float[] button : buttons) {
            host.tap(button[0], button[1]);
            assertFalse(host.scene() == SceneRegistry.mainMenuScene);
            host.back();
            assertEquals(SceneRegistry.mainMenuScene, host.scene());
        }
        // Back on the main menu itself finishes the activity.
        host.back();
        assertTrue(host.activity.isFinishing());
    }
}
