package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a grid screen's root, cover image, the frame around the grid and the grid list itself.
 */
public final class GridViews {
    public final FrameLayout root;
    public final ImageView coverImage;
    public final FrameLayout gridFrame;
    public final RecyclerView gridList;
    public GridViews(FrameLayout root, ImageView coverImage, FrameLayout gridFrame, RecyclerView gridList) {
        this.root = root;
        this.coverImage = coverImage;
        this.gridFrame = gridFrame;
        this.gridList = gridList;
    }
}
