/*
 * Runnable carrying a Kotlin Function1 and a wa instance; run passes both to qa.a for kind 0, wa.a
 * for kind 1 and wa.b for every other kind, so kinds above 2 behave like 2.
 */
package app.dispatch3;

import com.inmobi.media.qa;
import com.inmobi.media.wa;

import kotlin.jvm.functions.Function1;

public final class FunctionWaTask implements Runnable {
    public final Function1 callback;
    public final int kind;
    public final wa target;

    public FunctionWaTask(Function1 callback, wa target, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                qa.a(this.callback, this.target);
                return;
            case 1:
                wa.a(this.callback, this.target);
                return;
            default:
                wa.b(this.callback, this.target);
                return;
        }
    }
}
