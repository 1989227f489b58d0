/*
 * Builds the level result screen. a_ loads the textures and lays out a centred frame with a title,
 * a back button and a StarRatingPanel. b_ rebuilds three medal sprites from the stored star count,
 * plus a fresh panel, and c_ removes them. The back button hands control back to the shared
 * GameScene, b(Canvas) prints the level number over the title, and b releases every loaded
 * texture.
 */
package app.levelresult;

import android.graphics.Canvas;

import org.j2droid.a.b_2;

import app.ui.UiKit;

final class LevelResultScene extends org.j2droid.a.c.b implements org.j2droid.b.a_2 {
	GameScene game;
	int starCount;
	StarRatingPanel starsPanel;
	org.j2droid.a.f.e
			titleImage, bgFrame, scoreBarImage, rankFilledImage, rankEmptyImage,
			medalFilledImage, medalEmptyImage, cupFilledImage, cupEmptyImage,
			scoreBarFillImage, infoImage, highlightImage, starImage, buttonUpTexture, buttonDownTexture;
	org.j2droid.a.g.g mainGroup, titleGroup;
	org.j2droid.a.g.h backButton;
	/**
	 * Rebuilt on each b_ call; c_ walks it without a null check, so b_ must run before c_.
	 */
	org.j2droid.a.g.g[] medalSprites;

	public LevelResultScene(GameScene game) {
		this.game = game;
	}

	@Override
	public final void a(org.j2droid.b.b event) {
		// Only bs events from backButton are handled here; star taps go to StarRatingPanel, which
		// registers itself on its own sprites.
		if (event.b() == bs && event.a() == backButton) {
			event.a = false;
			game.menuPanel.c(false);
			game.menuPanel.b(false);
			game.scorePanel.c(false);
			game.scorePanel.b(false);
			game.closeResult();
			game.resultShowing = false;
			GameScene.controlLayer.a(true);
			game.timeBar.timer.g();
		}
	}

	@Override
	protected final void a_() {
		super.a_();
		// Fifteen textures from set 26 are loaded here, and b calls c on each one, so a texture
		// added here needs a matching call there.
		bgFrame = org.j2droid.a.f.f.a(26, 0);
		titleImage = org.j2droid.a.f.f.a(26, 1);
		medalEmptyImage = org.j2droid.a.f.f.a(26, 2);
		medalFilledImage = org.j2droid.a.f.f.a(26, 3);
		scoreBarImage = org.j2droid.a.f.f.a(26, 4);
		scoreBarFillImage = org.j2droid.a.f.f.a(26, 5);
		highlightImage = org.j2droid.a.f.f.a(26, 9);
		infoImage = org.j2droid.a.f.f.a(26, 10);
		buttonUpTexture = org.j2droid.a.f.f.a(26, 11);
		buttonDownTexture = org.j2droid.a.f.f.a(26, 12);
		starImage = org.j2droid.a.f.f.a(26, 6);
		rankEmptyImage = org.j2droid.a.f.f.a(26, 16);
		rankFilledImage = org.j2droid.a.f.f.a(26, 17);
		cupEmptyImage = org.j2droid.a.f.f.a(26, 18);
		cupFilledImage = org.j2droid.a.f.f.a(26, 19);

		// Main group
		mainGroup = new org.j2droid.a.g.g();
		mainGroup.a(bgFrame);
		mainGroup.O();
		mainGroup.h(3);
		// Centres mainGroup at half of m() and p(); the title, button and panel below are centred
		// horizontally on mainGroup.A() / 2.
		mainGroup.a(b_2.f().m() >> 1);
		mainGroup.b(b_2.f().p() >> 1);
		a(mainGroup);

		// Title group
		titleGroup = new org.j2droid.a.g.g();
		titleGroup.a(titleImage);
		titleGroup.O();
		titleGroup.h(17);

		titleGroup.a(mainGroup.A() / 2);
		titleGroup.b(28.0F);
		mainGroup.a(titleGroup);

		// “返回”按钮
		backButton = UiKit.createButton(buttonUpTexture,
				buttonDownTexture, (int) mainGroup.A() / 2, (int) mainGroup
				.B() - 30);
		// The button sits at half of A() and 30 short of B(); registering this scene sends its
		// events to a(event).
		backButton.bt.a(this);
		mainGroup.a(backButton);

		// Stars Panel
		starsPanel = new StarRatingPanel(this);
		starsPanel.a(mainGroup.A() / 2);
		starsPanel.b(mainGroup.B() / 2);
		starsPanel.h(20);
		mainGroup.a(starsPanel);

	}

	@Override
	protected final void b() {
		super.b();
		bgFrame.c();
		titleImage.c();

		medalEmptyImage.c();
		medalFilledImage.c();
		scoreBarImage.c();
		scoreBarFillImage.c();
		highlightImage.c();
		infoImage.c();
		buttonUpTexture.c();
		buttonDownTexture.c();
		starImage.c();
		rankEmptyImage.c();
		rankFilledImage.c();
		cupEmptyImage.c();
		cupFilledImage.c();
	}

	@Override
	protected final void b(Canvas canvas) {
		super.b(canvas);
		// Draws the level plus one, so a stored level of 0 shows as 1, at titleGroup's H() and 5
		// less than its I().
		NumberFont.drawNumber(canvas, this.bb, NumberFont.normalBitmap2,
				"" + (GameData.getInstance().level + 1),
				titleGroup.H() , titleGroup.I() - 5, 3, 10);

	}

	@Override
	protected final void b_() {
		super.b_();
		// Slot i is filled when starCount > i: slot 0 uses the rank images, slot 1 the medal
		// images and slot 2 the cup images, so a starCount of 2 fills rank and medal and leaves
		// the cup empty.
		starCount = GameData.getInstance().getStarCount(GameData.getInstance().currentWorld,
				GameData.getInstance().level);
		medalSprites = new org.j2droid.a.g.g[3];
		for (int i = 0; i < 3; i++) {
			medalSprites[i] = new org.j2droid.a.g.g();
			if (i == 0) {
				if (starCount > i) {
					medalSprites[i].a(rankFilledImage);
				} else {
					medalSprites[i].a(rankEmptyImage);
				}
			} else if (i == 1) {
				if (starCount > i) {
					medalSprites[i].a(medalFilledImage);
				} else {
					medalSprites[i].a(medalEmptyImage);
				}
			} else if (i == 2) {
				if (starCount > i) {
					medalSprites[i].a(cupFilledImage);
				} else {
					medalSprites[i].a(cupEmptyImage);
				}
			}
			medalSprites[i].O();
			medalSprites[i].h(3);
			// The slots sit at offsets -80, 0 and +80 from the middle of mainGroup, all at y 105.
			medalSprites[i].a((i - 1) * 80 + mainGroup.A() / 2);
			medalSprites[i].b(105.0F);
			mainGroup.a(medalSprites[i]);
		}
		// The panel left by a_ or by an earlier b_ gets N before a replacement is built and added.
		if (starsPanel != null) {
			starsPanel.N();
		}
		starsPanel = new StarRatingPanel(this);
		starsPanel.a(mainGroup.A() / 2);
		starsPanel.b(mainGroup.B() / 2);
		starsPanel.h(20);
		mainGroup.a(starsPanel);
	}

	@Override
	protected final void c_() {
		super.c_();
		if (starsPanel != null) {
			starsPanel.N();
			starsPanel = null;
		}
		for (org.j2droid.a.g.g medal : medalSprites) {
			medal.N();
		}
	}

	@Override
	protected final void d() {
		super.d();
	}
}
