package app.ui.player

import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Binding of layout activity_user_channel_info, the channel page: the address bar (browserBar) over
 * the channel's content (channelContent), both in layoutRow. Its view lookups are done by the
 * page's own provider, which inflates the layout.
 */
class ChannelInfoBinding(
    @JvmField val root: FrameLayout,
    @JvmField val channelContent: FrameLayout,
    @JvmField val browserBar: BrowserBarBinding,
    @JvmField val layoutRow: LinearLayout,
)
