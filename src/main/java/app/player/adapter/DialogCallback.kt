package app.player.adapter

/** Named multi-valued strings (URL parameters, headers). */
interface DialogCallback {
    fun getAll(name: String): List<String>?

    fun isEmpty(): Boolean

    fun isCaseInsensitiveName(): Boolean

    fun names(): Set<String>

    fun entries(): Set<Map.Entry<String, List<String>>>

    fun forEach(body: (String, List<String>) -> Unit) {
        for ((name, values) in entries()) {
            body(name, values)
        }
    }
}
