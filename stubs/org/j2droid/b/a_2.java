/* Stand-in for the j2droid engine (no registry serves it): an event listener. */
package org.j2droid.b;

public interface a_2 {
    void a(b event);
}
