package app.main

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.quadevik.player.app.LpMainActivity

/**
 * The settings drawer is locked closed so that no swipe opens it (the settings button does); while
 * it is open it is unlocked, so that a swipe or a tap outside closes it, and it is locked again
 * once closed.
 */
class DrawerStateListener(private val activity: LpMainActivity) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerOpened(drawerView: View) {
        activity.mainBinding().root.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.mainBinding().root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}
