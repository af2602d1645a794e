package workers

import android.content.Context
import android.content.res.Configuration
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult

/** Loads a Lottie animation from a raw resource, and names its cache entry. */
object LottieRawResLoader {
    /** The animation in raw resource [rawRes], cached under [cacheKey] (not cached when null). */
    @JvmStatic
    fun fromRawResSync(context: Context, rawRes: Int, cacheKey: String?): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromRawResSync(context, rawRes, cacheKey)

    /** The cache key of raw resource [rawRes]: night and day versions are cached apart. */
    @JvmStatic
    fun rawResCacheKey(rawRes: Int, context: Context): String {
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        return "rawRes" + (if (night) "_night_" else "_day_") + rawRes
    }
}

/** Whether the view caches the compositions it loads (the view keeps this flag to itself). */
val LottieAnimationView.cachesCompositions: Boolean
    get() = LottieAnimationView::class.java.getDeclaredField("cacheComposition").let {
        it.isAccessible = true
        it.getBoolean(this)
    }
