/*
 * Draws the second itemInfo entry of the shop's selected item as wrapped text inside the bounds it
 * is given, and draws nothing while no item is selected.
 */
package app.levelresult;

import android.graphics.Canvas;

import app.purchase.ShopData;
import app.ui.UiKit;

final class HintLabel extends org.j2droid.a.c.e {

	final ShopScreen shop;

	HintLabel(ShopScreen shop) {
		this.shop = shop;
	}
	
	@Override
	public final void a(Canvas canvas, org.j2droid.a.c.c bounds) {

		if(shop.selectedIndex != -1) {
			shop.bb.setTextSize(20);
			UiKit.drawWrappedText(canvas, shop.bb,
				ShopData.itemInfo[shop.selectedIndex][1],
				(int) bounds.e + 10,
				(int) bounds.f + 40,
				(int) bounds.c - 30,
				shop.bb.getTextSize(),
				20,
				0xffffffff,
				0xff000000);
		}

	}

}
