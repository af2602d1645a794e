package app.share;

import com.quadevik.player.app.act.sr.LpShareReceiveActivity;

import lazyinit.LazyValue2;

import app.landpage.LandpageLoader;
import app.landpage.LandpageResultHandler;
import app.landpage.OpenDataService;

public final class ShareReceiveRunnable implements Runnable {
    public final int action;
    public final LpShareReceiveActivity owner;

    public ShareReceiveRunnable(LpShareReceiveActivity lpShareReceiveActivity, int action) {
        this.action = action;
        this.owner = lpShareReceiveActivity;
    }

    @Override
    public final void run() {
        LpShareReceiveActivity shareActivity = this.owner;
        switch (this.action) {
            case 0: {
                // Reads the preferences holder; the value itself is not used
                LazyValue2 prefs = AdManager.prefsLazy;
                AdManager.openSubscription(shareActivity, "home");
                return;
            }
            default:
                if (shareActivity.autoPlay) {
                    int itemCount = shareActivity.getAdapter().itemCount();
                    if (itemCount != 0) {
                        int size = shareActivity.maxRecords;
                        if (itemCount % size == 0) {
                            shareActivity.getAdapter().setLoading(true);
                            LandpageLoader loader = (LandpageLoader) shareActivity.loader;
                            if (loader != null) {
                                int pageNum = (itemCount / size) + 1;
                                if (loader.pendingId != pageNum) {
                                    loader.pendingId = pageNum;
                                    OpenDataService ds = (OpenDataService) loader.dataSource;
                                    if (ds != null) {
                                        LandpageResultHandler callback = new LandpageResultHandler(loader, 1);
                                        ds.fetchPage(loader.linkId, pageNum, loader.requestType, callback);
                                    }
                                }
                            }
                        } else {
                            shareActivity.autoPlay = false;
                            shareActivity.getAdapter().setLoading(false);
                        }
                    }
                }
                return;
        }
    }
}
