package model

/** A downloaded file as the downloaded list's row callback reads it. */
typealias MediaFileItem = DownloadRecord
