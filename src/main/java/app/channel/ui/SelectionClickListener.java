/*
 * Click listener that selects a tab on its request target: mode 0 picks tab 0, mode 1 picks tab 1,
 * and every other mode, including negatives, picks tab 2.
 */
package app.channel.ui;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final ChannelRequest listener;
    public final int mode;

    public SelectionClickListener(ChannelRequest listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                listener.selectTab(0);
                break;
            case 1:
                listener.selectTab(1);
                break;
            default:
                listener.selectTab(2);
                break;
        }
    }
}
