package app.download.ui

import android.view.LayoutInflater
import databinding.DownloadTabViews

/** Factories of the downloading tab; kind 0 inflates its views. */
class UtcTiming(val tab: DownloadTabView, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> DownloadTabViews.inflate(LayoutInflater.from(tab.act))
    }
}
