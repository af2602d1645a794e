package com.quadevik.player.app.touch

import android.widget.LinearLayout
import android.widget.TextView
import com.quadevik.player.app.widget.LexendTextView

/**
 * The views of the seek indicator shown while a horizontal drag moves the position
 * (layout_touch_progress): the target time and the offset from where the drag began.
 */
class TouchProgressHolder {
    lateinit var root: LinearLayout
    lateinit var horizontalPlayTime: LexendTextView
    lateinit var horizontalPlayTimeMore: TextView
}
