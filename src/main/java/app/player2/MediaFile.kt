/*
 * Common fields for a media entry, plus its parent folder, selected index and analytics params.
 */
package app.player2

abstract class MediaFile(
    val name: String,
    var path: String,
    val size: Long,
    val dateModified: Long,
    val mimeType: String,
    val platform: String
) {
    var parentFolder: NavPage? = null
    var selectedIndex: Int = 0
    var reportParams: AnalyticsParams? = null
}
