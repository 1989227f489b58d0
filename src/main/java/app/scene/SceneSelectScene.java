/*
 * Lets the player pick one of four worlds. a_() loads the background, the back button and four
 * image sets per world. b_() rebuilds the four world buttons each time from
 * GameData.getSceneUnlocks() and LevelLayout.scenePositions. a(event) sets GameData.currentWorld
 * and opens the level selection for an unlocked world, or shows a message for a locked one. b()
 * hands every bitmap back.
 */
package app.scene;

import app.levelresult.GameData;
import app.levelresult.LevelLayout;
import app.levelresult.SceneRegistry;
import app.ui.MessageOverlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.j2droid.a.b_2;

public final class SceneSelectScene extends org.j2droid.a.e.a_2 implements org.j2droid.b.a_2 {
	/**
	 * Filled in b_(). It needs at least four flags because it is indexed with the button index.
	 */
	boolean[] unlockedScenes;
	private Bitmap backgroundImage;
	private Bitmap[] sceneNameImages;
	private Bitmap[] sceneImages;
	private Bitmap[] sceneSelectedImages;
	private Bitmap[] sceneClosedImages;
	private Bitmap backImage, backPressedImage;
	private org.j2droid.a.g.c[] sceneButtons;
	private org.j2droid.a.g.c backButton;
	private org.j2droid.a.b.c sceneLayer;

	@Override
	protected final void a(Canvas paramCanvas) {
		super.a(paramCanvas);

	}

	@Override
	public final void a(final org.j2droid.b.b event) {
		if (event.b() != bs)
			return;
		if (event.a() == backButton) {
			b_2.f().a(new org.j2droid.a.e.a.a_2(SceneRegistry.mainMenuScene));
			return;
		}

		for (int i = 0; i < sceneButtons.length; i++) {
			if (event.a() == sceneButtons[i]) {
				// A locked world never changes currentWorld. The message sits at half of m() and
				// at half of p() minus 50, e.g. 400 and 190 for 800 and 480.
				if (!unlockedScenes[i]) {
					MessageOverlay.setStyle(26);
					MessageOverlay.showMessage("此场景暂未开启", b_2.f().m() >> 1,
							(b_2.f().p() >> 1) - 50);
					return;
				}
				// The tapped index becomes currentWorld, which LevelSelectScene and its LevelGrid
				// then read.
				GameData.getInstance().currentWorld = i;
				b_2.f().a(new org.j2droid.a.e.a.d(SceneRegistry.levelSelectScene));
				return;

			}
		}

	}

	@Override
	protected final void a_() {
		super.a_();
		backgroundImage = b_2.f().H.a(this, "sceneSelect/background.jpg");

		backImage = b_2.f().H.a(this, "button/back.png");
		backPressedImage = b_2.f().H.a(this, "button/backs.png");

		sceneNameImages = new Bitmap[4];
		sceneImages = new Bitmap[4];
		sceneSelectedImages = new Bitmap[4];
		sceneClosedImages = new Bitmap[4];
		// Indices start at 0 here: i = 2 loads sceneSelect/scene2.png, scene2s.png,
		// scene2close.png and sceneName2.png.
		for (int i = 0; i < 4; i++) {
			sceneNameImages[i] = b_2.f().H.a(this,
					"sceneSelect/sceneName" + i + ".png");
			sceneImages[i] = b_2
					.f().H.a(this, "sceneSelect/scene" + i + ".png");
			sceneSelectedImages[i] = b_2.f().H
					.a(this, "sceneSelect/scene" + i + "s.png");
			sceneClosedImages[i] = b_2.f().H.a(this,
					"sceneSelect/scene" + i + "close.png");
		}

		org.j2droid.a.g.b sprite = new org.j2droid.a.g.b();
		sprite.a(backgroundImage);
		sprite.h(20);
		sprite.a(0.0F);
		sprite.b(0.0F);
		sprite.O();
		a(sprite);
		// Allocated with null entries, so the first b_() passes its null checks when clearing old
		// buttons.
		sceneButtons = new org.j2droid.a.g.c[4];

		sceneLayer = new org.j2droid.a.b.c();
		this.a(sceneLayer);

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
		b_2.f().H.a(this, backImage);
		backImage = null;
		b_2.f().H.a(this, backPressedImage);
		backPressedImage = null;
		for (int i = 0; i < 4; i++) {
			b_2.f().H.a(this, sceneNameImages[i]);
			sceneNameImages[i] = null;
			b_2.f().H.a(this, sceneImages[i]);
			sceneImages[i] = null;
			b_2.f().H.a(this, sceneSelectedImages[i]);
			sceneSelectedImages[i] = null;
			b_2.f().H.a(this, sceneClosedImages[i]);
			sceneClosedImages[i] = null;
		}
	}

	@Override
	protected final void b(Canvas paramCanvas) {
		super.b(paramCanvas);
		MessageOverlay.draw(paramCanvas);

	}

	@Override
	protected final void b_() {
		super.b_();
		// Each old button is passed to N() before the array is replaced, and sceneLayer then
		// receives four new buttons.
		if (sceneButtons != null) {
			for (int i = 0; i < sceneButtons.length; i++) {
				if (sceneButtons[i] != null)
					sceneButtons[i].N();
			}
			sceneButtons = null;
		}
		sceneButtons = new org.j2droid.a.g.c[4];
		unlockedScenes = GameData.getInstance().getSceneUnlocks();
		for (int i = 0; i < sceneButtons.length; i++) {
			sceneButtons[i] = new org.j2droid.a.g.c();
			// Locked worlds pass the closed image to both a and b.
			if (unlockedScenes[i]) {
				sceneButtons[i].a(sceneImages[i]);
				sceneButtons[i].b(sceneSelectedImages[i]);
			} else {
				sceneButtons[i].a(sceneClosedImages[i]);
				sceneButtons[i].b(sceneClosedImages[i]);
			}
			sceneButtons[i].O();
			sceneButtons[i].a(LevelLayout.scenePositions[i][0]);
			sceneButtons[i].b(LevelLayout.scenePositions[i][1]);
			sceneButtons[i].h(3);
			sceneButtons[i].bt.a(this);
			org.j2droid.a.g.b namePic = new org.j2droid.a.g.b();
			namePic.O();
			namePic.a(sceneNameImages[i]);
			// The name sprite uses half the open scene image's width and its full height, even for
			// locked buttons; a 200x150 image gives 100 and 150.
			namePic.a(sceneImages[i].getWidth() / 2);
			namePic.b(sceneImages[i].getHeight());
			namePic.h(17);
			sceneButtons[i].a(namePic);

			sceneLayer.a(sceneButtons[i]);
		}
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
	protected final void d() {
		super.d();
	}

	@Override
	protected final void d_() {
		// org.j2droid.f.a_2.b() runs before super.d_(), as in LevelSelectScene.
		org.j2droid.f.a_2.b();
		super.d_();
	}

	@Override
	protected final void h() {
		super.h();
	}
}
