package com.quadevik.player.ad.platform

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadevik.player.R

/** The views of activity_lp_ad, and the handler the countdown posts its ticks to. */
class ActivityLpAdBinding private constructor(
    val root: FrameLayout,
    val adContainer: FrameLayout,
    val topBar: LinearLayout,
    val countdown: TextView,
    val close: ImageView
) {
    val handler: Handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLpAdBinding {
            val root = inflater.inflate(R.layout.activity_lp_ad, null, false) as FrameLayout
            return ActivityLpAdBinding(
                root,
                root.findViewById(R.id.ad_container),
                root.findViewById(R.id.ad_top_bar),
                root.findViewById(R.id.ad_countdown),
                root.findViewById(R.id.ad_close)
            )
        }
    }
}
