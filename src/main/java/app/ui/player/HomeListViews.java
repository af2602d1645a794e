/*
 * Holds the views of a home page built around two HTSuperScrollerLayout instances, with three
 * images, five frames, a row, four RecyclerViews and three text views. Besides the view references
 * it owns one Handler bound to the main looper, created when the holder is built, so code holding
 * this object can post work to the UI thread.
 */
package app.ui.player;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import githu.ab12.scroller.HTSuperScrollerLayout;

public final class HomeListViews {
    /**
     * scrollerLayout and secondScroller share a type; the constructor takes them first and
     * fifteenth, so keep those positions when adding parameters.
     */
    public final HTSuperScrollerLayout scrollerLayout;
    public final ImageView topImage;
    public final ImageView middleImage;
    public final ImageView bottomImage;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final FrameLayout frameFour;
    public final FrameLayout frameFive;
    public final LinearLayout listRow;
    /**
     * Four RecyclerViews arrive as consecutive arguments of one type, so a swapped pair compiles
     * and points a field at the wrong list.
     */
    public final RecyclerView recyclerTop;
    public final RecyclerView recyclerMiddle;
    public final RecyclerView recyclerBottom;
    public final RecyclerView recyclerExtra;
    public final HTSuperScrollerLayout secondScroller;
    public final TextView headerText;
    public final TextView footerText;
    public final TextView hintText;
    /**
     * Built from Looper.getMainLooper(), so runnables posted here run on the UI thread even when
     * the holder is created on another thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // extraRow is accepted but not kept.
    public HomeListViews(HTSuperScrollerLayout scrollerLayout, ImageView topImage, ImageView middleImage, ImageView bottomImage, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive, LinearLayout listRow, RecyclerView recyclerTop, RecyclerView recyclerMiddle, RecyclerView recyclerBottom, RecyclerView recyclerExtra, HTSuperScrollerLayout secondScroller, LinearLayout extraRow, TextView headerText, TextView footerText, TextView hintText) {
        this.scrollerLayout = scrollerLayout;
        this.topImage = topImage;
        this.middleImage = middleImage;
        this.bottomImage = bottomImage;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.listRow = listRow;
        this.recyclerTop = recyclerTop;
        this.recyclerMiddle = recyclerMiddle;
        this.recyclerBottom = recyclerBottom;
        this.recyclerExtra = recyclerExtra;
        this.secondScroller = secondScroller;
        this.headerText = headerText;
        this.footerText = footerText;
        this.hintText = hintText;
    }
}
