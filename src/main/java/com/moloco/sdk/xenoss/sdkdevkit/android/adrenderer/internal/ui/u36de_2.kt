package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import databinding.ActivitySearchBinding

/**
 * The app's click listeners in this package, by kind: 10 the search page's retry searches the
 * input again; 11 a landing page's Telegram address opens in the app that takes it.
 */
class u36de_2(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            10 -> {
                val binding = second as ActivitySearchBinding
                (first as LpCmmSearchActivity).performSearch(binding.etSearch.text.toString().trim(), "input")
            }
            else -> {
                val activity = first as Activity
                val address = (second as String).trim()
                val link = if (address.startsWith("http")) address else "https://t.me/" + address.removePrefix("@")
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
