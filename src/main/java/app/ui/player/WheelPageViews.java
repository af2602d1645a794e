/*
 * Collects a wheel page's views into one holder: a constraint root, an ad frame, three icons, two
 * nested binding holders, a search frame, a card, an LpWheelText and a list inside its own frame.
 */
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
 * Holds the wheel page's views; layoutChannel and layoutHistory are nested holders, not plain views.
 */
public final class WheelPageViews {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView ivAdd;
    public final ImageView ivSetting;
    public final ImageView ivVip;
    public final ChannelItemBinding layoutChannel;
    public final HistoryBinding layoutHistory;
    public final FrameLayout layoutSearch;
    public final CardView layoutVipBanner;
    public final LpWheelText wheelText;
    public final FrameLayout listFrame;
    public final RecyclerView recyclerView;
    /**
     * The three icons share one type and order matters; nested holders are stored as given, not
     * unpacked.
     */
    public WheelPageViews(ConstraintLayout root, FrameLayout frame, ImageView imageA, ImageView imageB, ImageView imageC, ChannelItemBinding innerViews, HistoryBinding photoViews, FrameLayout bottomFrame, CardView card, LpWheelText wheelText, FrameLayout listFrame, RecyclerView list) {
        this.root = root;
        // Parameter names differ from the fields: frame fills adContainer, bottomFrame fills
        // layoutSearch and card fills layoutVipBanner.
        this.adContainer = frame;
        // imageA, imageB and imageC map to ivAdd, ivSetting and ivVip in that order.
        this.ivAdd = imageA;
        this.ivSetting = imageB;
        this.ivVip = imageC;
        this.layoutChannel = innerViews;
        // The parameter named photoViews is the HistoryBinding and becomes layoutHistory.
        this.layoutHistory = photoViews;
        this.layoutSearch = bottomFrame;
        this.layoutVipBanner = card;
        this.wheelText = wheelText;
        this.listFrame = listFrame;
        this.recyclerView = list;
    }
}
