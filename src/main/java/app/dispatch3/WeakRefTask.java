/*
 * Runnable that hands its WeakReference to d8.b when kind is 0 and to d8.a for any other kind,
 * without dereferencing it itself.
 */
package app.dispatch3;

import com.inmobi.media.d8;

import java.lang.ref.WeakReference;

public final class WeakRefTask implements Runnable {
    public final int kind;
    public final WeakReference reference;

    public WeakRefTask(int kind, WeakReference reference) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                d8.b(this.reference);
                return;
            default:
                d8.a(this.reference);
                return;
        }
    }
}
