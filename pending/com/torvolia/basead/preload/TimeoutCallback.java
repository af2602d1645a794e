/*
 * Fails its NClosure6 with code 7 and a timeout message when the template timer expires; if that
 * NClosure6 has already finished, the failure is ignored.
 */
package com.torvolia.basead.preload;

import com.torvolia.basead.entity.ErrorBuilder;
import com.torvolia.core.common.timer.DelayedTask;

final class TimeoutCallback implements DelayedTask {
    final NClosure6 owner;

    public TimeoutCallback(NClosure6 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NClosure6.failWith(this.owner, ErrorBuilder.build("Adx template zip url load fail:", "h5 template load timeout"), 7, "h5 template load timeout", 0L);
    }
}
