/*
 * Pairs a source URL with the file path its bytes are written to.
 */
package app.hls

internal class DownloadItem(val url: String, val outPath: String)
