/*
 * Applies source and type to an input chosen by kind.
 */
package netdisk

import app.bookmarks2.BookmarkDao

class ParamMapFiller(val source: String, val type: String, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? = when (kind) {
        // True when the bookmark DAO finds any match for source and type.
        0 -> (input as BookmarkDao).queryByFileAndPlatform(source, type).isNotEmpty()
        1 -> {
            val map = input as HashMap<String, Any?>
            map["source"] = source
            map["type"] = type
            Unit
        }
        else -> {
            val map = input as HashMap<String, Any?>
            // Unlike kind 1, source goes under "value" and type goes under "source".
            map["value"] = source
            map["source"] = type
            Unit
        }
    }
}
