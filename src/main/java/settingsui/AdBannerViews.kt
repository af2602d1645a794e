package settingsui

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * View binding of the main screen's settings drawer (layout_main_settings): the rows (privacy
 * options, privacy policy, terms, feedback, cache, video settings) and buttons (copy ID, feedback,
 * settings), the cache size and the version. Bound by MainActivityFunction (kind 0).
 */
class AdBannerViews(
    @JvmField val root: LinearLayout,
    @JvmField val btnCopyId: FrameLayout,
    @JvmField val btnFeedback: FrameLayout,
    @JvmField val btnSettings: FrameLayout,
    @JvmField val layoutCache: FrameLayout,
    @JvmField val layoutFeedback: FrameLayout,
    @JvmField val layoutGdpr: FrameLayout,
    @JvmField val layoutPp: FrameLayout,
    @JvmField val layoutTs: FrameLayout,
    @JvmField val layoutVideo: FrameLayout,
    @JvmField val countText: TextView,
    @JvmField val version: TextView,
)
