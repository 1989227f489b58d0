package app.levelresult;

import android.graphics.Canvas;

import org.j2droid.a.b_2;
import org.j2droid.a.c.b;
import org.j2droid.a.f.e;
import org.j2droid.a.g.g;
import org.j2droid.a.g.h;

import app.ui.UiKit;

public final class TitleScreen extends b {

	e titleBar;
	
	e iconA;
	e iconB;
	e iconC;
	e iconD;
	
	public h buttonA;
	public h buttonB;

	// Title
	private String title;

	public TitleScreen() {
		super();
	}
	

	@Override
	protected final void a_() {
		super.a_();

		titleBar = org.j2droid.a.f.f.a(26, 0);

		iconA = org.j2droid.a.f.f.a(22, 4);
		iconB = org.j2droid.a.f.f.a(22, 5);
		iconC = org.j2droid.a.f.f.a(22, 2);
		iconD = org.j2droid.a.f.f.a(22, 3);
		
		// Panel centred on half of n() and o(); both buttons are placed relative to it.
		g zeroLayerContainer = UiKit.createPanel(titleBar, b_2.f().n() >> 1, b_2.f().o() >> 1);
		a(zeroLayerContainer);

		// The buttons are public so the owning code can attach listeners. Both sit at y 271, with
		// x at 69 and 271.
		buttonA = UiKit.createButton(iconA,
			iconB,
			100 - 31,
			260 + 11
			);
		zeroLayerContainer.a(buttonA);

		
		buttonB = UiKit.createButton(iconC,
			iconD,
			280 - 9,
			260 + 11
			);
		zeroLayerContainer.a(buttonB);

	}

	@Override
	protected final void b() {
		super.b();

		titleBar.c();

		iconA.c();
		iconB.c();
		iconC.c();
		iconD.c();
	}
	

	@Override
	protected final void b(Canvas canvas) {
		super.b(canvas); 

		bb.setTextSize(24);
		// Nothing is drawn while title is null.
		if(title != null) {
			UiKit.drawWrappedText(canvas, bb, title, 
				200,
				120,
				240 + 1,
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
