/*
 * Wraps an Okio sink so that closing it takes effect once per shared state object. The first close
 * sets a flag on that state under the response lock. It then closes the wrapped sink and finally
 * calls a follow-up on an object held by the state.
 */
package app.callback;

import java.io.IOException;

import okio.ForwardingSink;
import okio.Sink;

public final class CancelableSource extends ForwardingSink {
    public final ResponseLock lock;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2 vastState;

    public CancelableSource(ResponseLock responseLock, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2 vastState, Sink dataSink) {
        super(dataSink);
        this.lock = responseLock;
        this.vastState = vastState;
    }

    @Override
    public final void close() throws IOException {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2 state = this.vastState;
        // The check and the set happen together under the lock, so of two racing closers only one
        // gets past; the other returns without touching the sink.
        synchronized (this.lock) {
            if (state.ழ) {
                return;
            }
            state.ழ = true;
        }
        // The flag is already set here, so the delegate's close runs outside the lock.
        super.close();
        ((androidx.work.u38d1_2) this.vastState.㣑).ガ();
    }
}
