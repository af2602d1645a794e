/*
 * A Runnable bound to the share-receive activity; its action picks one of two jobs. Action 0 tries
 * to open the subscription screen with the "home" entry. Any other action handles paging while
 * auto-play is on. A list that ends on a full page asks the presenter's data service for the next
 * page. A shorter list turns auto-play and the footer spinner off.
 */
package app.share;

import com.quadevik.player.app.act.sr.LpShareReceiveActivity;
import com.quadevik.player.app.base.BaseMvpActivity;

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
                if (shareActivity.getAutoPlay()) {
                    int itemCount = shareActivity.getAdapter().getRawItemCount();
                    // An empty list does nothing here and leaves auto-play as it is.
                    if (itemCount != 0) {
                        int size = shareActivity.getPageSize();
                        // The page size must be non-zero or the modulo throws. An exact multiple
                        // means more items may follow: for example, 40 items with a page size of
                        // 20 requests page 3, while 45 items means the last page was short.
                        if (itemCount % size == 0) {
                            // The footer spinner is shown even when no fetch follows, such as when
                            // the presenter or its model is null or the page is already pending.
                            shareActivity.getAdapter().setFooterLoading(true);
                            LandpageLoader loader = (LandpageLoader) ((BaseMvpActivity<?, ?, ?>) shareActivity).getPresenter();
                            if (loader != null) {
                                int pageNum = (itemCount / size) + 1;
                                // pendingId remembers the page already requested, so repeated runs
                                // with the same count do not send the same fetch twice; it is set
                                // before the fetch is made.
                                if (loader.getPendingId() != pageNum) {
                                    loader.setPendingId(pageNum);
                                    OpenDataService ds = (OpenDataService) loader.model;
                                    if (ds != null) {
                                        LandpageResultHandler callback = new LandpageResultHandler(loader, 1);
                                        ds.fetchPage(loader.getLinkId(), pageNum, loader.getRequestType(), callback);
                                    }
                                }
                            }
                        } else {
                            shareActivity.setAutoPlay(false);
                            shareActivity.getAdapter().setFooterLoading(false);
                        }
                    }
                }
                return;
        }
    }
}
