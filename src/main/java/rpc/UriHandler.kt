package rpc

import android.net.Uri

/** Handles a link; rebuildingTabs is true while its tabs are being rebuilt. */
interface UriHandler {
    var rebuildingTabs: Boolean

    fun handleUri(uri: Uri)
}
