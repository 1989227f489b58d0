/*
 * Popup panel with a frame image, a confirm button, a cancel button and an optional wrapped title
 * drawn in two colours. It builds the panel in a_() and calls c() in b() on each image fetched
 * there. The two buttons are public fields.
 */
package app.levelresult;

import android.graphics.Canvas;

import org.j2droid.a.b_2;
import org.j2droid.a.c.b;
import org.j2droid.a.f.e;
import org.j2droid.a.g.g;
import org.j2droid.a.g.h;

import app.ui.UiKit;

public final class TitleScreen extends b {

	e frameImage;
	
	e confirmImage;
	e confirmPressedImage;
	e cancelImage;
	e cancelPressedImage;
	
	public h confirmButton;
	public h cancelButton;

	// Title
	private String title;

	public TitleScreen() {
		super();
	}
	

	@Override
	protected final void a_() {
		super.a_();

		frameImage = org.j2droid.a.f.f.a(26, 0);

		// These are the same indices as in ConfirmDialog: 4 and 5 for confirm, 2 and 3 for cancel.
		confirmImage = org.j2droid.a.f.f.a(22, 4);
		confirmPressedImage = org.j2droid.a.f.f.a(22, 5);
		cancelImage = org.j2droid.a.f.f.a(22, 2);
		cancelPressedImage = org.j2droid.a.f.f.a(22, 3);
		
		// The panel is placed at half of n() and o(), and the buttons are positioned relative to
		// the panel, both at y 271.
		g panel = UiKit.createPanel(frameImage, b_2.f().n() >> 1, b_2.f().o() >> 1);
		a(panel);

		confirmButton = UiKit.createButton(confirmImage,
			confirmPressedImage,
			69,
			271
			);
		panel.a(confirmButton);

		
		cancelButton = UiKit.createButton(cancelImage,
			cancelPressedImage,
			271,
			271
			);
		panel.a(cancelButton);

	}

	@Override
	protected final void b() {
		super.b();

		frameImage.c();

		confirmImage.c();
		confirmPressedImage.c();
		cancelImage.c();
		cancelPressedImage.c();
	}
	

	@Override
	protected final void b(Canvas canvas) {
		super.b(canvas); 

		bb.setTextSize(24);
		if(title != null) {
			UiKit.drawWrappedText(canvas, bb, title, 
				200,
				120,
				241,
				bb.getTextSize(),
				20,
				0xff00ffff,
				0xff000000);
		}
	
	}

	@Override
	protected final void c() {
		super.c();
	}
	
	@Override
	protected final void a(Canvas canvas) {
		super.a(canvas); 
	}
}
