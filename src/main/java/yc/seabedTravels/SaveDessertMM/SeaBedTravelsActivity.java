/*
 * Starts the b_2 engine with this activity and fills SceneRegistry before any scene can switch.
 * The help and shop scenes are anonymous scenes that add their single widget in a_(). A Handler on
 * the main looper turns a message with what == 1, sent from any thread, into
 * PurchaseHelper.purchase.order on the main thread, with this activity. PurchaseHelper.init runs
 * after the handler exists, and the main menu is shown last, once the registry is full.
 */
package yc.seabedTravels.SaveDessertMM;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import org.j2droid.a.b_2;

import app.levelresult.GameScene;
import app.levelresult.HelpPager;
import app.levelresult.ProgressScreen;
import app.levelresult.SceneRegistry;
import app.levelresult.ShopScreen;
import app.purchase.PurchaseHelper;
import app.scene.LevelSelectScene;
import app.scene.MainMenuScene;
import app.scene.SceneSelectScene;

/** The start: sets the engine up, creates the scenes, initialises billing and shows the main menu. */
public final class SeaBedTravelsActivity extends Activity {
    /** Orders PurchaseHelper.productCode through the billing SDK when a message with what == 1 comes. */
    public static Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_2.f().start(this);
        SceneRegistry.gameContext = this;
        SceneRegistry.gameScene = new ProgressScreen();
        SceneRegistry.mainMenuScene = new MainMenuScene();
        SceneRegistry.levelSelectScene = new LevelSelectScene();
        SceneRegistry.optionsScene = new SceneSelectScene();
        SceneRegistry.helpScene = new org.j2droid.a.e.a_2() {
            @Override
            protected void a_() {
                super.a_();
                a(new HelpPager(new int[] {0, 1, 2}));
            }
        };
        SceneRegistry.shopScene = new org.j2droid.a.e.a_2() {
            @Override
            protected void a_() {
                super.a_();
                a(new ShopScreen());
            }
        };
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    PurchaseHelper.purchase.order(SeaBedTravelsActivity.this, PurchaseHelper.productCode, PurchaseHelper.listener);
                }
            }
        };
        PurchaseHelper.init(this);
        b_2.f().a(SceneRegistry.mainMenuScene);
    }

    /** Shows what a purchase changed: a running game's items. */
    public void refresh() {
        // Does nothing unless the current scene is a GameScene.
        if (b_2.f().scene() instanceof GameScene) ((GameScene) b_2.f().scene()).reloadItems();
    }

    /** Back closes the in-game shop, else leaves any scene for the main menu, and finishes there. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        // refillRequested is checked first, so a back press in the shop closes the shop and does
        // not leave the game; every back press returns true.
        if (GameScene.refillRequested) {
            GameScene.gameView.closeRefill();
        } else if (b_2.f().scene() != SceneRegistry.mainMenuScene) {
            b_2.f().a(new org.j2droid.a.e.a.a_2(SceneRegistry.mainMenuScene));
        } else {
            finish();
        }
        return true;
    }
}
