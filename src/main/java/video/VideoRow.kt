package video

import android.view.View

/**
 * A row whose layout is redone when a refresh is posted for it (HideProgressTask kind 12); [view]
 * is what it shows.
 */
class VideoRow(@JvmField val view: View) {
    companion object {
        @JvmStatic
        fun refresh(row: VideoRow) {
            row.view.requestLayout()
        }
    }
}
