/*
 * A MediaFile that adds video resolution and duration, plus a selection flag and a last-played
 * value.
 */
package app.player2

class VideoFile(
    name: String,
    path: String,
    var resolution: String,
    size: Long,
    var duration: Long,
    dateModified: Long,
    mimeType: String,
    platform: String
) : MediaFile(name, path, size, dateModified, mimeType, platform) {

    var selected: Boolean = false
    var lastPlayed: Long = 0L
}
