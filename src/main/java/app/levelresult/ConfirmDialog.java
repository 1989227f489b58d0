/*
 * Confirmation popup for a shop purchase. It holds a confirm button and a cancel button over a
 * title image, and it draws the prompt for the item that ShopScreen has selected. ShopScreen
 * creates the dialog, registers itself on both buttons, and shows or hides it; the dialog itself
 * only reads shop.selectedIndex.
 */
package app.levelresult;

import android.graphics.Canvas;

import org.j2droid.a.b_2;
import org.j2droid.a.c.b;
import org.j2droid.a.f.e;
import org.j2droid.a.g.g;
import org.j2droid.a.g.h;

import app.purchase.ShopData;
import app.ui.UiKit;

final class ConfirmDialog extends b {

	final ShopScreen shop;

	// Buttons
	public h confirmButton;
	public h cancelButton;

	// Icons
	e titleIcon;
	
	e cancelImage;
	e cancelPressedImage;
	e confirmImage;
	e confirmPressedImage;

	ConfirmDialog(ShopScreen shop) {
		this.shop = shop;
	}

	@Override
	protected final void a_() {
		super.a_();
		// Images 1 to 5 of set 22; 2 and 3 are the same pair ShopScreen uses for its selected
		// button.
		titleIcon = org.j2droid.a.f.f.a(22, 1);
		cancelImage = org.j2droid.a.f.f.a(22, 2);
		cancelPressedImage = org.j2droid.a.f.f.a(22, 3);
		confirmImage = org.j2droid.a.f.f.a(22, 4);
		confirmPressedImage = org.j2droid.a.f.f.a(22, 5);

		g layout = new g();
		layout.a(titleIcon);
		layout.h(3);
		layout.O();
		layout.a(b_2.f().m() >> 1);
		layout.b(b_2.f().p() >> 1);
		a(layout);
				
		// Both button positions are relative to layout, because both buttons are added to it as
		// children.
		confirmButton = UiKit.createButton(confirmImage, 
			confirmPressedImage,
			83,
			170 
			);
		layout.a(confirmButton);

		cancelButton = UiKit.createButton(cancelImage, 
			cancelPressedImage,
			217,
			170 
			);
		layout.a(cancelButton);
		
	}

	@Override
	protected final void b() {
		super.b();
		titleIcon.c();
		cancelImage.c();
		cancelPressedImage.c();
		confirmImage.c();
		confirmPressedImage.c();
	}
	
	@Override
	protected final void b(Canvas canvas) {
		super.b(canvas);

		// ShopScreen's constructor sets -1, so no prompt is drawn until an item has been picked.
		if(shop.selectedIndex == -1) return;

		bb.setTextSize(20);
		UiKit.drawWrappedText(canvas, bb, 
			ShopData.purchasePrompts[shop.selectedIndex], 
			200,
			170,
			220,
			bb.getTextSize(),
			20,
			0xffffffff,
			0xff000000);
			
	}
}
