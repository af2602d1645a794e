package com.google.firebase.messaging

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * View binding of the player's loading panel (layout_loading): [ழ] its root, [㣑] the acceleration
 * card, [㰄] the acceleration button and [㙶] the replay text.
 */
class u18d0_2(
    @JvmField val ழ: LinearLayout,
    @JvmField val 㣑: FrameLayout,
    @JvmField val 㰄: FrameLayout,
    @JvmField val 㙶: TextView,
) {
    val root: LinearLayout get() = ழ
}
