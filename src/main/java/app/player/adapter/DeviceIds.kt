package app.player.adapter

/** Byte sets and the percent-encoding of URL parts. */
internal object DeviceIds {

    /** Letters and digits, never encoded. */
    val FORM_ENCODE_SET: Set<Byte> =
        (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    /** The unreserved marks of a URL component. */
    val COMPONENT_ENCODE_SET: Set<Byte> = "-._~".map { it.code.toByte() }.toSet()

    /** Characters that may stand literally in a query. */
    val QUERY_ENCODE_SET: Set<Byte> = ":/?#[]@!$&'()*,;=-._~+".map { it.code.toByte() }.toSet()

    /** "%" and two upper-case hex digits, e.g. 0x20 gives "%20". */
    fun percentEncode(value: Byte): String {
        val code = value.toInt() and 0xff
        val hex = "0123456789ABCDEF"
        return "%" + hex[code shr 4] + hex[code and 0x0f]
    }
}
