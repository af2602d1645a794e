/*
 * Runnable that calls one of five static K1 methods on its target by kind: 0 calls c, 1 calls d, 2
 * calls f, 3 calls e, and any other value calls g, so the order is not alphabetical.
 */
package app.dispatch3;

import com.inmobi.media.K1;

public final class K1Task implements Runnable {
    public final int kind;
    public final K1 target;

    public K1Task(K1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                K1.c(this.target);
                return;
            case 1:
                K1.d(this.target);
                return;
            case 2:
                K1.f(this.target);
                return;
            case 3:
                K1.e(this.target);
                return;
            default:
                K1.g(this.target);
                return;
        }
    }
}
