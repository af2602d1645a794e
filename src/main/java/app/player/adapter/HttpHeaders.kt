/*
 * Holds header names mapped to lists of values, and prints as "Headers" followed by its entries.
 */
package app.player.adapter

import app.values.MultiValueMap

class HttpHeaders(values: Map<String, List<String>> = emptyMap()) :
    MultiValueMap(values), ChannelListHolder {

    override fun toString(): String {
        return "Headers ${entries()}"
    }
}
