/*
 * Click listener that forwards a tapped row to one of two callbacks on its adapter, the
 * constructor overload deciding which: the (int, item) form goes to the item click listener, the
 * (item, int) form to the click handler. The callback is read from the adapter at click time, so
 * one set or cleared after binding is honoured, and a null callback makes the click do nothing.
 */
package app.channel.ui;

import android.view.View;

import app.widget.OnItemClickListener;

import cloud.model.FileInfo;

public final class ChannelClickListener implements View.OnClickListener {
    public ChannelClickListener(ChannelListAdapter2 channelListAdapter, int i, FileInfo item) {
        this.kind = 0;
        this.owner = channelListAdapter;
        this.position = i;
        this.item = item;
    }

    /**
     * The swapped argument order is the only thing that selects kind 1 over kind 0.
     */
    public ChannelClickListener(ChannelListAdapter2 channelListAdapter, FileInfo item, int i) {
        this.kind = 1;
        this.owner = channelListAdapter;
        this.item = item;
        this.position = i;
    }

    public final ChannelListAdapter2 owner;
    public final FileInfo item;
    public final int position;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                OnItemClickListener listener = owner.listener;
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
                break;
            default:
                FileCompletionHandler func = owner.clickHandler;
                if (func != null) {
                    func.invoke(item, position);
                }
                break;
        }
    }
}
