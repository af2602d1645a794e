package callbacks

/**
 * Fills the parameters of an analytics event; kind 2 (search_click_and): the keyword searched and
 * where the search came from (input, hot_tag...); kind 8 (landpage_expose_and): how the landing
 * page was opened (link, bookmarks, web) as the event's value.
 */
class EventParamsBuilder(
    @JvmField val keyword: String,
    @JvmField val source: String,
    @JvmField val kind: Int,
) : (HashMap<String, Any?>) -> Unit {
    /** An event with one value (kind 8: the landing page's opening source). */
    constructor(value: String, kind: Int) : this(value, "", kind)

    override fun invoke(params: HashMap<String, Any?>) {
        when (kind) {
            8 -> params["value"] = keyword
            else -> {
                params["keyword"] = keyword
                params["source"] = source
            }
        }
    }
}
