package app.ui.player;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.player.R;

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

    /**
     * Inflates a folder list page (activity_list_page): the bar container on top (header), the
     * list, and the "not found" row shown instead of an empty list.
     */
    public static ListPageViews inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_list_page, null, false);
        return new ListPageViews((ConstraintLayout) root, root.findViewById(R.id.fl_list_page_bar),
                root.findViewById(R.id.ll_list_page_empty), root.findViewById(R.id.rv_list_page));
    }
}
