package common

/**
 * One video imported into the app's storage (a row of table_import_data): its file path, display
 * name, size in bytes, duration in ms, "WxH" resolution and import time.
 */
class LocalVideo(
    @JvmField var id: Int,
    path: String?,
    name: String?,
    @JvmField var size: Long,
    @JvmField var duration: Long,
    resolution: String?,
    @JvmField var createTime: Long,
) {
    @JvmField var path: String = path ?: ""
    @JvmField var name: String = name ?: ""
    @JvmField var resolution: String = resolution ?: ""
}
