/*
 * Runnable pairing an f5 target with a Ka source; run hands both to s.b when kind is 0 and to s.d
 * for any other kind, in that argument order.
 */
package app.dispatch3;

import com.inmobi.media.Ka;
import com.inmobi.media.f5;
import com.inmobi.media.s;

public final class FKaTask implements Runnable {
    public final int kind;
    public final f5 target;

    public final Ka source;

    public FKaTask(f5 target, Ka source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                s.b(this.target, this.source);
                return;
            default:
                s.d(this.target, this.source);
                return;
        }
    }
}
