/*
 * Runnable that holds a target object, one byte and a kind code; run passes the byte to yc.a when
 * kind is 0 and to z0.a otherwise, casting the target to yc or A0 to match.
 */
package app.dispatch3;

import com.inmobi.media.A0;
import com.inmobi.media.yc;
import com.inmobi.media.z0;

public final class ByteTask implements Runnable {
    public final int kind;
    public final Object target;
    public final byte value;

    public ByteTask(Object target, byte value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                yc.a((yc) this.target, this.value);
                return;
            default:
                z0.a((A0) this.target, this.value);
                return;
        }
    }
}
