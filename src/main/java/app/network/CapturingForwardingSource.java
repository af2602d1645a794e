/*
 * Forwards reads and closes to a wrapped Okio source. The constructor that runs fixes kind, and
 * payload is a shared slot whose meaning depends on kind: a caught exception or a CloseableHolder.
 */
package app.network;

import java.io.IOException;

import app.callback.CloseableHolder;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

// kind 0 remembers the last read failure in payload; kind 1 also closes the holder's closeable on close.
public final class CapturingForwardingSource extends ForwardingSource {
    /**
     * Set to 0 by the one-argument constructor and to 1 by the two-argument one, and never changed
     * afterwards.
     */
    public final int kind;
    public Object payload;

    public CapturingForwardingSource(Source loadSource) {
        super(loadSource);
        this.kind = 0;
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                super.close();
                return;
            default:
                ((CloseableHolder) this.payload).closeable.close();
                super.close();
                return;
        }
    }

    @Override
    public final long read(Buffer adConfig2, long j) throws IOException {
        switch (this.kind) {
            case 0:
                try {
                    return super.read(adConfig2, j);
                } catch (Exception e) {
                    // Overwritten on each failed read, so only the most recent exception is kept;
                    // successful reads leave it untouched.
                    this.payload = e;
                    throw e;
                }
            default:
                return super.read(adConfig2, j);
        }
    }

    public CapturingForwardingSource(Source loadSource, CloseableHolder closeableHolder) {
        super(loadSource);
        this.kind = 1;
        this.payload = closeableHolder;
    }
}
