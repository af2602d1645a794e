package adunit

/** A load or show failure: the network's message and code. */
class AdError2(val message: String, val code: Int) {
    override fun toString(): String = "AdError2(code=$code, message=$message)"
}
