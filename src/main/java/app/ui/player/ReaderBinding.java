package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_bookmarks_list: back button, search bar, top bar and the bookmark list. */
public final class ReaderBinding {
    public final FrameLayout root;
    public final ImageView ivBack;
    public final LinearLayout llSearch;
    public final FrameLayout flTopLayout;
    public final RecyclerView rvBookmarkList;

    public ReaderBinding(FrameLayout root, ImageView ivBack, LinearLayout llSearch, FrameLayout flTopLayout,
            RecyclerView rvBookmarkList) {
        this.root = root;
        this.ivBack = ivBack;
        this.llSearch = llSearch;
        this.flTopLayout = flTopLayout;
        this.rvBookmarkList = rvBookmarkList;
    }
}
