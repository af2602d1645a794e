package dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.quadevik.player.R
import common.LocalVideo

/**
 * Options for one local video, shown from the bottom of the screen: delete it (listener is told
 * with the video) or cancel.
 */
class VideoOptionsDialog(activity: Activity, private val video: LocalVideo) : Dialog(activity) {

    var listener: ((LocalVideo) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_video_options, null, false)
        setContentView(root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        root.findViewById<TextView>(R.id.tv_video_name).text = video.name
        root.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            dismiss()
            listener?.invoke(video)
        }
        root.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
