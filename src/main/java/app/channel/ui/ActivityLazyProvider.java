/*
 * Supplies one of three objects for a channel-opening activity, chosen by the kind code fixed at
 * construction. Kind 0 reads the channel info from the launching intent, kind 1 inflates and binds
 * the browser bar layout, and any other kind builds a controller around the activity's binding.
 * Each invoke call repeats the work, so whatever wraps this provider must keep the result if one
 * shared instance is wanted.
 */
package app.channel.ui;

import com.quadevik.player.app.act.channel.ChannelInfo;
import com.quadevik.player.app.act.channel.LpCmmChannelOpenActivity;

import kotlin.jvm.functions.Function0;

import app.search.ui.BrowserBarController;
import app.ui.player.BrowserBarBinding;

public final class ActivityLazyProvider implements Function0 {
    public final LpCmmChannelOpenActivity activity;
    public final int kind;

    public ActivityLazyProvider(LpCmmChannelOpenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched; every other value, negatives included, falls through to the
        // controller.
        switch (kind){
            case 0:
                return this.provideChannelInfo(this.activity);
            case 1:
                return this.provideBrowserBarBinding(this.activity);
            default:
                return this.provideBrowserBarController(this.activity);
        }
    }

    private final ChannelInfo provideChannelInfo(LpCmmChannelOpenActivity activity) {
        // Yields null when the intent carries no extra under this key.
        return (ChannelInfo) activity.getIntent().getParcelableExtra("ik_channel_info");
    }

    private final BrowserBarBinding provideBrowserBarBinding(LpCmmChannelOpenActivity activity) {
        // Inflated without a parent and not attached, so the caller has to place the root view
        // itself.
        BrowserBarBinding binding = BrowserBarBinding.bind(activity.getLayoutInflater().inflate(2131559081, null, false));
        return binding;
    }

    private final BrowserBarController provideBrowserBarController(LpCmmChannelOpenActivity activity) {
        // The controller takes whatever the activity's binding holder returns, so it cannot be
        // requested before that binding can be supplied.
        return new BrowserBarController(activity, (BrowserBarBinding) activity.binding.getValue());
    }
}
