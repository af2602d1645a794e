package stats

import kotlin.jvm.internal.Ref

/**
 * Fills the parameters of the home channel row's exposure event ([kind] 1) with the number of
 * followed, other and recommended channels shown.
 */
class ChannelCountParams(
    private val subscribed: Ref.IntRef,
    private val other: Ref.IntRef,
    private val recommended: Ref.IntRef,
    private val kind: Int
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(params: Any?): Any {
        val map = params as HashMap<String, Any?>
        map["sub_count"] = subscribed.element
        map["other_count"] = other.element
        map["reco_count"] = recommended.element
        map["type"] = kind
        return Unit
    }
}
