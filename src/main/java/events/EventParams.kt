package events

/**
 * Fills an analytics event's parameter map; [kind] says which event. 15: the premium dialog shown
 * as a popup.
 */
class EventParams(val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(source: Any?): Any {
        when (kind) {
            15 -> {
                val params = source as HashMap<String, Any?>
                params["premium_type"] = "popup"
                params["source"] = "AD"
            }
        }
        return Unit
    }
}
