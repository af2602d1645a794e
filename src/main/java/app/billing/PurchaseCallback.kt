package app.billing

/**
 * Fills the parameters of an analytics event; kind names the event. Kind 1: the browser page
 * shown (browserpage_expose_and) is reported as the browser page.
 */
class PurchaseCallback(@JvmField val kind: Int) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        when (kind) {
            else -> params["page"] = "browser"
        }
    }
}
