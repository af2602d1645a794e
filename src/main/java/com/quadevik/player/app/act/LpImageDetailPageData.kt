package com.quadevik.player.app.act

import app.ui.listener.ImageData
import model.LpImageInfo

/** The image the viewer opens: what its opener handed over in LpImageDetailActivity.detailPrefs. */
object LpImageDetailPageData {
    @JvmStatic
    fun getInstance(): LpImageInfo? = when (val data = LpImageDetailActivity.detailPrefs) {
        is LpImageInfo -> data
        is ImageData -> LpImageInfo(data.name, data.url, data.platform, 0, data.fileInfo)
        else -> null
    }
}
