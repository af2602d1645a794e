/*
 * Runnable that passes its v8 target and an AdMetaInfo to one of two static v8 methods, the first
 * for kind 0 and the second for any other kind.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.v8;

public final class V8InfoTask implements Runnable {
    public final AdMetaInfo info;
    public final int kind;
    public final v8 target;

    public V8InfoTask(v8 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v8.㛞(this.target, this.info);
                return;
            default:
                v8.ệ(this.target, this.info);
                return;
        }
    }
}
