package content

import android.net.Uri
import android.os.Bundle

/** Builds a [ContentPayload]: the content handed to a view, with its source, link and extras. */
interface ContentBuilder {
    fun build(): ContentPayload

    fun setExtras(bundle: Bundle?)

    fun setSource(i: Int)

    fun setLinkUri(uri: Uri?)
}
