/*
 * Stand-in for the j2droid engine (no registry serves it): a scene-graph node, with only the
 * members that the game calls; their meanings are read from the callers. Positions are local to
 * the parent's top-left corner; the getters give screen coordinates (800x480 game units).
 */
package org.j2droid.a.c;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class b {
    /** The kind of a button's click event. */
    public static final int bs = 1;
    /** The node that took the last touch down: it gets the moves and the up. */
    static b captured;

    public final Paint bb = new Paint();
    public final c aQ = new c();
    private b parent;
    private final List<b> children = new ArrayList<>();
    private final List<e> painters = new ArrayList<>();
    private float x, y, width, height;
    private int anchor, order;
    private boolean visible = true, enabled = true, input = true;
    private boolean built, shown;

    /** Build or load: children added from now on are built at once. */
    protected void a_() {
        built = true;
        for (b child : children()) child.build();
    }

    /** Unload: the children are unloaded and dropped. */
    protected void b() {
        for (b child : children()) child.b();
        children.clear();
        built = false;
    }

    /** Shown. */
    protected void b_() {
    }

    /** Once shown (scenes). */
    protected void c() {
    }

    /** Hidden. */
    protected void c_() {
    }

    /** Each frame, while enabled. */
    protected void d() {
    }

    /** Resume. */
    protected void d_() {
        for (b child : children()) child.d_();
    }

    /** Pause. */
    protected void h() {
        for (b child : children()) child.h();
    }

    /** Own drawing: the painters. */
    protected void a(Canvas canvas) {
        for (e painter : painters) painter.a(canvas, aQ);
    }

    /** Drawing after the children. */
    protected void b(Canvas canvas) {
    }

    /** Drawing last. */
    protected void c(Canvas canvas) {
    }

    /** Hands a touch down to the topmost child that takes it, else to c(MotionEvent). */
    protected boolean a(MotionEvent event) {
        if (!visible || !enabled || !input) return false;
        List<b> list = children();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).a(event)) return true;
        }
        if (contains(event) && c(event)) {
            captured = this;
            return true;
        }
        return false;
    }

    /** Touch down; true takes the touch. */
    protected boolean c(MotionEvent event) {
        return false;
    }

    /** Touch move. */
    protected boolean d(MotionEvent event) {
        return false;
    }

    /** Touch up. */
    protected boolean e(MotionEvent event) {
        return false;
    }

    /** Touch cancelled. */
    protected boolean b(MotionEvent event) {
        return false;
    }

    /** A node without a size covers the screen. */
    protected final boolean contains(MotionEvent event) {
        return width == 0 || height == 0 || event.getX() >= J() && event.getX() < J() + width
                && event.getY() >= L() && event.getY() < L() + height;
    }

    public final void a(b child) {
        child.N();
        children.add(child);
        child.parent = this;
        if (built) child.build();
        if (shown) child.show();
    }

    public final void b(b child) {
        if (children.remove(child)) {
            child.hide();
            child.parent = null;
        }
    }

    /** Leaves the parent. */
    public final void N() {
        if (parent != null) parent.b(this);
    }

    public final void a(e painter) {
        painters.add(painter);
    }

    public final void a(float x) {
        this.x = x;
    }

    public final void b(float y) {
        this.y = y;
    }

    public final void c(float width) {
        this.width = width;
    }

    public final void d(float height) {
        this.height = height;
    }

    public final float A() {
        return width;
    }

    public final float B() {
        return height;
    }

    public final void h(int anchor) {
        this.anchor = anchor;
    }

    /** Drawing order: below 0 the node is drawn before its parent's own drawing. */
    public final void e(int order) {
        this.order = order;
    }

    /** The anchor point on the screen. */
    public final float F() {
        return (parent == null ? 0 : parent.J()) + x;
    }

    public final float G() {
        return (parent == null ? 0 : parent.L()) + y;
    }

    /** The centre on the screen. */
    public final float H() {
        return J() + width / 2;
    }

    public final float I() {
        return L() + height / 2;
    }

    /** The left and top edges on the screen. */
    public final float J() {
        return org.j2droid.h.c.left(anchor, F(), width);
    }

    public final float L() {
        return org.j2droid.h.c.top(anchor, G(), height);
    }

    /** The local y. */
    public final float z() {
        return y;
    }

    /** Brings the bounds aQ up to date. */
    public final void v() {
        aQ.set(J(), L(), width, height);
    }

    public final void b(boolean visible) {
        if (this.visible == visible) return;
        this.visible = visible;
        if (!visible) {
            hide();
        } else if (parent != null && parent.shown) {
            show();
        }
    }

    public final void c(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean w() {
        return enabled;
    }

    /** Touch input on or off, for the node and its children. */
    public final void a(boolean input) {
        this.input = input;
    }

    private List<b> children() {
        return new ArrayList<>(children);
    }

    final void build() {
        if (!built) a_();
    }

    final void show() {
        if (shown || !visible) return;
        shown = true;
        b_();
        for (b child : children()) child.show();
    }

    final void hide() {
        if (!shown) return;
        shown = false;
        c_();
        for (b child : children()) child.hide();
    }

    final void update() {
        if (!enabled) return;
        d();
        for (b child : children()) child.update();
    }

    final void draw(Canvas canvas) {
        if (!visible) return;
        v();
        int saved = canvas.save();
        List<b> list = children();
        for (b child : list) if (child.order < 0) child.draw(canvas);
        a(canvas);
        for (b child : list) if (child.order >= 0) child.draw(canvas);
        b(canvas);
        c(canvas);
        canvas.restoreToCount(saved);
    }
}
