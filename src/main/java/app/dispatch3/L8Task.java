/*
 * Runnable that calls L8.b on its target when kind is 0 and L8.a for any other kind.
 */
package app.dispatch3;

import com.inmobi.media.L8;

public final class L8Task implements Runnable {
    public final int kind;
    public final L8 target;

    public L8Task(L8 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                L8.b(this.target);
                return;
            default:
                L8.a(this.target);
                return;
        }
    }
}
