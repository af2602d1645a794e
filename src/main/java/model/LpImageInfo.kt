package model

import cloud.model.FileInfo

/**
 * What the image viewer shows: the title, where the picture is loaded from (set again once a
 * download or an address lookup gives a better one), the platform, the media type (1: a picture
 * that can't be downloaded) and the shared file it comes from, when known.
 */
class LpImageInfo(
    val title: String,
    url: String,
    val platform: String,
    val mediaType: Int,
    val fileInfo: FileInfo?
) {
    var url: String = url
        private set

    fun updateUrl(url: String) {
        this.url = url
    }
}
