/*
 * Shows one world's ten levels with a title image, previous and next world buttons, a back button
 * and a confirm/cancel bar. a_() loads the bitmaps and builds the fixed sprites, layers and
 * buttons. b_() and every world change build a fresh LevelGrid into buttonLayer. That grid reads
 * this scene's images and stars and writes back levelButtons, stars and unlocked.
 * GameData.currentWorld is the shared state: it picks the title image and the grid's data, and
 * this scene keeps it within 0..3.
 */
package app.scene;

import app.levelresult.GameData;
import app.levelresult.SceneRegistry;
import app.levelresult.TitleScreen;
import app.purchase.ShopData;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.j2droid.a.b_2;

public final class LevelSelectScene extends org.j2droid.a.e.a_2 implements org.j2droid.b.a_2 {
	/**
	 * stars, unlocked and levelButtons are filled by the LevelGrid constructor. The non-private
	 * fields below are read by LevelGrid.
	 */
	public int[] stars;
	public boolean[] unlocked;
	private Bitmap backgroundImage;
	Bitmap levelButtonImage, levelButtonPressedImage, lockImage;
	private Bitmap scoreImage;
	private Bitmap backImage, backPressedImage;
	private Bitmap nextImage, nextPressedImage;
	private Bitmap prevImage, prevPressedImage;
	private Bitmap[] sceneNameImages;
	private org.j2droid.a.g.b sceneNameSprite;
	private org.j2droid.a.g.c nextButton;
	private org.j2droid.a.g.c prevButton;
	private org.j2droid.a.b.c buttonLayer;
	org.j2droid.a.g.c[] levelButtons;
	private org.j2droid.a.g.c backButton;
	LevelGrid levelLayer;
	org.j2droid.a.f.e emptyStar;
	org.j2droid.a.f.e fullStar;
	org.j2droid.a.b.c menuLayer;
	TitleScreen controlBar;

	/**
	 * Runs at the end of a_() and after either control-bar button is handled, so both paths leave
	 * menuLayer and buttonLayer in the same state.
	 */
	private void resetNavigation() {
		menuLayer.c(false);
		menuLayer.b(false);
		buttonLayer.a(true);
	}

	@Override
	protected final void a(Canvas paramCanvas) {
		super.a(paramCanvas);

	}

	@Override
	public final void a(org.j2droid.b.b event) {
		if (event.b() != bs)
			return;
		if (event.a() == backButton) {
			// Leaving wraps the main menu in org.j2droid.a.e.a.c, while the other scenes enter
			// this one through the .d wrapper.
			b_2.f().a(new org.j2droid.a.e.a.c(SceneRegistry.mainMenuScene));
			return;
		}else if (event.a() == controlBar.cancelButton) {
			resetNavigation();
			return;
		} else if (event.a() == controlBar.confirmButton) {
			resetNavigation();
			// Confirm starts the same purchase 12 that LevelGrid starts for level index 3 of world
			// 0.
			ShopData.startPurchase(12);
			return;
		}

		// The bound 3 is the last index of the four sceneNameImages. So next does nothing in the
		// last world, and prev below does nothing in world 0.
		if (event.a() == nextButton) {
			// 向后一位
			if (GameData.getInstance().currentWorld < 3) {
				// 更改GameData.getInstance().currentWorld
				GameData.getInstance().currentWorld++;
				// / 更换标题背景
				sceneNameSprite.a(sceneNameImages[GameData.getInstance().currentWorld]);
				// 更改关卡布局
				if (levelLayer != null) {
					// The old grid goes to buttonLayer.b before a new one is built. The new
					// constructor overwrites levelButtons, stars and unlocked for the new world,
					// so the handlers no longer see the old grid's buttons.
					buttonLayer.b(levelLayer);
					levelLayer = null;
				}
				levelLayer = new LevelGrid(this);
				buttonLayer.a(levelLayer);
			}
		}

		// Mirrors the next branch, with the lower bound 0.
		if (event.a() == prevButton) {
			// 向前一位
			if (GameData.getInstance().currentWorld > 0) {
				// 更改GameData.getInstance().currentWorld
				GameData.getInstance().currentWorld--;
				// / 更换标题背景
				sceneNameSprite.a(sceneNameImages[GameData.getInstance().currentWorld]);
				// 更改关卡布局
				if (levelLayer != null) {
					buttonLayer.b(levelLayer);
					levelLayer = null;
				}
				levelLayer = new LevelGrid(this);
				buttonLayer.a(levelLayer);
			}
		}

	}

	@Override
	protected final void a_() {
		super.a_();
		// Every bitmap loaded through b_2.f().H.a(this, path) is handed back through the Bitmap
		// overload in b().
		backgroundImage = b_2.f().H.a(this, "levleSelect/background.jpg");
		levelButtonImage = b_2.f().H.a(this, "levleSelect/button.png");
		levelButtonPressedImage = b_2.f().H.a(this, "levleSelect/buttons.png");
		lockImage = b_2.f().H.a(this, "levleSelect/lock.png");
		scoreImage = b_2.f().H.a(this, "levleSelect/score.png");

		backImage = b_2.f().H.a(this, "button/back.png");
		backPressedImage = b_2.f().H.a(this, "button/backs.png");

		org.j2droid.a.g.b sprite = new org.j2droid.a.g.b();
		sprite.a(backgroundImage);
		sprite.h(20);

		sprite.a(0.0F);
		sprite.b(0.0F);
		sprite.O();
		a(sprite);
		buttonLayer = new org.j2droid.a.b.c();
		a(buttonLayer);
		// 加载标题背景
		sceneNameImages = new Bitmap[4];
		for (int i = 0; i < sceneNameImages.length; i++) {
			// Titles are numbered from 1, so world index 2 loads button/sceneName3.png.
			sceneNameImages[i] = b_2.f().H.a(this, "button/sceneName" + (i + 1) + ".png");
		}

		sceneNameSprite = new org.j2droid.a.g.b();
		// currentWorld must already be within 0..3 when a_() runs.
		sceneNameSprite.a(sceneNameImages[GameData.getInstance().currentWorld]);
		sceneNameSprite.h(17);

		sceneNameSprite.a(320.0F);
		sceneNameSprite.b(10.0F);
		sceneNameSprite.O();
		a(sceneNameSprite);
		// 加载切换按钮
		nextImage = b_2.f().H.a(this, "button/next.png");
		nextPressedImage = b_2.f().H.a(this, "button/nexts.png");
		prevImage = b_2.f().H.a(this, "button/front.png");
		prevPressedImage = b_2.f().H.a(this, "button/fronts.png");

		nextButton = new org.j2droid.a.g.c();
		nextButton.a(nextImage);
		nextButton.b(nextPressedImage);
		nextButton.O();
		nextButton.a(530.0F);
		nextButton.b(354.0F);
		nextButton.h(3);
		nextButton.bt.a(this);
		a(nextButton);

		prevButton = new org.j2droid.a.g.c();
		prevButton.a(prevImage);
		prevButton.b(prevPressedImage);
		prevButton.O();
		prevButton.a(270.0F);
		prevButton.b(354.0F);
		prevButton.h(3);
		prevButton.bt.a(this);
		a(prevButton);

		// LevelGrid reads emptyStar, fullStar and the button and lock bitmaps, so these must be
		// assigned before any grid is built.
		emptyStar = org.j2droid.a.f.f.a(26, 7);
		fullStar = org.j2droid.a.f.f.a(26, 6);

		menuLayer = new org.j2droid.a.b.c();
		a(menuLayer);

		controlBar = new TitleScreen();
		menuLayer.a(controlBar);
		controlBar.confirmButton.bt.a(this);
		controlBar.cancelButton.bt.a(this);
		resetNavigation();

		backButton = new org.j2droid.a.g.c();
		backButton.a(backImage);
		backButton.b(backPressedImage);
		backButton.O();
		backButton.a(60.0F);
		backButton.b(354.0F);
		backButton.h(3);
		backButton.bt.a(this);
		a(backButton);
	}

	@Override
	protected final void b() {
		super.b();
		b_2.f().H.a(this, backgroundImage);
		backgroundImage = null;
		b_2.f().H.a(this, levelButtonImage);
		levelButtonImage = null;
		b_2.f().H.a(this, levelButtonPressedImage);
		levelButtonPressedImage = null;
		b_2.f().H.a(this, lockImage);
		lockImage = null;
		b_2.f().H.a(this, scoreImage);
		scoreImage = null;
		b_2.f().H.a(this, backImage);
		backImage = null;
		b_2.f().H.a(this, backPressedImage);
		backPressedImage = null;

		for (int i = 0; i < sceneNameImages.length; i++) {
			b_2.f().H.a(this, sceneNameImages[i]);
			sceneNameImages[i] = null;
		}

		b_2.f().H.a(this, nextImage);
		nextImage = null;
		b_2.f().H.a(this, nextPressedImage);
		nextPressedImage = null;
		b_2.f().H.a(this, prevImage);
		prevImage = null;
		b_2.f().H.a(this, prevPressedImage);
		prevPressedImage = null;

		
		// The star images go to c() rather than through H.a, the same as the images MainMenuScene
		// gets from org.j2droid.a.f.f.
		emptyStar.c();
		fullStar.c();
	}

	@Override
	protected final void b(Canvas paramCanvas) {
		super.b(paramCanvas);
	}

	@Override
	protected final void b_() {
		super.b_();
		// 加载当前世界的关卡
		if (levelLayer != null) {
			buttonLayer.b(levelLayer);
			levelLayer = null;
		}
		levelLayer = new LevelGrid(this);
		buttonLayer.a(levelLayer);
	}

	@Override
	protected final void c() {
		super.c();
	}

	@Override
	protected final void c(Canvas canvas) {
		super.c(canvas);
	}

	@Override
	protected final void c_() {
		super.c_();
	}

	@Override
	protected final void d_() {
		// Calls org.j2droid.f.a_2.b() before super.d_(); MainMenuScene uses the reverse order.
		org.j2droid.f.a_2.b();
		super.d_();
	}

	@Override
	protected final void h() {
		super.h();
	}
}
