package app.callback;

import streams.DataSink;
import streams.DelegatingSink;

public final class CancelableSource extends DelegatingSink {
    public final ResponseLock lock;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2 vastState;

    public CancelableSource(ResponseLock responseLock, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2 vastState, DataSink dataSink) {
        this.lock = responseLock;
        this.vastState = vastState;
        super(dataSink);
    }

    @Override
    public final void close() {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2 state = this.vastState;
        // The flag is checked and set under the lock so only the first close proceeds; later calls
        // return at once.
        synchronized (this.lock) {
            if (state.ழ) {
                return;
            }
            state.ழ = true;
        }
        // Runs outside the lock, after the flag is set, so it happens at most once.
        super.close();
        ((androidx.work.u38d1_2) this.vastState.㣑).ガ();
    }
}
