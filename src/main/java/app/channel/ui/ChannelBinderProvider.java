/*
 * Produces one of three values for a user-channel activity, chosen by the kind code. Kind 0
 * inflates the channel layout and looks up seven required child views, returning a binding that
 * holds them all or throwing when one is absent. Kind 1 creates a recommendation adapter, and any
 * other kind reads the is_click flag from the launching intent. Each invoke call repeats the work,
 * so a caller that wants a single instance must cache it.
 */
package app.channel.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.player.app.act.channel.LpUserChannelActivity;
import com.quadevik.player.app.widget.LexendTextView;

import kotlin.jvm.functions.Function0;

import views.ViewFinder;

import app.ui.player.UserChannelBinding;

public final class ChannelBinderProvider implements Function0 {
    public final int kind;
    public final LpUserChannelActivity activity;


    public ChannelBinderProvider(LpUserChannelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0: {
                // Inflated with no parent, so the root is detached; it is later cast to
                // FrameLayout, which requires the layout's root to be that type.
                View view = this.activity.getLayoutInflater().inflate(2131558445, null, false);
                // Remembers which child view is looked up, for the error message
                int missingId = 2131362520;
                // Lookups run in a fixed order and stop at the first null, and missingId is
                // updated before each one, so on failure it names exactly the first absent view.
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362520, view);
                if (imageView != null) {
                    missingId = 2131362611;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(2131362611, view);
                    if (frameLayout != null) {
                        missingId = 2131363037;
                        RecyclerView firstList = (RecyclerView) ViewFinder.findChildViewById(2131363037, view);
                        if (firstList != null) {
                            missingId = 2131363043;
                            RecyclerView secondList = (RecyclerView) ViewFinder.findChildViewById(2131363043, view);
                            if (secondList != null) {
                                missingId = 2131363616;
                                LexendTextView firstLabel = (LexendTextView) ViewFinder.findChildViewById(2131363616, view);
                                if (firstLabel != null) {
                                    missingId = 2131363671;
                                    LexendTextView secondLabel = (LexendTextView) ViewFinder.findChildViewById(2131363671, view);
                                    if (secondLabel != null) {
                                        missingId = 2131363680;
                                        TextView textView = (TextView) ViewFinder.findChildViewById(2131363680, view);
                                        if (textView != null) {
                                            // Reached only when all seven lookups succeed; the
                                            // views are passed in the order they were looked up.
                                            return new UserChannelBinding((FrameLayout) view, imageView, frameLayout, firstList,
                                                    secondList, firstLabel, secondLabel, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on the first null lookup; getResourceName turns the id into its resource
                // name for the message, and it throws instead if the id is not a known resource.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1:
                // A new adapter on every call, handed the activity's disposables container rather
                // than one of its own.
                RecommendChannelAdapter adapter = new RecommendChannelAdapter(this.activity.disposables);
                return adapter;
            default:
                // Defaults to true when the intent has no is_click extra; the result is boxed, so
                // callers receive a Boolean.
                return this.activity.getIntent().getBooleanExtra("is_click", true);
        }
    }
}
