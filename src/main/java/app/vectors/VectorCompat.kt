package app.vectors

import app.player.adapter.DialogCallback

object VectorCompat {

    /** Calls body once per name with all its values. */
    @JvmStatic
    fun forEachEntry(values: DialogCallback, body: (String, List<String>) -> Unit) {
        for ((name, list) in values.entries()) {
            body(name, list)
        }
    }
}
