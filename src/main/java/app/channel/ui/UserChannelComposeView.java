/*
 * Presenter that starts channel loading when resumed. Once loaded is true, resume does nothing.
 * While pendingShow is true, resume shows the loading state, sets loaded and uploads labels with
 * callback kind 0. Otherwise it subscribes with an empty list and 10000 through callback kind 1
 * and leaves loaded false, so that path runs again on every resume.
 */
package app.channel.ui;

import com.quadevik.player.app.act.channel.LpUserChannelActivity;

import java.util.Collections;
import java.util.List;

import app.account.PushPoolUploader;

public final class UserChannelComposeView extends androidx.compose.ui.platform.BasePresenter {

    public boolean pendingShow;
    public boolean loaded;

    @Override
    public final void destroy() {
    }

    /**
     * 获取频道数据。
     */
    @Override
    public final void resume() {
        if (loaded) return;
        if (pendingShow) {
            pendingShow = false;
            UserChannelView view = (UserChannelView) view();
            if (view != null) {
                ((LpUserChannelActivity) view).showLoading();
            }
            loaded = true;
            List key = PushPoolUploader.labelList;
            PushPoolUploader.uploadLabels(new ChannelLoadCallback(this, 0));
        } else {
            List key = PushPoolUploader.labelList;
            PushPoolUploader.subscribeExclusive(Collections.emptyList(), 10000, new ChannelLoadCallback(this, 1));
        }
    }

    public UserChannelComposeView(int type) {
        super(type);
    }
}
