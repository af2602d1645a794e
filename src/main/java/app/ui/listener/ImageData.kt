package app.ui.listener

import app.player2.MediaFile

/** An image opened in the image viewer: the picture counterpart of app.player2.VideoFile. */
class ImageData(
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
}
