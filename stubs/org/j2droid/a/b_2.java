/*
 * Stand-in for the j2droid engine's core (no registry serves it): the game's 800x480 screen, the
 * activity, the bitmap store H over assets/, and scene switching through the engine's view.
 */
package org.j2droid.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class b_2 {
    private static final b_2 engine = new b_2();
    public final Bitmaps H = new Bitmaps();
    public Activity i;
    private org.j2droid.a.c.d view;

    public static b_2 f() {
        return engine;
    }

    /** Sets the engine up on the activity: its view runs the frames. */
    public void start(Activity activity) {
        i = activity;
        view = new org.j2droid.a.c.d(activity);
        activity.setContentView(view);
    }

    public Context l() {
        return i;
    }

    /** Makes a scene current, or the scene that a transition wraps. */
    public void a(org.j2droid.a.e.a_2 scene) {
        view.a(scene);
    }

    public org.j2droid.a.e.a_2 scene() {
        return view.scene();
    }

    public int m() {
        return 800;
    }

    public int p() {
        return 480;
    }

    public int n() {
        return m();
    }

    public int o() {
        return p();
    }

    /** Loads bitmaps from assets/ for an owner, and releases them. */
    public final class Bitmaps {
        public Bitmap a(Object owner, String path) {
            try (InputStream in = i.getAssets().open(path)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                throw new IllegalStateException("missing asset " + path, e);
            }
        }

        public void a(Object owner, Bitmap bitmap) {
            if (bitmap != null) bitmap.recycle();
        }
    }
}
