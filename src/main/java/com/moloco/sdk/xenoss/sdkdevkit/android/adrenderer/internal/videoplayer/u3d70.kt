package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import com.google.android.exoplayer2.upstream.DataSource
import java.io.File

/**
 * The bundled Moloco renderer's video player (the app's own bundled class in this package): [㰄]
 * is the creative's cached media file (null while it is not downloaded) and [အ] the data source
 * the player reads the video through, kept once it is made.
 */
class u3d70(@JvmField val 㰄: File?) {
    @JvmField
    var အ: DataSource? = null
}
