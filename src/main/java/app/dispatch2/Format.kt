package app.dispatch2

import android.os.Bundle
import media.FormatBuilder

/**
 * A media format as the parsers and track outputs hand it on: identifiers, language, flags, the
 * sample MIME type and the audio values. Unset numbers are -1. Stored in a Bundle under ExoPlayer's
 * Format keys (the field numbers in base 36).
 */
class Format(builder: FormatBuilder) : Bundleable {
    @JvmField val id: String? = builder.id
    @JvmField val label: String? = builder.label
    @JvmField val language: String? = builder.language
    @JvmField val selectionFlags: Int = builder.selectionFlags
    @JvmField val roleFlags: Int = builder.roleFlags
    @JvmField val sampleMimeType: String? = builder.sampleMimeType
    @JvmField val channelCount: Int = builder.channelCount
    @JvmField val sampleRate: Int = builder.sampleRate
    @JvmField val accessibilityChannel: Int = builder.accessibilityChannel

    /** The sample MIME type (the name the caption track setup reads it by). */
    val mimeType: String?
        get() = sampleMimeType

    /** A builder holding this format's values. */
    fun buildUpon(): FormatBuilder {
        val builder = FormatBuilder()
        builder.id = id
        builder.label = label
        builder.language = language
        builder.selectionFlags = selectionFlags
        builder.roleFlags = roleFlags
        builder.sampleMimeType = sampleMimeType
        builder.channelCount = channelCount
        builder.sampleRate = sampleRate
        builder.accessibilityChannel = accessibilityChannel
        return builder
    }

    /**
     * This sample format completed with the values of the format the manifest declared: the id
     * comes from the manifest; its label wins when it has one; its language wins for audio and text
     * tracks; the selection and role flags of both are combined.
     */
    fun withManifestFormat(manifestFormat: Format): Format {
        if (this === manifestFormat) return this
        val builder = buildUpon()
        builder.id = manifestFormat.id
        if (manifestFormat.label != null) builder.label = manifestFormat.label
        val type = sampleMimeType?.substringBefore('/')
        if ((type == "audio" || type == "text" || isTextMimeType(sampleMimeType)) && manifestFormat.language != null) {
            builder.language = manifestFormat.language
        }
        builder.selectionFlags = selectionFlags or manifestFormat.selectionFlags
        builder.roleFlags = roleFlags or manifestFormat.roleFlags
        return Format(builder)
    }

    companion object {
        /** Rebuilds a format from a Bundle; a missing value keeps the builder's default. */
        @JvmField
        val CREATOR: BundleCreator = object : BundleCreator {
            override fun parseBundle(bundle: Bundle): Bundleable {
                val builder = FormatBuilder()
                builder.id = bundle.getString(key(0), builder.id)
                builder.label = bundle.getString(key(1), builder.label)
                builder.language = bundle.getString(key(2), builder.language)
                builder.selectionFlags = bundle.getInt(key(3), builder.selectionFlags)
                builder.roleFlags = bundle.getInt(key(4), builder.roleFlags)
                builder.sampleMimeType = bundle.getString(key(10), builder.sampleMimeType)
                builder.channelCount = bundle.getInt(key(23), builder.channelCount)
                builder.sampleRate = bundle.getInt(key(24), builder.sampleRate)
                builder.accessibilityChannel = bundle.getInt(key(28), builder.accessibilityChannel)
                return Format(builder)
            }
        }

        private fun key(field: Int): String = Integer.toString(field, 36)

        private fun isTextMimeType(mimeType: String?): Boolean =
            mimeType != null && (mimeType.startsWith("application/cea-") || mimeType == "application/x-subrip" ||
                mimeType == "application/ttml+xml" || mimeType == "application/x-quicktime-tx3g" ||
                mimeType == "application/pgs" || mimeType == "application/dvbsubs")
    }
}
