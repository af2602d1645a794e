package app.transfer

import app.bookmarks2.LabelRequest
import cloud.model.FileInfo
import model.DownloadRecord

/**
 * What a download-address lookup leads to, by kind. 1, the file dialog's download: [first] is the
 * net-disk file, [second] the LabelRequest with its owner (root), share link (linkId) and platform.
 * The address becomes the file's download record (waiting, 2), which is given back to be queued;
 * without an address ("") there is nothing to download: the user is told and null comes back.
 */
class DownloadCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> {
            val url = value as String? ?: ""
            if (url.isEmpty()) {
                com.bumptech.glide.u36de_2.ᩌ(com.quadevik.player.R.string.sweepb_download_address_failed)
                null
            } else {
                val file = first as FileInfo
                val request = second as LabelRequest
                val meta = file.fileMeta
                val owner = request.root as String?
                DownloadRecord(
                    0, System.currentTimeMillis(), meta?.name, file.fileId, url, meta?.size ?: 0L, "",
                    file.remoteFlags, file.localFlags, meta?.thumbnailUrl, 2, request.linkId, owner, owner,
                    0, "", 0, meta?.mimeType, 0L, request.platform
                )
            }
        }
    }
}
