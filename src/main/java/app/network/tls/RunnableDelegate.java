/*
 * Task that, whatever its kind, calls refresh on the CardViewHolder it was given when run. Both
 * kind branches behave the same.
 */
package app.network.tls;

import androidx.work.CardViewHolder;

import task.Task;

public final class RunnableDelegate implements Task {
    public final int kind;
    public final CardViewHolder target;

    public RunnableDelegate(CardViewHolder cardViewHolder, int type) {
        this.kind = type;
        this.target = cardViewHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.refresh();
                return;
            default:
                this.target.refresh();
                return;
        }
    }
}
