package app.ui.listener

import app.player2.AnalyticsParams
import app.player2.MediaFile
import app.player2.NavPage
import cloud.model.FileInfo

/** An image opened in the image viewer: the picture counterpart of app.player2.VideoFile. */
open class ImageData(
    name: String,
    path: String,
    size: Long,
    dateModified: Long,
    mimeType: String,
    platform: String
) : MediaFile(name, path, size, dateModified, mimeType, platform) {

    /** Where the picture is loaded from. */
    val url: String
        get() = path

    /** The opener's index (selectedIndex), as the image callers name it. */
    var type: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    /** The page the picture was opened from (parentFolder). */
    var source: NavPage?
        get() = parentFolder
        set(value) {
            parentFolder = value
        }

    /** The shared file the picture is, when it is one: the viewer looks its address up by it. */
    var fileInfo: FileInfo? = null

    /** The analytics parameters sent with the picture (reportParams). */
    var analytics: AnalyticsParams?
        get() = reportParams
        set(value) {
            reportParams = value
        }
}
