/*
 * Lets a person steer the game from the command line. play() reads the steps property and turns
 * each step into a Host call. After the start and after each step it calls show(), which saves a
 * screenshot and prints a line. The toast field carries the last toast text from one show() to the
 * next, so a toast is printed only when it changes.
 */
package yc.seabedTravels.SaveDessertMM;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.levelresult.SceneRegistry;

/**
 * The start command: mvn -q test -Dtest=Play -Dsteps="x,y;x,y>x,y>x,y;back;wait N". Starts the
 * game, does each step (a tap, a drag, the back key, N ms of frames) and after the start and
 * each step writes target/play/NN.png and prints the step, the scene and any new toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    private String toast;

    @Test
    public void play() throws IOException, IllegalAccessException {
        Host host = new Host();
        new File("target/play").mkdirs();
        show(host, 0, "start");
        int n = 1;
        // A missing or empty property gives only the start. Blank steps between semicolons are
        // skipped and not numbered.
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.equals("back")) {
                host.back();
            } else if (step.startsWith("wait")) {
                // Everything after "wait" is the ms count, with or without a space, and any other
                // text there throws NumberFormatException.
                host.frames(Long.parseLong(step.substring(4).trim()));
            } else {
                // Any other step is points joined by '>', each given as "x,y" in game units, and a
                // single point makes a tap.
                String[] points = step.split(">");
                float[][] drag = new float[points.length][];
                for (int i = 0; i < points.length; i++) {
                    String[] xy = points[i].split(",");
                    drag[i] = new float[] {Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim())};
                }
                host.drag(drag);
            }
            show(host, n++, step);
        }
    }

    private void show(Host host, int n, String step) throws IOException, IllegalAccessException {
        // %02d pads to two digits, so the start writes 00.png.
        try (FileOutputStream out = new FileOutputStream(String.format("target/play/%02d.png", n))) {
            host.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String latest = ShadowToast.getTextOfLatestToast();
        System.out.println(String.format("%02d %s | %s%s", n, step, name(host.scene()),
                Objects.equals(latest, toast) ? "" : " | toast: " + latest));
        toast = latest;
    }

    /** The scene's class, or for a plain scene the SceneRegistry field that holds it. */
    private static String name(Object scene) throws IllegalAccessException {
        if (scene == null) return "-";
        for (Field field : SceneRegistry.class.getFields()) {
            // Only scenes of anonymous classes are looked up, and the field must hold that very
            // object; any other scene prints its class name.
            if (scene.getClass().isAnonymousClass() && field.get(null) == scene) return "SceneRegistry." + field.getName();
        }
        return scene.getClass().getName();
    }
}
