/*
 * Runnable that applies an AdMetaInfo to a P1 target through one of two static P1 methods, the
 * first for kind 0 and the second for every other kind.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.P1;

public final class P1InfoTask implements Runnable {
    public final AdMetaInfo info;
    public final int kind;
    public final P1 target;

    public P1InfoTask(P1 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                P1.ਧ(this.target, this.info);
                return;
            default:
                P1.ች(this.target, this.info);
                return;
        }
    }
}
