/*
 * Drives a browser-style top bar that switches between showing the current link and an edit field
 * for typing. Clicks are wired at construction. A local receiver, added by register and removed by
 * unregister, updates the shown link. startLoading and finishLoading animate the progress bar. The
 * Go key is handled by SearchEditorActionListener, which calls back into showLinkView and the
 * listener.
 */
package app.search.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.deeplink.registerLocalReceiver
import app.deeplink.setDebouncedClickListener
import app.deeplink.unregisterLocalReceiver
import app.ui.player.BrowserBarBinding

class BrowserBarController(
    val activity: Activity,
    val binding: BrowserBarBinding
) {
    private var bookmarked = false
    private var receiverRegistered = false

    var listener: ChannelListFragment? = null
    var animator: ValueAnimator? = null
    /**
     * The action is built from the package name, so only broadcasts carrying this app-specific
     * action reach the receiver.
     */
    private val filterAction = lazy { "${activity.packageName}.URL_CHANGED" }
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents without a data string are ignored, and the current link text stays as it is.
            intent?.dataString?.let { setLinkText(it) }
        }
    }

    init {
        binding.ivClose.setDebouncedClickListener { activity.finish() }
        binding.ivTitleVip.setDebouncedClickListener { showLinkView() }
        binding.ivBookmarks.setDebouncedClickListener { setBookmarked(!bookmarked) }
        binding.vFrame.setDebouncedClickListener {
            binding.etBar.visibility = View.VISIBLE
            binding.etBar.requestFocus()
        }
        binding.etBar.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    /**
     * The flag turns repeated register or unregister calls into no-ops, so the receiver is never
     * added twice or removed when absent.
     */
    fun register() {
        if (receiverRegistered) return
        receiverRegistered = true
        activity.registerLocalReceiver(receiver, IntentFilter(filterAction.value))
    }

    fun unregister() {
        if (receiverRegistered) {
            receiverRegistered = false
            activity.unregisterLocalReceiver(receiver)
        }
    }

    fun setLinkText(link: String) {
        binding.tvLinkVis.text = link
    }

    fun setBookmarked(bookmarked: Boolean) {
        this.bookmarked = bookmarked
        binding.ivBookmarks.setImageResource(
            if (bookmarked) 2131755012 else 2131755011
        )
    }

    fun showLinkView() {
        binding.tvLinkVis.visibility = View.VISIBLE
        binding.ivBookmarks.visibility = View.VISIBLE
        // Hide the soft keyboard before leaving edit mode
        try {
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any exception here is only printed, so the edit field is still hidden below.
            manager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.etBar.visibility = View.GONE
    }

    // ===========================
    // Loading
    // ===========================
    fun startLoading() {
        // Listeners are removed before cancelling, so an older run can no longer write progress
        // once a new one starts.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        binding.pbLoad.visibility = View.VISIBLE
        // Progress climbs only from 0 to 30 over two seconds, then holds until finishLoading jumps
        // it to 100.
        animator = ValueAnimator.ofInt(0, 30).apply {
            duration = 2_000
            addUpdateListener {
                binding.pbLoad.progress = it.animatedValue as Int
            }
            start()
        }
    }

    fun finishLoading() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        binding.pbLoad.progress = 100
        // After half a second, DeferredViewAction in mode 0 hides the finished bar.
        binding.pbLoad.postDelayed(DeferredViewAction(this, 0), 500)
    }
}
