/*
 * Runnable pairing a Q0 target with a Ya source; run passes both to Q0.b when kind is 0 and to
 * Q0.c otherwise. Both objects stay held as final fields until run.
 */
package app.dispatch3;

import com.inmobi.media.Q0;
import com.inmobi.media.Ya;

public final class Q0SourceTask implements Runnable {
    public final int kind;
    public final Q0 target;

    public final Ya source;

    public Q0SourceTask(Q0 target, Ya source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Q0.b(this.target, this.source);
                return;
            default:
                Q0.c(this.target, this.source);
                return;
        }
    }
}
