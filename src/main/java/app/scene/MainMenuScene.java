/*
 * Runs the main menu. a_() loads the bitmaps and image pairs, builds a sprite or button for each
 * and registers this scene on every button. a(event) turns a tap into a scene change or a purchase
 * action, and b() hands every loaded image back. The play button resets GameData.currentWorld to 0
 * before opening the level selection. The story and challenge buttons load a new GameScene2 with
 * modes 1 and 2 into the shared SceneRegistry.gameScene.
 */
package app.scene;

import app.levelresult.GameData;
import app.levelresult.GameScene2;
import app.levelresult.SceneRegistry;
import app.purchase.PurchaseHelper;
import app.purchase.ShopData;
import app.ui.MessageOverlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.Objects;

import org.j2droid.a.b_2;

/**
 * 主菜单
 */
public final class MainMenuScene extends org.j2droid.a.e.a_2 implements org.j2droid.b.a_2 {
	/**
	 * These three buttons are package-private, unlike the rest, so other classes in app.scene can
	 * reach them.
	 */
	org.j2droid.a.g.h shopButton;
	org.j2droid.a.g.c moreGamesButton;
	org.j2droid.a.g.c purchaseButton;

	private org.j2droid.a.g.h optionsButton;
	private org.j2droid.a.g.h rankingButton;
	private Bitmap backgroundImage;
	private Bitmap aboutImage;
	private Bitmap moreGameImage;
	private Bitmap demoImage;
	private org.j2droid.a.f.e playNormalImage, playPressedImage;
	private org.j2droid.a.f.e storyNormalImage, storyPressedImage;
	private org.j2droid.a.f.e challengeNormalImage, challengePressedImage;
	private org.j2droid.a.f.e helpNormalImage, helpPressedImage;
	private org.j2droid.a.f.e optionsNormalImage, optionsPressedImage;
	private org.j2droid.a.f.e rankingNormalImage, rankingPressedImage;
	private org.j2droid.a.f.e shopNormalImage, shopPressedImage;
	private org.j2droid.a.f.e titleLogo;
	private org.j2droid.a.g.h playButton;
	private org.j2droid.a.g.h storyButton;
	private org.j2droid.a.g.h challengeButton;
	private org.j2droid.a.g.h helpButton;

	@Override
	protected final void a(Canvas paramCanvas) {
		super.a(paramCanvas);
	}

	@Override
	public final void a(final org.j2droid.b.b event) {
		if (event.b() != bs) {
			return;
		}
		if (event.a() == this.playButton) {
			// currentWorld is reset to 0, so the level selection opens on the first world from
			// here. SceneSelectScene instead sets it to the tapped world.
			GameData.getInstance().currentWorld = 0;
			b_2.f().a(new org.j2droid.a.e.a.d(SceneRegistry.levelSelectScene));
		} else if (event.a() == this.storyButton) {
			event.a = false;
			// The shared game scene first gets null and then a new GameScene2 with mode 1.
			// requireNonNull throws before any scene change if gameContext is null. LevelGrid uses
			// mode 0, and the challenge branch uses mode 2.
			SceneRegistry.gameScene.a((Bitmap) null);
			SceneRegistry.gameScene.a(new GameScene2(Objects.requireNonNull(SceneRegistry.gameContext), 1));
			b_2.f().a(new org.j2droid.a.e.a.a_2(SceneRegistry.gameScene));
		} else if (event.a() == this.challengeButton) {
			event.a = false;
			SceneRegistry.gameScene.a((Bitmap) null);
			SceneRegistry.gameScene.a(new GameScene2(Objects.requireNonNull(SceneRegistry.gameContext), 2));
			b_2.f().a(new org.j2droid.a.e.a.a_2(SceneRegistry.gameScene));
		} else if (event.a() == this.optionsButton) {
			event.a = false;
			// Options, help, ranking and shop are plain scene switches, using the same a_2 wrapper
			// as the game scene.
			b_2.f().a(new org.j2droid.a.e.a.a_2(SceneRegistry.optionsScene));
		} else if (event.a() == this.helpButton) {
			event.a = false;
			b_2.f().a(new org.j2droid.a.e.a.a_2(SceneRegistry.helpScene));
		} else if (event.a() == this.rankingButton) {
			event.a = false;
			b_2.f().a(new org.j2droid.a.e.a.a_2(SceneRegistry.rankingScene));
		} else if (event.a() == this.shopButton) {
			event.a = false;
			b_2.f().a(new org.j2droid.a.e.a.a_2(SceneRegistry.shopScene));
		} else if (event.a() == this.moreGamesButton) {
			event.a = false;
			// The more-games button calls PurchaseHelper.release() and stays on this scene.
			PurchaseHelper.release();
		} else if (event.a() == this.purchaseButton) {
			event.a = false;
			// Without ShopData.trialFlag, the tap starts purchase 13. With it, a message is placed
			// at half of m() and p(), e.g. 400 and 240 for values of 800 and 480.
			if (!ShopData.trialFlag) {
				ShopData.startPurchase(13);
			} else {
				MessageOverlay.showMessage("已经购买", b_2.f().m() >> 1,
						b_2.f().p() >> 1);
			}
		}
	}

	@Override
	protected final boolean a(MotionEvent motionEvent) {
		return super.a(motionEvent);
	}

	@Override
	protected final void a_() {
		super.a_();
		this.backgroundImage = b_2.f().H.a(this,
				"mainMenu/background.jpg");
		this.aboutImage = b_2.f().H.a(this,
				"mainMenu/about.png");
		this.moreGameImage = b_2.f().H.a(this,
				"mainMenu/moregame.png");
		this.demoImage = b_2.f().H.a(this,
				"mainMenu/demo.png");

		// The moregame bitmap goes straight back through the Bitmap overload, and the field is
		// reloaded from mainMenu/more.png. So only the second image reaches moreGamesButton and
		// b().
		b_2.f().H.a(this, this.moreGameImage);
		this.moreGameImage = b_2.f().H.a(this,
				"mainMenu/more.png");

		// Each image from org.j2droid.a.f.f.a is later passed to c() and nulled in b(). Normal and
		// pressed images come in pairs with consecutive second arguments.
		this.titleLogo = org.j2droid.a.f.f.a(11, 0);

		this.playNormalImage = org.j2droid.a.f.f.a(11, 1);
		this.playPressedImage = org.j2droid.a.f.f.a(11, 2);

		this.storyNormalImage = org.j2droid.a.f.f.a(11, 3);
		this.storyPressedImage = org.j2droid.a.f.f.a(11, 4);

		this.challengeNormalImage = org.j2droid.a.f.f.a(11, 5);
		this.challengePressedImage = org.j2droid.a.f.f.a(11, 6);

		this.helpNormalImage = org.j2droid.a.f.f.a(11, 7);
		this.helpPressedImage = org.j2droid.a.f.f.a(11, 8);

		this.optionsNormalImage = org.j2droid.a.f.f.a(11, 9);
		this.optionsPressedImage = org.j2droid.a.f.f
				.a(11, 10);

		this.rankingNormalImage = org.j2droid.a.f.f.a(11, 11);
		this.rankingPressedImage = org.j2droid.a.f.f.a(11, 12);

		this.shopNormalImage = org.j2droid.a.f.f.a(11, 13);
		this.shopPressedImage = org.j2droid.a.f.f.a(11, 14);

		final org.j2droid.a.g.b backgroundSprite = new org.j2droid.a.g.b();
		backgroundSprite.a(this.backgroundImage);
		backgroundSprite.h(20);
		backgroundSprite.a(0.0F);
		backgroundSprite.b(0.0F);
		backgroundSprite.O();
		a(backgroundSprite);

		final org.j2droid.a.g.g logoSprite = new org.j2droid.a.g.g();
		logoSprite.a(this.titleLogo);
		logoSprite.O();
		logoSprite.h(3);
		// >> 1 halves m() for non-negative values (e.g. 800 gives 400), and the int is widened to
		// a float argument.
		logoSprite.a(b_2.f().m() >> 1);
		logoSprite.b(80.0F);
		a(logoSprite);

		// Every button follows the same order: images, O(), h(3), two values through a and b,
		// registration of this scene on bt, then a(button) on the scene.
		this.playButton = new org.j2droid.a.g.h();
		this.playButton.a(this.playNormalImage);
		this.playButton.b(this.playPressedImage);
		this.playButton.O();
		this.playButton.h(3);
		this.playButton.a(240.0F);
		this.playButton.b(270.0F);
		this.playButton.bt.a(this);
		a(this.playButton);

		this.storyButton = new org.j2droid.a.g.h();
		this.storyButton.a(this.storyNormalImage);
		this.storyButton.b(this.storyPressedImage);
		this.storyButton.O();
		this.storyButton.h(3);
		this.storyButton.a(400.0F);
		this.storyButton.b(270.0F);
		this.storyButton.bt.a(this);
		a(this.storyButton);

		this.challengeButton = new org.j2droid.a.g.h();
		this.challengeButton.a(this.challengeNormalImage);
		this.challengeButton.b(this.challengePressedImage);
		this.challengeButton.O();
		this.challengeButton.h(3);
		this.challengeButton.a(400.0F);
		this.challengeButton.b(330.0F);
		this.challengeButton.bt.a(this);
		// challengeButton, rankingButton and purchaseButton also get b(false) and c(false), which
		// the other buttons do not.
		this.challengeButton.b(false);
		this.challengeButton.c(false);
		a(this.challengeButton);

		this.helpButton = new org.j2droid.a.g.h();
		this.helpButton.a(this.helpNormalImage);
		this.helpButton.b(this.helpPressedImage);
		this.helpButton.O();
		this.helpButton.h(3);
		this.helpButton.a(586.0F);
		this.helpButton.b(338.0F);
		this.helpButton.bt.a(this);
		a(this.helpButton);

		this.optionsButton = new org.j2droid.a.g.h();
		this.optionsButton.a(this.optionsNormalImage);
		this.optionsButton.b(this.optionsPressedImage);
		this.optionsButton.O();
		this.optionsButton.h(3);
		this.optionsButton.a(587.0F);
		this.optionsButton.b(250.0F);
		this.optionsButton.bt.a(this);
		a(this.optionsButton);

		this.rankingButton = new org.j2droid.a.g.h();
		this.rankingButton.a(this.rankingNormalImage);
		this.rankingButton.b(this.rankingPressedImage);
		this.rankingButton.O();
		this.rankingButton.h(3);
		this.rankingButton.a(50.0F);
		this.rankingButton.b(338.0F);
		this.rankingButton.bt.a(this);
		this.rankingButton.b(false);
		this.rankingButton.c(false);
		a(this.rankingButton);

		this.shopButton = new org.j2droid.a.g.h();
		this.shopButton.a(this.shopNormalImage);
		this.shopButton.b(this.shopPressedImage);
		this.shopButton.O();
		this.shopButton.h(3);
		// shopButton gets the same 50 and 338 values as rankingButton.
		this.shopButton.a(50.0F);
		this.shopButton.b(338.0F);
		this.shopButton.bt.a(this);
		a(this.shopButton);

		this.moreGamesButton = new org.j2droid.a.g.c();
		// moreGamesButton and purchaseButton pass one bitmap to both a and b, unlike the other
		// buttons, which get a distinct second image.
		this.moreGamesButton.a(this.moreGameImage);
		this.moreGamesButton.b(this.moreGameImage);
		this.moreGamesButton.O();
		this.moreGamesButton.h(3);
		this.moreGamesButton.a(48.0F);
		this.moreGamesButton.b(250.0F);
		this.moreGamesButton.bt.a(this);

		a(this.moreGamesButton);

		this.purchaseButton = new org.j2droid.a.g.c();
		this.purchaseButton.a(this.demoImage);
		this.purchaseButton.b(this.demoImage);
		this.purchaseButton.O();
		this.purchaseButton.h(3);
		this.purchaseButton.a(115.0F);
		this.purchaseButton.b(95.0F);
		this.purchaseButton.b(false);
		this.purchaseButton.c(false);
		this.purchaseButton.bt.a(this);

		a(this.purchaseButton);

	}

	@Override
	protected final void b() {
		super.b();
		// The four bitmaps go back through H.a's Bitmap overload, and the f-images go through c().
		// The button objects are not touched here.
		b_2.f().H.a(this, this.backgroundImage);
		b_2.f().H.a(this, this.aboutImage);
		b_2.f().H.a(this, this.moreGameImage);
		b_2.f().H.a(this, this.demoImage);
		this.backgroundImage = null;
		this.aboutImage = null;
		this.moreGameImage = null;
		this.demoImage = null;
		// b() needs a_() to have run first. Each image is nulled right after c(), and calling c()
		// on a null field throws NullPointerException.
		this.titleLogo.c();
		this.titleLogo = null;
		this.playNormalImage.c();
		this.playNormalImage = null;
		this.playPressedImage.c();
		this.playPressedImage = null;
		this.storyNormalImage.c();
		this.storyNormalImage = null;
		this.storyPressedImage.c();
		this.storyPressedImage = null;

		this.challengeNormalImage.c();
		this.challengeNormalImage = null;
		this.challengePressedImage.c();
		this.challengePressedImage = null;

		this.helpNormalImage.c();
		this.helpNormalImage = null;
		this.helpPressedImage.c();
		this.helpPressedImage = null;

		this.optionsNormalImage.c();
		this.optionsNormalImage = null;
		this.optionsPressedImage.c();
		this.optionsPressedImage = null;

		this.rankingNormalImage.c();
		this.rankingNormalImage = null;
		this.rankingPressedImage.c();
		this.rankingPressedImage = null;
		this.shopNormalImage.c();
		this.shopNormalImage = null;
		this.shopPressedImage.c();
		this.shopPressedImage = null;
	}

	@Override
	protected final void b(Canvas paramCanvas) {
		super.b(paramCanvas);
		// Drawn after super.b, so the overlay follows the scene's own content, including messages
		// from the purchase button.
		MessageOverlay.draw(paramCanvas);
	}

	@Override
	protected final void b_() {
		super.b_();
	}

	@Override
	protected final void c() {
		super.c();
	}

	@Override
	protected final void c(Canvas paramCanvas) {
		super.c(paramCanvas);
	}

	@Override
	protected final void c_() {
		super.c_();
	}

	@Override
	protected final void d() {
		super.d();
	}

	@Override
	protected final void d_() {
		super.d_();
		// Calls org.j2droid.f.a_2.b() after super.d_(), the reverse of the order in the two
		// selection scenes.
		org.j2droid.f.a_2.b();
	}

	@Override
	protected final void h() {
		super.h();
	}

}
