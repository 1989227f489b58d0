/*
 * Builds the ten level buttons for the world in GameData.currentWorld and handles their taps. The
 * constructor reads the parent scene's button images and star sprites. It then writes the new
 * buttons, star counts and unlock flags back into that scene's levelButtons, stars and unlocked
 * fields, so each new grid replaces what the last one left there. The tap handler compares event
 * sources against those same buttons.
 */
package app.scene;

import app.levelresult.GameData;
import app.levelresult.GameScene2;
import app.levelresult.NumberFont;
import app.levelresult.SceneRegistry;
import app.purchase.ShopData;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Objects;

import org.j2droid.a.b_2;

final class LevelGrid extends org.j2droid.a.c.b implements org.j2droid.b.a_2 {
	public LevelGrid(final LevelSelectScene parent) {
		super();
		scene = parent;
		scene.levelButtons = new org.j2droid.a.g.c[10];
		// GameData's star and unlock arrays for the world need at least ten entries, because the
		// 0..9 loop indexes them.
		scene.stars = GameData.getInstance().getLevelStars(GameData.getInstance().currentWorld);
		scene.unlocked = GameData.getInstance().getLevelUnlocks(GameData.getInstance().currentWorld);
		for (int i = 0; i < (scene.levelButtons.length); i++) {
			scene.levelButtons[i] = new org.j2droid.a.g.c();
			scene.levelButtons[i].O();
			scene.levelButtons[i].a(scene.levelButtonImage);
			scene.levelButtons[i].b(scene.levelButtonPressedImage);
			scene.levelButtons[i].h(3);

			// i % 5 cycles 0..4, and i / 5 is 0 for the first five buttons and 1 for the rest. For
			// i = 7 this gives 2 * 120 + 93 = 333 here and 1 * 110 + 120 = 230 below.
			scene.levelButtons[i].a((i % 5) * 120 + 93);
			scene.levelButtons[i].b((i / 5) * 110 + 120);

				scene.levelButtons[i].bt.a(this);
				if ((scene.unlocked[i])) {

					final org.j2droid.a.g.g[] starDiagram = new org.j2droid.a.g.g[3];
					for (int j = 0; j < starDiagram.length; j++) {
						starDiagram[j] = new org.j2droid.a.g.g();
						// A button shows as many full stars as its count and the rest empty. With
						// stars[i] = 2, j = 0 and 1 use fullStar and j = 2 uses emptyStar.
						if (scene.stars[i] > j) {
							starDiagram[j].a(scene.fullStar);
						} else {
							starDiagram[j].a(scene.emptyStar);
						}
						starDiagram[j].O();
						// The three stars sit at half of the button's A() value, shifted by -20, 0
						// and +20 for j = 0, 1 and 2.
						starDiagram[j].a(scene.levelButtons[i].A() / 2 + ((j - 1) * 20));
						starDiagram[j].b(70.0F);
						starDiagram[j].h(3);
							scene.levelButtons[i].a(starDiagram[j]);
					}
				}

				if (!(scene.unlocked[i])) {
					final org.j2droid.a.g.b sprite = new org.j2droid.a.g.b();
					sprite.a(scene.lockImage);
					sprite.O();
					sprite.h(3);

					sprite.a(((int) scene.levelButtons[i].A()) >> 1);
					sprite.b(((int) scene.levelButtons[i].B()) >> 1);
					scene.levelButtons[i].a(sprite);
					scene.levelButtons[i].c(false);
				}
				a(scene.levelButtons[i]);
		}

	}

	final LevelSelectScene scene;

	@Override
	protected final void a(Canvas paramCanvas) {
		super.a(paramCanvas);
	}

	@Override
	public final void a(final org.j2droid.b.b event) {
		if (event.b() != bs) {
			return;
		}
		for (int i = 0; i < 10; i++) {
			if (event.a() == this.scene.levelButtons[i]) {
				event.a = false;
				// Level index 3 of world 0 needs ShopData.hardCardUnlocked. Without it, the tap
				// starts purchase 12 and no level is loaded.
				if (i == 3 && GameData.getInstance().currentWorld == 0 && !ShopData.hardCardUnlocked) {
					ShopData.startPurchase(12);
					return;
				} else {
					// GameData.level keeps the 0-based index, while b(Canvas) shows i + 1.
					// GameScene2 gets mode 0 here, where MainMenuScene passes 1 and 2.
					GameData.getInstance().level = i;
					event.a = false;
					SceneRegistry.gameScene.a((Bitmap) null);
					SceneRegistry.gameScene.a(new GameScene2(Objects.requireNonNull(SceneRegistry.gameContext), 0));
					b_2.f().a(SceneRegistry.gameScene);
				}
				return;
			}
		}
	}

	@Override
	protected final void a_() {
		super.a_();

	}

	@Override
	protected final void b() {
		super.b();

	}

	@Override
	protected final void b(Canvas paramCanvas) {
		super.b(paramCanvas);
		if (this.scene.levelButtons == null) {
			return;
		}
		for (int i = 0; i < this.scene.levelButtons.length; i++) {
			if (this.scene.unlocked[i]) {
				// Only unlocked buttons get a number, drawn at the button's F() and at z() plus
				// its G().
				NumberFont.drawNumber(paramCanvas, this.bb,
						NumberFont.levelBitmap, (i + 1) + "",
						(this.scene.levelButtons[i]).F(),
						z() + (this.scene.levelButtons[i]).G(),
						3, 10);
			}
		}
	}

	@Override
	protected final void b_() {
		super.b_();
	}

	@Override
	protected final void c_() {
		super.c_();
	}

	@Override
	protected final void d() {
		super.d();
	}

}
