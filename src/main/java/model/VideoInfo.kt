package model

/**
 * A video the user imported from the device: a row of table_import_data (id, path, name, size,
 * duration, resolution, time). The file is the app's own copy at [path]; [time] is when it was
 * imported. Callers also read the path as [url] and [thumbnailUrl] (the cover is taken from the
 * file itself), the name as [title], the size as [sizeBytes] and the import time as [publishedAt].
 */
class VideoInfo(
    val id: Int,
    path: String?,
    name: String?,
    val size: Long,
    val duration: Long,
    resolution: String?,
    val time: Long,
) {
    val path: String = path ?: ""

    var name: String = name ?: ""

    val resolution: String = resolution ?: ""

    val url: String get() = path

    val thumbnailUrl: String get() = path

    val title: String get() = name

    val sizeBytes: Long get() = size

    val publishedAt: Long get() = time
}
