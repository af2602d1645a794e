package app.filetype

import com.airbnb.lottie.network.LottieNetworkCacheProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The disk cache of downloaded animations. A download is first written to a temporary file
 * (".temp" in its name) and renamed to its final name once it has parsed.
 */
class AnimationCache(private val cacheProvider: LottieNetworkCacheProvider) {

    /** The cache folder, made when missing. */
    fun cacheDir(): File {
        val dir = cacheProvider.cacheDir
        if (dir.isFile) dir.delete()
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Copies [stream] into the temporary cache file of [url] and returns that file. */
    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
        val file = File(cacheDir(), filenameForUrl(url, extension, true))
        stream.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        return file
    }

    companion object {
        /**
         * The cache file name of [url]: "lottie_cache_" and the URL with every character other than
         * letters and digits dropped, then the extension (".temp" added for the temporary file).
         */
        @JvmStatic
        fun filenameForUrl(url: String, extension: FileExtension, isTemp: Boolean): String {
            val suffix = if (isTemp) extension.tempExtension() else extension.extension
            val name = "lottie_cache_" + url.replace("\\W+".toRegex(), "")
            // File names are limited to 255 bytes; the end of a long URL is kept.
            val max = 242 - suffix.length
            val trimmed = if (name.length > max) name.substring(name.length - max) else name
            return trimmed + suffix
        }
    }
}
