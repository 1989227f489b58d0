/*
 * Stand-in for the j2droid engine's music player (no registry serves it). The game ships no
 * music, so there is nothing to play or resume.
 */
package org.j2droid.f;

public final class a_2 {
    /** Plays the menu music: there is none. */
    public static void b() {
    }

    /** Resumes the music: there is none. */
    public static void c() {
    }
}
