package callbacks

/**
 * Fills the parameters of an analytics event; kind 2 (search_click_and): the keyword searched and
 * where the search came from (input, hot_tag...).
 */
class EventParamsBuilder(
    @JvmField val keyword: String,
    @JvmField val source: String,
    @JvmField val kind: Int,
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        when (kind) {
            else -> {
                params["keyword"] = keyword
                params["source"] = source
            }
        }
    }
}
