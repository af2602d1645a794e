/*
 * Callback that takes a loaded file-link result and hands it to the presenter, the kind choosing
 * the route. Kinds 0 and 1 pass the result to bindResult unchanged; kind 2 and every other value
 * show the result's files in the attached view and then set currentPage to -1.
 */
package app.channel.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cloud.model.FileLinkInfo;

public final class ChannelResultHandler implements Function1<FileLinkInfo, Unit> {
    public final DirPagingViewModel presenter;
    public final int kind;

    public ChannelResultHandler(DirPagingViewModel presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke(FileLinkInfo arg) {
        switch (kind){
            case 0:
                presenter.bindResult(arg);
                return Unit.INSTANCE;
            case 1:
                presenter.bindResult(arg);
                return Unit.INSTANCE;
            case 2:
                FileLinkInfo result = arg;
                // A null result or a detached view skips the display, but currentPage is still set
                // to -1 afterwards.
                if (result != null) {
                    // The cast requires the presenter's attached view to implement the channel
                    // list contract.
                    ChannelListView view = (ChannelListView) presenter.view();
                    if (view != null) {
                        view.showList(result.getFiles());
                    }
                }
                presenter.currentPage = -1;
                return Unit.INSTANCE;
            default:
                result = arg;
                if (result != null) {
                    ChannelListView view = (ChannelListView) presenter.view();
                    if (view != null) {
                        view.showList(result.getFiles());
                    }
                }
                presenter.currentPage = -1;
                return Unit.INSTANCE;
        }
    }
}
