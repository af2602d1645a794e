package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks2.ChannelItemBinding;
import app.bookmarks2.HistoryBinding;

import com.quadevik.player.app.widget.LpWheelText;

/**
 * Holds the wheel page's views; innerViews and photoViews are nested holders, not plain views.
 */
public final class WheelPageViews {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView imageC;
    public final ChannelItemBinding innerViews;
    public final HistoryBinding photoViews;
    public final FrameLayout bottomFrame;
    public final CardView card;
    public final LpWheelText wheelText;
    public final FrameLayout listFrame;
    public final RecyclerView list;
    /**
     * imageA to imageC share one type and order matters; nested holders are stored as given, not
     * unpacked.
     */
    public WheelPageViews(ConstraintLayout root, FrameLayout frame, ImageView imageA, ImageView imageB, ImageView imageC, ChannelItemBinding innerViews, HistoryBinding photoViews, FrameLayout bottomFrame, CardView card, LpWheelText wheelText, FrameLayout listFrame, RecyclerView list) {
        this.root = root;
        this.frame = frame;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.innerViews = innerViews;
        this.photoViews = photoViews;
        this.bottomFrame = bottomFrame;
        this.card = card;
        this.wheelText = wheelText;
        this.listFrame = listFrame;
        this.list = list;
    }
}
