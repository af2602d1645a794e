package app.ui.player;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list page's root, header frame, row and recycler list.
 */
public final class ListPageViews {
    public final ConstraintLayout root;
    public final FrameLayout header;
    public final LinearLayout row;
    public final RecyclerView list;
    public ListPageViews(ConstraintLayout root, FrameLayout header, LinearLayout row, RecyclerView list) {
        this.root = root;
        this.header = header;
        this.row = row;
        this.list = list;
    }
}
