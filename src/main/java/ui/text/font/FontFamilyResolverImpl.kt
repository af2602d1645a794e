/*
 * Turns a font family, weight, style and synthesis into a ValueState, using a shared cache of
 * typeface requests. resolveWeighted shifts the weight by the interceptor's offset and builds a
 * TypefaceRequest that also carries the platform loader's cache key. resolveCachedRequest then
 * checks the cache under its lock, loads on a miss through typefaceLoader, and stores only
 * resolved results. Async loads go through DiskCache.asyncTypefaceCache, whose completion callback
 * later stores or evicts the entry. Loading runs outside the lock, so two threads can load the
 * same request at once, and whichever stores first keeps its entry.
 */
package ui.text.font

import androidx.compose.ui.platform.PlatformFontLoaderImpl
import app.adapters.TypefaceRequestCache
import app.filetype.PendingDeeplink
import core.model.TypefaceLoader
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import coroutine.ComponentListener
import coroutine.ContextElement
import coroutine.ContextKey

class FontFamilyResolverImpl(
    val platformFontLoader: PlatformFontLoaderImpl,
    val platformResolveInterceptor: AdCache
) : PaidEventHandler {
    /**
     * Shared cache of resolved typeface requests.
     */
    val typefaceRequestCache: TypefaceRequestCache = DiskCache.typefaceRequestCache

    /**
     * The adapter that is used to load font list families.
     */
    val fontListFontFamilyTypefaceAdapter = AdConfig2()

    /**
     * With EmptyCoroutineContext, looking up ContextKey gives null, so the ContextElement is built
     * around null.
     */
    init {
        val injectedContext: CoroutineContext = EmptyCoroutineContext
        // A load scope is created here but not kept.
        ComponentListener.createScope(
            AdConfig2.baseContext + injectedContext + ContextElement(injectedContext[ContextKey])
        )
    }

    val platformFamilyTypefaceAdapter = PendingDeeplink(19)

    val typefaceLoader = TypefaceLoader(this, 1)

    fun resolveWeighted(
        font: FontFamily?,
        fontWeight: FontWeight,
        fontStyle: Int,
        fontSynthesis: Int
    ): ValueState {
        // Shift the weight by the interceptor's offset, clamped to the valid range.
        val variableFontWeight = platformResolveInterceptor.weightOffset.let {
            // An offset of 0 and Int.MAX_VALUE both leave the weight unchanged.
            if (it != 0 && it != Int.MAX_VALUE) {
                // For example, 700 with offset 400 gives 1100, clamped to 1000, and 100 with
                // offset -300 gives -200, clamped to 1. The clamp keeps FontWeight's range check
                // from throwing.
                val w = (fontWeight.weight + it).coerceIn(1, 1000)
                FontWeight(w)
            } else {
                fontWeight
            }
        }

        // Because the loader's cacheKey is part of the key, the same family loaded by loaders with
        // different keys is cached separately.
        val typefaceRequest = TypefaceRequest(
            font,
            variableFontWeight,
            fontStyle,
            fontSynthesis,
            platformFontLoader.cacheKey
        )

        return resolveCachedRequest(typefaceRequest)
    }

    fun resolveCachedRequest(typefaceRequest: TypefaceRequest): ValueState {
        val cache = typefaceRequestCache
        // The lambda is defined first so that loading can run outside the lock. It always marks
        // its result resolved; only the async callback can deliver an unresolved state.
        val resolveTypeface: ((ValueState) -> Unit) -> ValueState = { onAsyncCompletion ->
            val typeface = when (val result = typefaceLoader.load(typefaceRequest)) {
                is TypefaceResult.Immutable -> result.value
                is TypefaceResult.Async -> DiskCache.asyncTypefaceCache
                    .getOrAwait(result, typefaceRequest, onAsyncCompletion)
            }
            ValueState(typeface, true)
        }

        // A resolved cached entry is returned at once; an unresolved one is dropped and loaded again.
        synchronized(cache.lock) {
            val cached = cache.resultCache.get(typefaceRequest) as ValueState?
            if (cached != null) {
                if (cached.isResolved) {
                    return cached
                }
                // A stale unresolved entry is evicted so it cannot be returned later, and the
                // request falls through to a fresh load.
                cache.resultCache.remove(typefaceRequest)
            }
        }

        val resolved = try {
            // This callback can run after this method has returned, once the async load completes;
            // it stores a resolved result and evicts an unresolved one.
            resolveTypeface { finalResult ->
                synchronized(cache.lock) {
                    if (finalResult.isResolved) {
                        cache.resultCache.put(typefaceRequest, finalResult)
                    } else {
                        cache.resultCache.remove(typefaceRequest)
                    }
                }
            }
        } catch (e: Exception) {
            // Any Exception from loading is rethrown wrapped, and the cache is left as it was.
            throw IllegalStateException("Could not load font", e)
        }

        // Only resolved results are stored, and only if nothing was stored meanwhile.
        synchronized(cache.lock) {
            if (cache.resultCache.get(typefaceRequest) == null && resolved.isResolved) {
                cache.resultCache.put(typefaceRequest, resolved)
            }
        }
        return resolved
    }
}
