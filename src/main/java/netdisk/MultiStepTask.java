/*
 * Runs one of three actions chosen by mode, casting the three untyped fields to the types that
 * action needs, so the constructor arguments must match the mode or a ClassCastException follows.
 * Mode 0 builds a BookmarkItem from three strings. Mode 1 posts a channel task to the home list's
 * handler. Any other mode selects a video and refreshes the download panel.
 */
package netdisk;

import com.quadevik.player.app.act.channel.ChannelInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.player.HomeListViews;

import app.dispatch3.DispatchTask;

public final class MultiStepTask implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiStepTask(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // first, second and third become the seventh, eighth and thirteenth arguments; the
                // timestamp is the current time and the last argument is 4.
                return new model.BookmarkItem(
                        0,
                        "",
                        "",
                        "",
                        0,
                        "",
                        (String) this.first,
                        (String) this.second,
                        0L,
                        System.currentTimeMillis(),
                        0L,
                        "",
                        (String) this.third,
                        "",
                        "",
                        4
                );
            case 1:
                HomeListViews homeListViews = (HomeListViews) this.first;
                app.channel.ui.ChannelRequest channelRequest = (app.channel.ui.ChannelRequest) this.second;
                ChannelInfo channelInfo = (ChannelInfo) this.third;
                DispatchTask task = new DispatchTask(24, channelRequest, channelInfo);
                // Posting hands the DispatchTask to the handler's thread, so invoke returns before
                // the task runs.
                homeListViews.handler.post(task);
                return Unit.INSTANCE;
            default:
                selection.SelectionStore store = selection.SelectionStore.INSTANCE;
                app.video.VideoItem this_with = (app.video.VideoItem) this.first;
                // The video's hash id is selected in the shared store before the resolution item
                // is bound and the panel is refreshed.
                store.select(this_with.getHashId());
                ((app.download3.ResolutionItem) this.second).bindVideo(this_with);
                ((app.download3.DownloadPanel) this.third).refreshState();
                return Unit.INSTANCE;
        }
    }
}
