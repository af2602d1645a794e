package com.applovin.impl

import app.download.ui.DownloadFragment
import app.download.ui.ListUpdater

/** Deferred action on [target] with three arguments; [kind] selects it. */
class ShowDownloadListsTask(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // The downloads page's reload is back: both lists and their counts in the tab titles go
            // to the page, if it is still there, with the empty view of tab index.
            else -> {
                val page = (target as ListUpdater).view() as DownloadFragment? ?: return
                page.updateTabTitle(0, (first as List<*>).size)
                page.updateTabTitle(1, (second as List<*>).size)
                @Suppress("UNCHECKED_CAST")
                page.showDownloadLists(first as List<Any>, index, second as List<Any>)
            }
        }
    }
}
