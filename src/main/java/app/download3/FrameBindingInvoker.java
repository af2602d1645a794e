/*
 * A no-argument callback whose action code picks its job. Action 0 inflates a layout with no
 * parent and looks up three required children in a fixed order, returning a FrameLayoutBinding
 * when all are present. Every other action cancels the owning dialog and returns Unit.
 */
package app.download3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.player.FrameLayoutBinding;
import views.ViewFinder;

public final class FrameBindingInvoker implements Function0 {
    public final int action;
    public final VideoDialog owner;

    public FrameBindingInvoker(VideoDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                View root = LayoutInflater.from(owner.getContext()).inflate(2131558662, null, false);
                // missingId always holds the ID of the lookup in progress, so a null result throws
                // naming exactly that view; for example, an absent image reports the second ID.
                int missingId = 2131362069;
                FrameLayout firstFrame = (FrameLayout) ViewFinder.findChildViewById(2131362069, root);
                if (firstFrame != null) {
                    missingId = 2131362527;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362527, root);
                    if (imageView != null) {
                        missingId = 2131362594;
                        FrameLayout secondFrame = (FrameLayout) ViewFinder.findChildViewById(2131362594, root);
                        if (secondFrame != null) {
                            // The root is cast to FrameLayout, so the layout's top view must be
                            // one.
                            return new FrameLayoutBinding((FrameLayout) root, firstFrame, imageView, secondFrame);
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Action 1 and the default branch do the same thing: cancel the owner and return Unit.
            case 1:
                owner.cancel();
                return Unit.INSTANCE;
            default:
                owner.cancel();
                return Unit.INSTANCE;
        }
    }
}
