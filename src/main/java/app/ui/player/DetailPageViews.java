/*
 * Bundles the 35 views of a detail page into one holder, so page code reads each view from a named
 * final field. The constructor takes every view in one long positional list and assigns each to
 * the field of the same name; nothing is inflated, checked or changed here. Many parameters share
 * a type, so the compiler cannot catch two swapped arguments of the same kind.
 */
package app.ui.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.player.app.widget.LexendTextView;
import com.quadevik.player.app.widget.ShadowLayout;
import com.quadevik.player.app.widget.SubsClipFrameLayout;

public final class DetailPageViews {
    /**
     * The root is typed as ConstraintLayout, so whatever builds this holder must pass a page root
     * of that type.
     */
    public final ConstraintLayout root;
    public final ImageView posterImage;
    public final ImageView logoImage;
    /**
     * Stored as SubsClipFrameLayout rather than a plain frame so that type's own members stay
     * reachable without a cast.
     */
    public final SubsClipFrameLayout subsClipFrame;
    /**
     * Five plain FrameLayout fields follow; the constructor takes them in this same order, and a
     * swap between any two still compiles.
     */
    public final FrameLayout contentFrame;
    public final FrameLayout headerFrame;
    public final FrameLayout footerFrame;
    public final FrameLayout bodyFrame;
    public final FrameLayout actionFrame;
    public final ConstraintLayout infoLayout;
    /**
     * dividerTop, dividerMiddle, dividerBottom, overlayView, touchArea and spacerView are typed
     * only as View, so any view subclass is accepted for them.
     */
    public final View dividerTop;
    public final ScrollView scrollView;
    public final ShadowLayout shadowLayout;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final View overlayView;
    public final View touchArea;
    /**
     * The text fields mix TextView and LexendTextView; synopsisText and castText require a
     * LexendTextView, while the plain ones accept any TextView.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView yearText;
    public final TextView genreText;
    public final TextView ratingText;
    public final LexendTextView synopsisText;
    public final LexendTextView castText;
    public final TextView durationText;
    public final TextView releaseText;
    public final TextView directorText;
    public final TextView countryText;
    public final TextView languageText;
    public final TextView tagText;
    /**
     * The four action labels are all LexendTextView and adjacent in the parameter list, so their
     * meaning rests only on the order the caller passes them.
     */
    public final LexendTextView playText;
    public final LexendTextView downloadText;
    public final LexendTextView shareText;
    public final LexendTextView favoriteText;
    public final View spacerView;
    /**
     * Every field is final, so a holder cannot be pointed at other views later; a rebuilt page
     * needs a new holder.
     */
    public DetailPageViews(ConstraintLayout root, ImageView posterImage, ImageView logoImage, SubsClipFrameLayout subsClipFrame, FrameLayout contentFrame, FrameLayout headerFrame, FrameLayout footerFrame, FrameLayout bodyFrame, FrameLayout actionFrame, ConstraintLayout infoLayout, View dividerTop, ScrollView scrollView, ShadowLayout shadowLayout, View dividerMiddle, View dividerBottom, View overlayView, View touchArea, TextView titleText, TextView subtitleText, TextView yearText, TextView genreText, TextView ratingText, LexendTextView synopsisText, LexendTextView castText, TextView durationText, TextView releaseText, TextView directorText, TextView countryText, TextView languageText, TextView tagText, LexendTextView playText, LexendTextView downloadText, LexendTextView shareText, LexendTextView favoriteText, View spacerView) {
        this.root = root;
        this.posterImage = posterImage;
        this.logoImage = logoImage;
        this.subsClipFrame = subsClipFrame;
        this.contentFrame = contentFrame;
        this.headerFrame = headerFrame;
        this.footerFrame = footerFrame;
        this.bodyFrame = bodyFrame;
        this.actionFrame = actionFrame;
        this.infoLayout = infoLayout;
        this.dividerTop = dividerTop;
        this.scrollView = scrollView;
        this.shadowLayout = shadowLayout;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.overlayView = overlayView;
        this.touchArea = touchArea;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.yearText = yearText;
        this.genreText = genreText;
        this.ratingText = ratingText;
        this.synopsisText = synopsisText;
        this.castText = castText;
        this.durationText = durationText;
        this.releaseText = releaseText;
        this.directorText = directorText;
        this.countryText = countryText;
        this.languageText = languageText;
        this.tagText = tagText;
        this.playText = playText;
        this.downloadText = downloadText;
        this.shareText = shareText;
        this.favoriteText = favoriteText;
        this.spacerView = spacerView;
    }
}
