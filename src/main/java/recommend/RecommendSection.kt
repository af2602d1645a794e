package recommend

import android.app.Activity

/** The recommended-channels section of a channel page, shown in [activity]. */
class RecommendSection(@JvmField val activity: Activity)
