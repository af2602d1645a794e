package encodings

/** How an event's payload is encoded ("proto", "json"...). */
data class PayloadEncoding(val name: String)
