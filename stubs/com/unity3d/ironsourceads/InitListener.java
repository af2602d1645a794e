/* Stand-in for the ironSource ads SDK's init listener (com.unity3d.ironsourceads): only the members the app calls. */
package com.unity3d.ironsourceads;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InitListener {
    void onInitFailed(IronSourceError error);

    void onInitSuccess();
}
