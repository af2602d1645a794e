/*
 * Relays WebView progress and titles to a host chosen by kind. Kind 0 treats owner as a web view
 * binding and just sets its progress bar. Kind 1 treats owner as a WebViewHolder: progress drives
 * the browser bar of its host's FunWebActivity, and titles are stored on the holder before a
 * DispatchTask is posted to its host view. Titles for any kind other than 1 go only to the base
 * class.
 */
package app.ui.listener

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.dispatch2.DispatchTask
import databinding.ActivityWebViewBinding
import web.WebViewHolder
import com.quadevik.player.app.act.funwev.FunWebActivity

/** Web chrome client relaying page progress and title; [kind] selects which host receives them. */
class ProgressTitleChromeClient(val owner: Any, val kind: Int) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (kind) {
            0 -> { super.onProgressChanged(view, newProgress); (owner as ActivityWebViewBinding).progressBar.setProgress(newProgress) }
            else -> {
                // When the holder has no host, progress reaches only the base class and no bar
                // changes.
                super.onProgressChanged(view, newProgress)
                (owner as WebViewHolder).host?.let { p ->
                    val bar = (p.owner as FunWebActivity).getBrowserBar()
                    // At 100 or more the bar's own finishLoading takes over. Below that, any
                    // running animator loses its listeners and is cancelled, so it cannot keep
                    // updating the bar over the real value set below.
                    if (newProgress >= 100) bar.finishLoading()
                    else {
                        // Stop any running progress animation before showing the real progress
                        bar.animator?.let { animator -> animator.removeAllUpdateListeners(); animator.cancel() }
                        bar.animator = null
                        val binding = bar.binding
                        binding.pbLoad.visibility = View.VISIBLE
                        binding.pbLoad.setProgress(newProgress)
                    }
                }
            }
        }
    }
    override fun onReceivedTitle(view: WebView?, title: String?) {
        when (kind) {
            1 -> {
                super.onReceivedTitle(view, title)
                val holder = owner as WebViewHolder
                // A null title is stored as an empty string, so pageTitle never holds null.
                holder.pageTitle = title ?: ""
                // Posting queues the DispatchTask, built with the holder, title, view and code 8,
                // on the host view's message queue instead of running it inside this callback.
                holder.getHostView().post(DispatchTask(holder, title, view, 8))
            }
            else -> super.onReceivedTitle(view, title)
        }
    }
}
