package com.quadevik.player.ad.platform

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.ad.AdCountdownTask
import app.ad.AdLayoutListener
import app.ad.AdPlatformRegistry
import app.ads.admob.ListenerProxy
import app.ui.player.SearchItemViews

/**
 * The full-screen in-house ad screen: it shows the native ad registered under the "pack_key"
 * extra, counts down [DEFAULT_SECONDS] seconds and then offers the close button. Leaving the
 * screen reports the ad closed.
 */
class LpAdActivity : AppCompatActivity() {
    lateinit var binding: ActivityLpAdBinding

    /** Set once the screen is finishing; the countdown stops posting ticks. */
    @Volatile
    var finished = false

    /** The countdown reached 0, so the screen may be closed. */
    var closeEnabled = false

    private var proxy: ListenerProxy? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val key = intent.getStringExtra("pack_key")
        val registered = if (key == null) null else AdPlatformRegistry.registry[key] as ListenerProxy?
        if (registered == null) {
            // Nothing to show (for example the process was restarted): the screen closes at once.
            finished = true
            finish()
            return
        }
        proxy = registered
        binding = ActivityLpAdBinding.inflate(layoutInflater)
        // The content is laid out under the status bar, which the layout listener allows for.
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(binding.root)
        val views = SearchItemViews(binding.root, binding.adContainer, binding.close, binding.topBar, binding.countdown)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener(true, this, views, binding.root.paddingTop > 0)
        )
        binding.close.setOnClickListener { finish() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back works only once the countdown is over, like the close button.
                if (closeEnabled) finish()
            }
        })
        binding.countdown.text = DEFAULT_SECONDS.toString()
        registered.render(this, binding.adContainer)
        Thread(AdCountdownTask(DEFAULT_SECONDS, this)).start()
    }

    /** The countdown reached 0: the close button is showing and back closes the screen. */
    fun onCountdownFinished() {
        closeEnabled = true
    }

    override fun onDestroy() {
        finished = true
        proxy?.close()
        proxy = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_SECONDS = 5

        /** The height of the system status bar in pixels, 0 where the system gives none. */
        @JvmStatic
        fun getStatusBarHeight(): Int {
            val resources = Resources.getSystem()
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }
    }
}
