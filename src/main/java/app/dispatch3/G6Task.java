/*
 * Runnable that invokes a static g6 method on its target: g6.b when kind is 0 and g6.a for any
 * other kind.
 */
package app.dispatch3;

import com.inmobi.media.g6;

public final class G6Task implements Runnable {
    public final int kind;
    public final g6 target;

    public G6Task(g6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                g6.b(this.target);
                return;
            default:
                g6.a(this.target);
                return;
        }
    }
}
