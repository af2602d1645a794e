// Stand-in for BidMachine's io.bidmachine.rendering.measurer.BaseCompositeMeasurer (BidMachine
// SDK, served only by its vendor repository): an ad-view measurer whose steps run on a handler.
package io.bidmachine.rendering.measurer;

import android.os.Handler;

public class BaseCompositeMeasurer {
    /** Runs the measurer's step [runnable] on [handler]'s thread. */
    public static void ệ(BaseCompositeMeasurer measurer, Handler handler, Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.post(runnable);
        }
    }
}
