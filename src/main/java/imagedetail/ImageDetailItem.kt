package imagedetail

import app.ui.listener.ImageData
import meta.FileMeta

/**
 * A local image file handed to the image viewer: its [path], name, size, time, type and [title],
 * how it was opened ([openType], 1 for a downloaded file) and what is known of the file ([meta]).
 */
class ImageDetailItem(
    path: String,
    fileName: String,
    size: Long,
    modifiedTime: Long,
    mimeType: String,
    @JvmField val title: String
) : ImageData(fileName, path, size, modifiedTime, mimeType, "") {

    var openType: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    @JvmField
    var meta: FileMeta? = null
}
