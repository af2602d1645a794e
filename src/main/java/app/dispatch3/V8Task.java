/*
 * Runnable that calls one of three static v8 methods on its target: one for kind 0, another for
 * kind 1, and a third for every other kind.
 */
package app.dispatch3;

import com.inmobi.media.v8;

public final class V8Task implements Runnable {
    public final int kind;
    public final v8 target;

    public V8Task(v8 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v8.ਧ(this.target);
                return;
            case 1:
                v8.㒡(this.target);
                return;
            default:
                v8.ች(this.target);
                return;
        }
    }
}
