package drm

import com.google.android.exoplayer2.C
import java.util.UUID

/** DRM scheme ids. */
object DrmIds {
    /** The id used when no DRM scheme applies (the all-zero UUID). */
    @JvmField
    val defaultUuid: UUID = C.UUID_NIL
}
