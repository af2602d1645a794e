package util

/** File name helpers. */
object FileUtil {
    /** [path] with [suffix] added to its end, for a sibling file such as "a.ts" -> "a.ts_tmp". */
    @JvmStatic
    fun addSuffix(path: String, suffix: String): String = path + suffix
}
