package anim

import android.animation.Animator
import android.app.Dialog

/** Listener of a dialog's one-shot animation; kind 1 closes the dialog once the animation ends. */
class DialogAnimatorListener(val dialog: Dialog, val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> if (dialog.isShowing) dialog.dismiss()
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
