/*
 * Holds an activity, a current index that starts at -1, and a CardViewHolder created with this
 * holder.
 */
package app.player2

import android.app.Activity

class PanelHolder(act: Activity) {

    val activity: Activity = act

    var currentIndex = -1

    val helper = CardViewHolder(this, act)
}
