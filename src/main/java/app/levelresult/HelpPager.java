/*
 * Horizontally paged help viewer: pageIds[i] names the image "help/help" + id + ".png" for page i,
 * and pages sit pageWidth apart, shifted by offset. Drags move offset directly. On release, the
 * drag distance sets targetPage and targetOffset. Each a(Canvas) call then steps offset toward the
 * target and, once it arrives, keeps only that page and its neighbours loaded. A row of dots with
 * a moving highlight shows the position.
 */
package app.levelresult;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.j2droid.a.b_2;
import org.j2droid.a.c.b;
import org.j2droid.b.a_2;

public final class HelpPager extends b implements a_2 {

	Bitmap[] pageBitmaps;
	int[] pageIds;
	int pageCount;
	private int currentPage, targetPage;
	int centerY;
	int pageWidth;

	/**
	 * offset is the current horizontal shift of all pages, and targetOffset is where it should
	 * settle; page n rests at -(n * pageWidth), so page 2 with a pageWidth of 480 rests at -960.
	 */
	int offset, targetOffset;
	private float lastTouchX;
	boolean dragging, locked;

	float scrollVelocity;

	public HelpPager(int[] pageIds) {
		
		this.pageIds = pageIds;
		this.pageCount = pageIds.length;
		this.pageBitmaps = new Bitmap[pageCount];
		
		currentPage = targetPage = 0;
		offset = targetOffset = 0;
		centerY = b_2.f().p() / 2;
		pageWidth = b_2.f().m();
		
	}



	@Override
	protected final void a(Canvas canvas) {
		super.a(canvas); 


		canvas.save();


		if(targetOffset != offset && !dragging) {
			locked = true;
			
			// Scroll direction
			if(offset > targetOffset) {
				scrollVelocity = -1000.0f;
			} else {
				scrollVelocity = 1000.0f;
			}
			// Velocity is always plus or minus 1000, so each frame moves offset exactly 30 toward
			// the target; going from 0 to -480 takes 16 frames.
			offset = (int) (offset + scrollVelocity / 1000.0f * 30.0f);


			// Snap
			if(scrollVelocity > 0.0f && offset >= targetOffset) {
				dragging = false;
				offset = targetOffset;
				locked = false;

				// Changed page
				if(currentPage != targetPage) {
					currentPage = targetPage;

					// Clear pages
					for(int i=0; i<pageBitmaps.length; i++) {
						if(pageBitmaps[i] != null)
							b_2.f().H.a(
								this, pageBitmaps[i]);
						pageBitmaps[i] = null;
					}

					// Load the target page and its neighbours
					for(int i=targetPage - 1; i<= targetPage + 1; i++) {
						if(i < 0 || i >= pageCount) continue;
						pageBitmaps[i] = b_2.f().H.a(
							this, "help/help" + pageIds[i] + ".png");
					}
					
				}
			} else if(scrollVelocity < 0.0f && offset <= targetOffset) {
				dragging = false;
				offset = targetOffset;
				locked = false;

				// Changed page
				if(currentPage != targetPage) {
					currentPage = targetPage;

					// Clear pages
					for(int i=0; i<pageBitmaps.length; i++) {
						if(pageBitmaps[i] != null)
							b_2.f().H.a(
								this, pageBitmaps[i]);
						pageBitmaps[i] = null;
					}

					// Load the target page and its neighbours
					for(int i=targetPage - 1; i<= targetPage + 1; i++) {
						if(i < 0 || i >= pageCount) continue;
						pageBitmaps[i] = b_2.f().H.a(
							this, "help/help" + pageIds[i] + ".png");
					}
				}
			}
		}

		
		for(int i=0; i<pageBitmaps.length; i++) {
			if(pageBitmaps[i] != null) {
				canvas.drawBitmap(pageBitmaps[i], 
					offset + (i * pageWidth) + (b_2.f().m() - pageBitmaps[i].getWidth()) / 2,
					centerY - pageBitmaps[i].getHeight() / 2,
					bb);
			}
		}

		
		bb.setColor(0xffffffff);
		for(int i=0; i<pageCount; i++) {
			canvas.drawCircle(
				(b_2.f().m() - (pageCount * 20)) / 2.0f + (i * 20),
				b_2.f().m() / 2,
				5, bb);
		}

		bb.setColor(0xffe8912b);
		if(offset > 0) {
			canvas.drawCircle(
				(b_2.f().m() - (pageCount * 20)) / 2.0f,
				b_2.f().m() / 2,
				5, bb);
		} else if(offset < -(pageCount - 1) * pageWidth) {
			canvas.drawCircle(
				(b_2.f().m() - (pageCount * 20)) / 2.0f + ((pageCount - 1) * pageWidth) / (pageWidth / 20),
				b_2.f().m() / 2,
				5, bb);
		} else {
			canvas.drawCircle(
				(b_2.f().m() - (pageCount * 20)) / 2.0f - (float) offset / (pageWidth / 20),
				b_2.f().m() / 2,
				5, bb);
		}


		
		canvas.restore();
	}

	
	
	@Override
	public final void a(org.j2droid.b.b event) {
	}
	
	@Override
	protected final void a_() {
		super.a_();
	}

	@Override
	protected final void b() {
		super.b();
		
		
		for(int i=0; i<pageBitmaps.length; i++) {
			b_2.f().H.a(
				this, pageBitmaps[i]);
			pageBitmaps[i] = null;
		}
		pageBitmaps = null;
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
	}
	
	@Override
	protected final void c(Canvas canvas) {
		super.c(canvas); 
	}

	@Override
	protected final void b_() {
		super.b_();
		// Resets to page 0 and preloads pages 0 and 1, which are that page plus its only
		// neighbour; with a single page, only page 0 is loaded.
		offset = targetOffset = 0;
		targetPage = currentPage = 0;

		// Clear pages
		for(int i=0; i<pageBitmaps.length; i++) {
			if(pageBitmaps[i] != null) 
				b_2.f().H.a(
					this, pageBitmaps[i]);
			pageBitmaps[i] = null;
		}
	
		// Preload pages
		for(int i=0; i<2 && i<pageCount; i++) {
			pageBitmaps[i] = b_2.f().H.a(
				this, "help/help" + pageIds[i] + ".png");
		}
	}

	@Override
	protected final void d_() {
		org.j2droid.f.a_2.b();
		super.d_();
	}

	@Override
	protected final void c_() {
		super.c_();
	}

	@Override
	protected final boolean c(MotionEvent event) {
		if(!locked) {
			lastTouchX = (int) event.getX();
		}
		return true; 
	}


	@Override
	protected final boolean d(MotionEvent event) {
		if(!locked) {
			int x = (int) event.getX();
			float dx = lastTouchX - x;
			lastTouchX = x;
			// Pages follow the finger at half speed: a 40-unit move to the left gives dx 40 and
			// lowers offset by 20.
			offset -= (dx / 2);
			dragging = true;
		}
		return true;
	}
	
	@Override
	protected final boolean e(MotionEvent event) {
		if(dragging) {
			dragging = false;
	    	// A drag of more than 200 past the resting point turns the page, unless the viewer is
	    	// already at the first or last page; otherwise the target stays the same and the draw
	    	// step springs offset back.
	    	if(offset - targetOffset > 200) {
	    		if(currentPage > 0) {
    				targetPage = currentPage - 1;
    				targetOffset = -(targetPage * pageWidth);
    			}
	    		return true;
	    	} else if(targetOffset - offset > 200) {
	    		if(currentPage < pageCount - 1) {
    				targetPage = currentPage + 1;
    				targetOffset = -(targetPage * pageWidth);
    			}
	    		return true;
	    	}
	    	return true;
		} 
		// Returns false when no drag was in progress, unlike b(MotionEvent), which always runs the
		// same page decision and returns true.
		return false;
    }

	@Override
    protected final boolean b(MotionEvent event) {
    	dragging = false;
		if(offset - targetOffset > 200) {
			if(currentPage > 0) {
				targetPage = currentPage - 1;
				targetOffset = -(targetPage * pageWidth);
			}
		} else if(targetOffset - offset > 200) {
			if(currentPage < pageCount - 1) {
				targetPage = currentPage + 1;
				targetOffset = -(targetPage * pageWidth);
			}
		}
    	return true;
    }


	
}
