/*
 * Runnable that calls a static Ya method on its target chosen by kind: Ya.c for 0, Ya.a for 1, and
 * Ya.b for every other value.
 */
package app.dispatch3;

import com.inmobi.media.Ya;

public final class YaTask implements Runnable {
    public final int kind;
    public final Ya target;

    public YaTask(Ya target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Ya.c(this.target);
                return;
            case 1:
                Ya.a(this.target);
                return;
            default:
                Ya.b(this.target);
                return;
        }
    }
}
