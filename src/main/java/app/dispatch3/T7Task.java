/*
 * Runnable that calls a static t7 method on its target chosen by kind: t7.a for 0, t7.d for 1, and
 * t7.b for any other value.
 */
package app.dispatch3;

import com.inmobi.media.t7;

public final class T7Task implements Runnable {
    public final int kind;
    public final t7 target;

    public T7Task(t7 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                t7.a(this.target);
                return;
            case 1:
                t7.d(this.target);
                return;
            default:
                t7.b(this.target);
                return;
        }
    }
}
