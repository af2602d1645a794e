package torvolia

/** An ad of the TopOn-like "torvolia" mediation whose paid events go to [revenueListener]. */
class TorvoLiaAdSession {
    @JvmField
    var revenueListener: Any? = null
}
