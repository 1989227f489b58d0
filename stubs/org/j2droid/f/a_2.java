/*
 * Stand-in for the j2droid engine's music player (no registry serves it). The game ships no
 * music, so there is nothing to play: both calls only keep the state.
 */
package org.j2droid.f;

public final class a_2 {
    static boolean playing;

    /** Plays the menu music. */
    public static void b() {
        playing = true;
    }

    /** Resumes the music. */
    public static void c() {
        playing = true;
    }
}
