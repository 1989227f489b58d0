/* Stand-in for the j2droid engine (no registry serves it): an event; a listener sets a to false to stop it. */
package org.j2droid.b;

public final class b {
    public boolean a = true;
    private final Object source;
    private final int kind;

    public b(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public Object a() {
        return source;
    }

    public int b() {
        return kind;
    }
}
