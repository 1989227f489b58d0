/*
 * Shop screen with a grid of twelve item buttons over a background image. Picking an item button
 * stores its index in selectedIndex, shows ConfirmDialog and disables buttonRow. Confirm or cancel
 * in the dialog hides it and re-enables the row; confirm also passes selectedIndex to
 * ShopData.startPurchase. HintLabel and ConfirmDialog read selectedIndex to show the chosen item's
 * text.
 */
package app.levelresult;

import android.graphics.Bitmap;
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
import app.ui.UiKit;

public final class ShopScreen extends b implements a_2 {

	Bitmap backgroundBitmap;
	
	// Icons
	e titleIcon;
	e hintIcon;
	e[] itemImages;
	e[] itemPressedImages;
	e cancelImage;
	e cancelPressedImage;

	// Elements
	org.j2droid.a.b.c buttonRow;
	org.j2droid.a.g.b layout;
	public h selectedButton;
	h[] itemButtons;
	h previousButton;
	
	// State
	public int selectedIndex; 
	
	// Pop up confirm dialog
	ConfirmDialog confirmDialog;

	public ShopScreen() {
		selectedIndex = -1;
	}
	
	@Override
	protected final void a_() {
		super.a_();

		// Icons
		titleIcon = org.j2droid.a.f.f.a(22, 0);
		hintIcon = org.j2droid.a.f.f.a(22, 30);
		itemImages = new e[12];
		itemPressedImages = new e[12];

		// Buttons
		buttonRow = new org.j2droid.a.b.c();
		buttonRow.g(0);
		buttonRow.f(155);
		a(buttonRow);

		for(int i=0; i<itemImages.length; i++) {
			// Item i uses images 6 + 2i and 7 + 2i of set 22, so item 11 takes 28 and 29, just
			// below the hint icon at 30.
			itemImages[i] = org.j2droid.a.f.f.a(22, i * 2 + 6);
			itemPressedImages[i] = org.j2droid.a.f.f.a(22, i * 2 + 7);
		}
	
		backgroundBitmap = b_2.f().H.a(
			this, "button/shopBack.png");
		layout = new org.j2droid.a.g.b();
		layout.a(backgroundBitmap);
		layout.h(17);
		layout.c(525);
		layout.d(323);
		layout.a(b_2.f().m() >> 1);
		layout.b(30);
		buttonRow.a(layout);
		
		itemButtons = new h[12];
		for(int i=0; i<itemButtons.length; i++) {
			// The grid has seven buttons per row, 86 apart, with rows 110 apart: item 8 sits at
			// (96, 235), and items 7 to 11 fill a shorter second row.
			itemButtons[i] = UiKit.createButton(itemImages[i],
				itemPressedImages[i],
				(i % 7) * 86 + 10,
				(i / 7) * 110 + 125);
			itemButtons[i].j();
			itemButtons[i].k();
			itemButtons[i].o.a(this);
			itemButtons[i].q.a(this);
			layout.a(itemButtons[i]);

		}

		// Hint
		final g hintLabel = new g();
		hintLabel.a(hintIcon);
		hintLabel.O();
		hintLabel.a(540);
		hintLabel.b(320);
		hintLabel.h(33);
		hintLabel.a(new HintLabel(this));
		a(hintLabel);
		
		// Selected confirm button
		cancelImage = org.j2droid.a.f.f.a(22, 2);
		cancelPressedImage = org.j2droid.a.f.f.a(22, 3);
		selectedButton = UiKit.createButtonAtY(cancelImage, 
			cancelPressedImage,
			layout.A() - 50
			);
		layout.a(selectedButton);
		selectedButton.bt.a(this);
		
		// Confirmation dialog
		confirmDialog = new ConfirmDialog(this);
		confirmDialog.c(false);
		confirmDialog.b(false);
		a(confirmDialog);

		// ConfirmDialog assigns these buttons only in its own a_(), so that method must have run
		// by this point, or these lines dereference null.
		confirmDialog.confirmButton.bt.a(this);
		confirmDialog.cancelButton.bt.a(this);
	} 
	
	@Override
	protected final void b() {
		super.b();
		titleIcon.c();
		hintIcon.c();
		for(int i=0; i<itemImages.length; i++) {
			itemImages[i].c();
			itemPressedImages[i].c();
		}
		cancelImage.c();
		cancelPressedImage.c();

		// Release the background bitmap
		b_2.f().H.a(
			this, backgroundBitmap);
		// The background is loaded per screen through H.a(this, path) in a_() and handed back here
		// through H.a(this, bitmap).
		backgroundBitmap = null;
	}

	
	@Override
	protected final void c() {
		super.c();
	}
	
	@Override
	protected final void d() {
		super.d();
	}
	
	@Override
	protected final void b(Canvas canvas) {
		super.b(canvas);
		MessageOverlay.draw(canvas); 
	}

	@Override
	protected final void a(Canvas canvas) {
		super.a(canvas); 
	}
		
	@Override
	protected final void c(Canvas canvas) {
		super.c(canvas); 
	}
	

	@Override
	public final void a(org.j2droid.b.b event) {

		if(event.b() == org.j2droid.a.g.h.n) {
			event.a = false;
			Sounds.player.play(1);
			if(previousButton != null && previousButton != event.a()) {
				previousButton.m();
			}
			previousButton = (h) event.a();
			for(int i=0; i<itemButtons.length; i++) {
				// The index is taken only for a button whose w() is true.
				if(itemButtons[i].w() && event.a() == itemButtons[i]) {
					selectedIndex = i;
					confirmDialog.c(true);
					confirmDialog.b(true);
					buttonRow.a(false);
				}
			}
		} else if(event.b() == org.j2droid.a.g.h.p) {
			Sounds.player.play(3);
			// A repeat event of this type on the same button reopens the dialog without changing
			// selectedIndex.
			if(previousButton != null && previousButton == event.a()) {

				buttonRow.a(false);
				confirmDialog.c(true);
				confirmDialog.b(true);
			}
		}  else if(event.b() == bs) {

			
			if(event.a() == confirmDialog.confirmButton) {
				
				event.a = false;
				
				confirmDialog.c(false);
				confirmDialog.b(false);
				buttonRow.a(true);

				// The purchase starts only after the dialog is hidden and the row is re-enabled.
				ShopData.startPurchase(
					ShopScreen.this.selectedIndex);
				
			} else if(event.a() == confirmDialog.cancelButton) {
				event.a = false;

				confirmDialog.c(false);
				confirmDialog.b(false);
				buttonRow.a(true);
			}
		} 
	}	
}
