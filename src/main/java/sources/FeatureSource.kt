package sources

import android.media.MediaCodecInfo

/** Which optional features ("secure-playback", "tunneled-playback"...) a codec offers or needs. */
interface FeatureSource {
    fun isFeatureSupported(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean

    fun requiresFeature(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
}
