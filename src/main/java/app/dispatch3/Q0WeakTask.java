/*
 * Runnable that holds a Q0 target and a WeakReference and passes both to O0.b for kind 0 or O0.a
 * for any other kind; the reference is passed as is, not dereferenced here.
 */
package app.dispatch3;

import com.inmobi.media.O0;
import com.inmobi.media.Q0;

import java.lang.ref.WeakReference;

public final class Q0WeakTask implements Runnable {
    public final int kind;
    public final Q0 target;

    public final WeakReference reference;

    public Q0WeakTask(Q0 target, WeakReference reference, int kind) {
        this.kind = kind;
        this.target = target;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                O0.b(this.target, this.reference);
                return;
            default:
                O0.a(this.target, this.reference);
                return;
        }
    }
}
