package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.player.R

/** View binding of activity_history: the back and delete-all buttons and the history list. */
class ActivityHistoryBinding private constructor(
    val root: LinearLayout,
    val ivBack: ImageView,
    val ivAllDelete: ImageView,
    val rvHistory: RecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHistoryBinding =
            bind(inflater.inflate(R.layout.activity_history, null, false))

        @JvmStatic
        fun bind(root: View): ActivityHistoryBinding {
            var id = R.id.iv_back
            val ivBack = root.findViewById<ImageView>(id)
            if (ivBack != null) {
                id = R.id.iv_all_delete
                val ivAllDelete = root.findViewById<ImageView>(id)
                if (ivAllDelete != null) {
                    id = R.id.rv_history
                    val rvHistory = root.findViewById<RecyclerView>(id)
                    if (rvHistory != null) {
                        return ActivityHistoryBinding(root as LinearLayout, ivBack, ivAllDelete, rvHistory)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
