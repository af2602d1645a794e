/*
 * Shows a centered confirm dialog whose title, message and two button labels come from the
 * constructor and are applied in onCreate. Each button passes its click to ConfirmClickAction with
 * this dialog and its own index. The view holding rightText gets 0 and the one holding leftText
 * gets 1.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.deeplink.setDebouncedClickListener
import com.google.firebase.messaging.u1f40_2
import com.quadevik.player.app.widget.LexendTextView
import dialogbase.FileDownloadTask

class ConfirmDialog : FileDownloadTask {

    val title: String
    val message: String
    val leftText: String
    val rightText: String

    /**
     * This nullable callback is kept for outside code; nothing in this class reads it.
     */
    var onAction: (() -> Unit)? = null

    constructor(context: Context, title: String, leftText: String, rightText: String, message: String): super(
        context
    ) {
        this.title = title
        this.leftText = leftText
        this.rightText = rightText
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = u1f40_2.㟐(LayoutInflater.from(dialogContext))
        val view = binding.㣑 as FrameLayout
        setContentView(Gravity.CENTER, view)
        val tvDelete = binding.㙶 as TextView
        tvDelete.setDebouncedClickListener(ConfirmClickAction(this, 0))
        val tvCancel = binding.ழ as TextView
        tvCancel.setDebouncedClickListener(ConfirmClickAction(this, 1))
        val tvTitle = binding.㟐 as LexendTextView
        // An empty title sets the view to GONE, so it takes no space, rather than showing blank
        // text.
        if(title.isEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
        }
        val tvContent = binding.㰄 as TextView
        tvContent.text = message
        // leftText goes to tvCancel (index 1) and rightText to tvDelete (index 0).
        tvCancel.text = leftText
        tvDelete.text = rightText
    }
}
