package app.webmessage

import app.adapters.MultiHandler

/**
 * A message a page posted: text ([type] 0) or an ArrayBuffer ([type] 1), with the message ports it
 * transferred.
 */
class PostMessagePayload private constructor(
    @JvmField val data: String?,
    @JvmField val arrayBuffer: ByteArray?,
    @JvmField val ports: Array<MultiHandler>,
    @JvmField val type: Int
) {
    constructor(data: String?, ports: Array<MultiHandler>) : this(data, null, ports, 0)

    constructor(arrayBuffer: ByteArray, ports: Array<MultiHandler>) : this(null, arrayBuffer, ports, 1)
}
