/*
 * Draws the current world and level as "world-level" in the large number font at (66, 52), and
 * draws nothing in special or bonus mode.
 */
package app.levelresult;

import android.graphics.Canvas;

import org.j2droid.a.c.b;

final class StageLabel extends b {

	GameScene owner;

	public StageLabel(GameScene owner) {
		this.owner = owner;
	}

	@Override
	protected final void a(Canvas canvas) {
		super.a(canvas);
		if(owner.specialMode || owner.bonusMode) return;


		// currentWorld and level are zero-based; world 0, level 2 is shown as "1-3".
		int world = GameData.getInstance().currentWorld + 1;
		int level = GameData.getInstance().level + 1;

		NumberFont.drawNumber(canvas, bb,
			NumberFont.largeBitmap,
			world + "-" + level,
			66,
			52,
			36,
			11);
		
	}
}
