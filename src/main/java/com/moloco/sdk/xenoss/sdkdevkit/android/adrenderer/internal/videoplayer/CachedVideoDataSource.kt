package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import java.io.File

/**
 * The bundled Moloco renderer's video data source (the app's own bundled class in this package):
 * it reads the creative's cached [media] file when it is there, otherwise the video at [url].
 */
class CachedVideoDataSource private constructor(
    private val url: String?,
    private val media: File?,
    private val source: DataSource,
) : DataSource by source {
    constructor(url: String?, media: File?) : this(
        url,
        media,
        if (media != null && media.exists()) FileDataSource() else DefaultHttpDataSource.Factory().createDataSource(),
    )

    override fun open(dataSpec: DataSpec): Long {
        val uri = if (media != null && media.exists()) Uri.fromFile(media) else url?.let(Uri::parse) ?: dataSpec.uri
        return source.open(dataSpec.buildUpon().setUri(uri).build())
    }
}
