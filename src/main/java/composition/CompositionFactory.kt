package composition

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import java.io.InputStream
import java.util.zip.ZipInputStream

/** Parses Lottie animations from streams on the calling thread; [cacheKey] null keeps the result out of Lottie's cache. */
object CompositionFactory {
    @JvmStatic
    fun fromZipStream(context: Context, stream: ZipInputStream, cacheKey: String?): CompositionResult =
        LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey)

    @JvmStatic
    fun fromJsonStream(stream: InputStream, cacheKey: String?): CompositionResult =
        LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)
}
