/*
 * Provides one confirmation dialog class with three layouts, and the constructor that runs picks
 * the layout. An Activity gives the animation layout, a String message gives a text confirmation,
 * and a VideoInfo gives a delete confirmation. Each constructor sets mode and payload together.
 * onCreate then branches on mode to build the views and attach click listeners, each given this
 * dialog plus a kind index. Callers such as MenuItemClickListener store a callback in
 * pendingCallback before calling show().
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import anim.DialogAnimatorListener
import app.deeplink.MediaExtensionsKt
import base.UtcTiming
import databinding.AnimationDialogBinding
import databinding.DeleteDialogBinding
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import model.VideoInfo
import views.ViewFinder

class ConfirmDialog2 : UtcTiming {
    /**
     * Stays null unless a caller assigns it; for the delete flow, MenuItemClickListener stores the
     * menu's legacyBinding here.
     */
    @JvmField
    var pendingCallback: Any? = null

    /** The confirm action, as some callers name pendingCallback. */
    var onConfirm: Any?
        get() = pendingCallback
        set(value) { pendingCallback = value }

    // 0 = animation, 1 = text confirmation, 2 = delete confirmation
    @JvmField
    val mode: Int

    /**
     * Its type follows mode: a lazy binding holder in mode 0, the message String in mode 1, the
     * VideoInfo in mode 2. Each constructor sets both fields, so the casts in onCreate match.
     */
    @JvmField
    val payload: Any?

    constructor(activity: Activity) : super(activity) {
        this.mode = 0
        // Wraps the binding factory in a lazy holder, and onCreate reads the binding through
        // getValue() on that holder.
        this.payload = LazyFactory.lazy(androidx.activity.u36de_2(this, 25))
    }

    constructor(context: Context, source: VideoInfo) : super(context) {
        this.mode = 2
        this.payload = source
    }

    constructor(context: Context, message: String) : super(context) {
        this.mode = 1
        this.payload = message
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        when (this.mode) {
            0 -> {
                super.onCreate(savedInstanceState)
                val lazyBinding = this.payload as LazyValue2<*>
                val root = (lazyBinding.getValue() as AnimationDialogBinding).root
                setContent(17, root)
                val animationView = (lazyBinding.getValue() as AnimationDialogBinding).animation
                val listener = DialogAnimatorListener(this, 1)
                animationView.addAnimatorListener(listener)
                return
            }

            1 -> {
                super.onCreate(savedInstanceState)
                val binding = com.google.firebase.messaging.u1f40_2.㟐(LayoutInflater.from(this.dialogContext))
                val root = binding.㣑 as FrameLayout
                setContent(17, root)
                val tvDelete = binding.㙶 as TextView
                // Kind 0 marks the delete view and kind 1 the cancel view, the same split the
                // delete layout uses with its own listener class.
                MediaExtensionsKt.setOnSafeClick(tvDelete, TextConfirmClickListener(this, 0))
                val tvCancel = binding.ழ as TextView
                MediaExtensionsKt.setOnSafeClick(tvCancel, TextConfirmClickListener(this, 1))
                (binding.㰄 as TextView).text = this.payload as String
                return
            }

            else -> {
                super.onCreate(savedInstanceState)
                val inflate = LayoutInflater.from(this.dialogContext).inflate(2131558654, null, false)
                // missingId is set to each view's ID just before that view is looked up, so the
                // exception names the first view that is missing. For example, if the cancel view
                // is found but the delete view is not, missingId is 2131363626 at the throw.
                var missingId = 2131363612
                val tvCancel = ViewFinder.findChildViewById(2131363612, inflate) as TextView?
                if (tvCancel != null) {
                    missingId = 2131363626
                    val tvDelete = ViewFinder.findChildViewById(2131363626, inflate) as TextView?
                    if (tvDelete != null) {
                        val root = inflate as FrameLayout
                        DeleteDialogBinding(root, tvCancel, tvDelete)
                        setContent(17, root)
                        // Listeners are attached only after both views are confirmed present.
                        MediaExtensionsKt.setOnSafeClick(tvDelete, DeleteConfirmClickListener(this, 0))
                        MediaExtensionsKt.setOnSafeClick(tvCancel, DeleteConfirmClickListener(this, 1))
                        return
                    }
                }
                val resourceName = inflate.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
