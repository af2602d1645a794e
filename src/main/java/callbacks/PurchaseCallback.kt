package callbacks

/**
 * Fills the parameters of an analytics event with where it happened: kind 9 the play page, kind 6
 * a channel page and kind 18 the share-link landing page (purchase entries); kind 13 the native
 * list placement (a native ad that had nothing to show).
 */
class PurchaseCallback(@JvmField val kind: Int) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        when (kind) {
            9 -> params["value"] = "playpage"
            6 -> params["value"] = "channelpage"
            18 -> params["value"] = "landpage"
            13 -> params["value"] = "nativeList"
        }
    }
}
