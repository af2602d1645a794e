package callbacks

/**
 * Fills the parameters of a purchase-entry event; kind 9 is the entry on the play page.
 */
class PurchaseCallback(@JvmField val kind: Int) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        if (kind == 9) params["value"] = "playpage"
    }
}
