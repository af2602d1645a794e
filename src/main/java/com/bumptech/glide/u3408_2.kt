package com.bumptech.glide

/**
 * Base of the response-body types ([app.network.CloseableBody.peekBody] gives one); [type] is the
 * value its subclass passes up (TagHolder always passes 19 and keeps its own code apart).
 */
open class u3408_2(@JvmField val type: Int) {
    companion object {
        /** Builds the decoded view of an encoded parameters builder's current values. */
        @JvmStatic
        fun 㾯(builder: app.player.adapter.ValueSupplier): params.DecodedParameters =
            params.DecodedParameters(builder.values)
    }
}
