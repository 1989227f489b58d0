/*
 * In-game item bar with five slots, one per item id 0 to 4. Counts come from GameData and are
 * drawn beside each slot, and each slot shows a full or depleted icon depending on its count.
 * Tapping an empty slot either starts GameScene's refill flow or shows a message. Tapping a
 * stocked slot either uses item 2, 3 or 4 at once through owner, or keeps the slot as
 * selectedSlot. savedCounts separately totals the changes passed to addCount with saved set.
 */
package app.levelresult;

import android.graphics.Canvas;

import org.j2droid.a.b_2;
import org.j2droid.a.c.b;
import org.j2droid.a.f.e;
import org.j2droid.a.g.g;
import org.j2droid.a.g.h;
import org.j2droid.b.a_2;

import app.purchase.ShopData;
import app.sound.Sounds;
import app.ui.MessageOverlay;

final class ItemPanel extends b implements a_2 {

	public int[] counts; 

	private GameScene owner;


	private int[] savedCounts;
	private int clickCount;

	e[] fullIcons;
	e[] selectedIcons;
	e[] depletedIcons;
	e panelImage;
	e bagIcon;

	// Slots
	h[] slots;
	h selectedSlot;


	public ItemPanel(GameScene owner) {

		this.owner = owner;
		clickCount = 0;

	
	}

	public final void reloadCounts() {
		int[] tempCounts = GameData.getInstance().loadItems();
		// Only counts.length (five) values are copied, so the array returned by loadItems must be
		// at least that long.
		for(int i=0; i<counts.length; i++) counts[i] = tempCounts[i];

		selectedSlot = null;

		for(int i=0; i<slots.length; i++) {
			if(counts[i] > 0) {
				slots[i].c(true);
				slots[i].a(fullIcons[i]);
			} else {
				slots[i].a(depletedIcons[i]);
			}
		}

	}

	public final void resetCounts() {
		reloadCounts();
		// Unlike reloadCounts, this also zeroes the saved totals.
		savedCounts = new int[5];
	}

	public final int getSavedCount(int itemId) {
		return savedCounts[itemId];
	}

	public final void addCount(int itemId, int count, boolean saved) {
		// count may be negative. The stored count is clamped at 0, but savedCounts takes the raw
		// delta: adding -3 to a count of 1 leaves 0 in counts and -3 in savedCounts.
		counts[itemId] += count;
		if(counts[itemId] <= 0) {
			counts[itemId] = 0;
			slots[itemId].a(depletedIcons[itemId]);
		} else {
			slots[itemId].c(true);
			slots[itemId].a(fullIcons[itemId]);
		}
		if(saved) savedCounts[itemId] += count;
	}
	
	@Override
	protected final void a_() {
		super.a_();
		c(160);
		d(196); 
		
		// Counts
		counts = new int[5];
		savedCounts = new int[5];

		// Icons
		fullIcons = new e[5];
		for(int i=0; i<5; i++) {
			// Each item i has three consecutive images in set 18: depleted at 11 + 3i, full at 12
			// + 3i and selected at 13 + 3i, so item 2 uses 17, 18 and 19.
			fullIcons[i] = org.j2droid.a.f.f.a(18, 12 + i * 3); 
		}

		selectedIcons = new e[5];
		for(int i=0; i<5; i++) {
			selectedIcons[i] = org.j2droid.a.f.f.a(18, 13 + i * 3); 
		}

		depletedIcons = new e[5];
		for(int i=0; i<5; i++) {
			depletedIcons[i] = org.j2droid.a.f.f.a(18, 11 + i * 3); 
		}


		panelImage = org.j2droid.a.f.f.a(18, 5);
		bagIcon = org.j2droid.a.f.f.a(18, 6);
		g panel = new g();
		panel.a(panelImage);
		panel.O();
		panel.a(0);
		panel.b(0);
		a(panel);

		g bagLabel = new g();
		bagLabel.O();
		bagLabel.a(bagIcon);
		bagLabel.h(3);
		bagLabel.a(10);
		bagLabel.b(B() / 2);
		a(bagLabel);

		// Slots
		slots = new h[5];
		for(int i=0; i<5; i++) {
			slots[i] = new h();
			slots[i].h(3);
			slots[i].a(depletedIcons[i]);
			slots[i].b(selectedIcons[i]);
			slots[i].O();
			// Slots form two columns 62 apart with rows 46 apart: slot 3 lands at (92, 101), and
			// slot 4 sits alone at (30, 147).
			slots[i].a((i % 2) * 62 + 30);
			slots[i].b((i / 2) * 46 + 55);
			slots[i].j();
			slots[i].c(false);
			// Slots are children of panel, so these positions are relative to it.
			panel.a(slots[i]);
			slots[i].o.a(this);
			slots[i].q.a(this);
			
		}
	}
	
	@Override
	protected final void b(Canvas canvas) {
		bb.setTextSize(24);
		bb.setColor(0xffffffff);
		bb.setAlpha(250);
		bb.setAntiAlias(true);
		
		for(int i=0; i<5; i++) {
			NumberFont.drawNumber(canvas, bb, NumberFont.oneBitmap, String.valueOf(counts[i]), slots[i].F() + 22, slots[i].G() + 25, 36, 10);
		}

	
	}	
	
	@Override
	protected final void b() {
		super.b();


		for(int i=0; i<5; i++) {
			selectedIcons[i].c();
			fullIcons[i].c();
			depletedIcons[i].c();
		}
		panelImage.c();
		bagIcon.c();
	}

	@Override
	protected final void d() {
		super.d();
		
		// Slot 3 is disabled in this mode
		if(owner.specialMode) {
			// This is checked on each d() call, so slot 3 is switched off again if addCount or
			// reloadCounts turned it back on.
			if(slots[3].w()) {
				slots[3].c(false);
				slots[3].a(depletedIcons[3]);
			}
		}
		
	}

        
    @Override
	public final void a(org.j2droid.b.b event) {

		if(owner.inputLocked) return;
		
		// Alternates so that only every other event acts
		clickCount++;
		if(clickCount == 2) {
			clickCount = 0;
		}

		// Empty slots
		for(int i=0; i<slots.length; i++) {
			// A tap on an empty slot always returns inside this loop, so it never reaches the
			// selection handling below.
			if(counts[i] <= 0 && event.a() == slots[i]) {
				if(ShopData.hardCardUnlocked) {
					if(clickCount == 1) {
						event.a = false; 
						GameData.getInstance().saveItems(counts);
						GameScene.refillRequested = true;
						GameScene.refillDialog.c(true);
						GameScene.refillDialog.b(true);
						GameScene.controlLayer.a(false);
						GameScene.gameView.pauseForRefill();
						return;
					}
				} else {
					if(clickCount == 1) {
						MessageOverlay.showMessage("\u529f\u80fd\u5c1a\u672a\u5f00\u542f", b_2.f().m() >> 1, b_2.f().p() >> 1);
					}
				}
				
				return;
			}
		}

		// Normal
		if(event.b() == org.j2droid.a.g.h.n) {
			event.a = false;
			owner.selector.target = null;
			owner.selector.active = false;
			owner.pendingTarget = null;
			Sounds.player.play(1);
			if(this.selectedSlot != null && selectedSlot != event.a()) {
				selectedSlot.m();
			}
			selectedSlot = (h) event.a();
			for(int i=0; i<slots.length; i++) {
				if(counts[i] > 0 && event.a() == slots[i]) {
					// Items 2, 3 and 4 are consumed at once and the selection is dropped; items 0
					// and 1 fall through and stay in selectedSlot.
					switch(i) {
					case 2:
						selectedSlot.m();
						selectedSlot = null;
						owner.useResetCandy(i);
						break;
					case 3:
						selectedSlot.m();
						selectedSlot = null;
						owner.useClock(i);
						break;
					case 4:
						selectedSlot.m();
						selectedSlot = null;
						owner.useScoreCard(i);
						owner.player.state = 0;
						break;
					case 7:
						selectedSlot.m();
						selectedSlot = null;
						owner.useSprayBomb(i);
						break;
					}
				}
			}
		} else if(event.b() == org.j2droid.a.g.h.p) {
			Sounds.player.play(3);
			// This event type clears the selection only for the slot that is currently selected.
			if(this.selectedSlot != null && selectedSlot == event.a()) {
				selectedSlot = null;
			}
		}
	}

	
	
}
