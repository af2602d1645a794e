package app.ui.player

import android.widget.FrameLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import settingsui.AdBannerViews

/**
 * View binding of the main screen (activity_main), bound by MainActivityFunction (kind 0): the
 * drawer root, the three tab buttons (home, search-browser, downloads), the settings drawer, the
 * downloads badge and the pager.
 */
class MainBinding(
    @JvmField val root: DrawerLayout,
    @JvmField val btnZip: FrameLayout,
    @JvmField val btnStartBrowser: FrameLayout,
    @JvmField val btnPasteBrowser: FrameLayout,
    @JvmField val layoutSetting: AdBannerViews,
    @JvmField val tvDc: TextView,
    @JvmField val pager: ViewPager2,
) {
    /** The root, under the name the drawer code uses. */
    val drawerLayout: DrawerLayout
        get() = root
}
