/*
 * Runnable that replays an AdMetaInfo against a C1 instance; run calls C1.b when kind is 0 and
 * C1.a for every other kind, each taking the target and the info.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.C1;

public final class C1InfoTask implements Runnable {
    public final AdMetaInfo info;
    public final int kind;
    public final C1 target;

    public C1InfoTask(C1 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                C1.b(this.target, this.info);
                return;
            default:
                C1.a(this.target, this.info);
                return;
        }
    }
}
