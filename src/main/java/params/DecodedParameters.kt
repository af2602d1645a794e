package params

import app.player.adapter.UrlCodec

/** Parameters built from URL-encoded names and values, read back decoded. */
class DecodedParameters(private val encoded: Map<String, List<String>>) {

    /** The decoded names, in the order they were added. */
    fun getKeys(): Set<String> =
        encoded.keys.mapTo(LinkedHashSet()) { UrlCodec.decodeComponent(it, 0, 0, false, 15) }
}
