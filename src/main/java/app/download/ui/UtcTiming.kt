package app.download.ui

import android.view.LayoutInflater
import databinding.DownloadTabViews

/** Factories of the downloading tab; kind 0 inflates its views (layout_download_ing). */
class UtcTiming(val tab: DownloadTabView, val kind: Int) : () -> DownloadTabViews {
    override fun invoke(): DownloadTabViews = DownloadTabViews.inflate(LayoutInflater.from(tab.act))
}
