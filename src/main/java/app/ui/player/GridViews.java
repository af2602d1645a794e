package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list page's root, its delete-all button, its play-all frame and the list itself.
 */
public final class GridViews {
    public final FrameLayout root;
    public final ImageView ivAllDelete;
    public final FrameLayout layoutPlayall;
    public final RecyclerView gridList;
    public GridViews(FrameLayout root, ImageView ivAllDelete, FrameLayout layoutPlayall, RecyclerView gridList) {
        this.root = root;
        this.ivAllDelete = ivAllDelete;
        this.layoutPlayall = layoutPlayall;
        this.gridList = gridList;
    }
}
