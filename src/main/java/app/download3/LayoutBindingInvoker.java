/*
 * A callback for a DownloadPanel. Action 0 inflates a layout and binds four required children into
 * a BannerItemViews. Any other action refreshes the panel's state. The lookups run in order and
 * stop at the first view that is absent.
 */
package app.download3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.player.BannerItemViews;
import views.ViewFinder;

public final class LayoutBindingInvoker implements Function0 {
    public final int action;
    public final DownloadPanel owner;

    public LayoutBindingInvoker(DownloadPanel owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                // A null parent with attach false returns the layout's own root view, not attached
                // to any parent.
                View root = LayoutInflater.from(owner.getContext()).inflate(2131559087, null, false);
                // missingId is moved forward before each lookup, so the exception reports the
                // first child not found; for example, the text view's ID when only that view is
                // absent.
                int missingId = 2131362108;
                FrameLayout firstFrame = (FrameLayout) ViewFinder.findChildViewById(2131362108, root);
                if (firstFrame != null) {
                    missingId = 2131362207;
                    FrameLayout secondFrame = (FrameLayout) ViewFinder.findChildViewById(2131362207, root);
                    if (secondFrame != null) {
                        missingId = 2131362528;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362528, root);
                        if (imageView != null) {
                            missingId = 2131363656;
                            TextView textView = (TextView) ViewFinder.findChildViewById(2131363656, root);
                            if (textView != null) {
                                // The root itself is cast to LinearLayout and passed fourth,
                                // between the image and the text view.
                                return new BannerItemViews(firstFrame, secondFrame, imageView, (LinearLayout) root, textView);
                            }
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // Every action other than 0 lands here and returns Unit, so the Function0 always
                // yields a value.
                owner.refreshState();
                return Unit.INSTANCE;
        }
    }
}
