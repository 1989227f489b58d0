/* Stand-in for the j2droid engine (no registry serves it): a list of listeners; an event goes to each until one stops it. */
package org.j2droid.b;

import java.util.ArrayList;
import java.util.List;

public final class c {
    private final List<a_2> listeners = new ArrayList<>();

    public void a(a_2 listener) {
        listeners.add(listener);
    }

    public void a(b event) {
        for (a_2 listener : new ArrayList<>(listeners)) {
            if (!event.a) return;
            listener.a(event);
        }
    }
}
