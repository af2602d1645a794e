/*
 * Appends one byte to the builder in encoded form. A space becomes '+' or "%20" depending on
 * spaceAsPlus, and bytes in the form set stay literal. Bytes in the query set stay literal only
 * when alwaysEncode is false, and all other bytes are percent-encoded.
 */
package app.player.adapter

internal class FormEncodeLambda(
    private val spaceAsPlus: Boolean,
    private val builder: StringBuilder,
    private val alwaysEncode: Boolean
) : (Byte) -> Unit {
        override fun invoke(byteValue: Byte) {
            if (byteValue == 0x20.toByte()) {
                if (spaceAsPlus) builder.append('+') else builder.append("%20")
            } else if (
                byteValue in DeviceIds.FORM_ENCODE_SET ||
                (!alwaysEncode && byteValue in DeviceIds.QUERY_ENCODE_SET)
            ) {
                builder.append(byteValue.toChar())
            } else {
                builder.append(DeviceIds.percentEncode(byteValue))
            }
        }
}
