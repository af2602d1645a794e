/*
 * Runnable that calls a one-argument static X5 method on its target: X5.a for kind 0, X5.b for
 * kind 1, and X5.c for any other kind.
 */
package app.dispatch3;

import com.inmobi.media.X5;

public final class X5Task implements Runnable {
    public final int kind;
    public final X5 target;

    public X5Task(X5 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                X5.a(this.target);
                return;
            case 1:
                X5.b(this.target);
                return;
            default:
                X5.c(this.target);
                return;
        }
    }
}
