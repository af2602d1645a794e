/*
 * Shows or hides an empty-state layout held in a CardItemViews binding, which is created through
 * LazyFactory rather than when the controller is built.
 */
package app.feed.cards

import android.app.Activity
import android.view.View
import app.ui.player.CardItemViews
import lazyinit.LazyFactory

class EmptyViewController(act: Activity) {
    val activity = act
    val emptyBinding = LazyFactory.create { androidx.activity.u36de_2(this, 13).invoke() as CardItemViews }
    var callback: PageLambda? = null
    /**
     * True maps to VISIBLE and false to GONE, so a hidden empty layout takes no space.
     */
    fun setEmptyVisible(visible: Boolean) {
        emptyBinding.value.layoutEmpty.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
