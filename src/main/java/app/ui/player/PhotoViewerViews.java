/*
 * Holds a photo viewer's views: a constraint root, a CircleProgressView, five image views, a
 * frame, a PhotoView and a counter text, all fixed at construction.
 */
package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.quadevik.player.app.widget.CircleProgressView;

public final class PhotoViewerViews {
    public final ConstraintLayout root;
    public final CircleProgressView progressView;
    /**
     * image1 to image5 are interchangeable by type, so their meaning rests only on the position in
     * which the caller passes them.
     */
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final FrameLayout frame;
    /**
     * Kept as PhotoView so its zoom methods are reachable without a cast.
     */
    public final PhotoView photoView;
    public final TextView counterText;
    public PhotoViewerViews(ConstraintLayout root, CircleProgressView progressView, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, FrameLayout frame, PhotoView photoView, TextView counterText) {
        this.root = root;
        this.progressView = progressView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.frame = frame;
        this.photoView = photoView;
        this.counterText = counterText;
    }
}
