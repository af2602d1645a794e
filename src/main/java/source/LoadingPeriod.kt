package source

import com.google.android.exoplayer2.upstream.Loader
import java.io.IOException

/** A period that loads through [loader] and keeps the error a load ended with. */
class LoadingPeriod(@JvmField val loader: Loader) {
    @JvmField
    var pendingError: IOException? = null
}
