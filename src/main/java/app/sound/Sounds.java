/*
 * Plays short effects through one shared SoundPool, built on the first call to play with four
 * streams and game usage. RESOURCES maps sound numbers to raw resources, with 0 meaning none, and
 * loaded keeps the pool's ids under the same numbers.
 */
package app.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;

import org.j2droid.a.b_2;

import yc.seabedTravels.SaveDessertMM.R;

/** The game's sounds: 1 an item selected, 3 deselected, 4 a time bonus. */
public final class Sounds {
    private static final int[] RESOURCES = {0, R.raw.select, 0, R.raw.deselect, R.raw.bonus};
    public static final Sounds player = new Sounds();
    private final int[] loaded = new int[RESOURCES.length];
    private SoundPool pool;

    public void play(int sound) {
        if (pool == null) {
            pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME).build()).build();
            for (int i = 0; i < RESOURCES.length; i++) {
                if (RESOURCES[i] != 0) loaded[i] = pool.load(b_2.f().l(), RESOURCES[i], 1);
            }
        }
        pool.play(loaded[sound], 1, 1, 0, 0, 1);
    }
}
