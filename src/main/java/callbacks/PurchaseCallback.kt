package callbacks

/**
 * Fills the parameters of a purchase-entry event with the page the entry was on: kind 9 the play
 * page, kind 6 a channel page.
 */
class PurchaseCallback(@JvmField val kind: Int) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        when (kind) {
            9 -> params["value"] = "playpage"
            6 -> params["value"] = "channelpage"
        }
    }
}
