/*
 * Wraps one target object and an integer type code, and acts as many unrelated callbacks and
 * factories at once: bitmap cache writes, reflective and EnumMap instance creation, event database
 * creation, MRAID bridge updates, pager navigation, load errors, file channels, ad SDK events,
 * browser loads, tick tracking and animation parsing. Each override casts target to the one type
 * it needs, so an instance only works for the roles whose target type matches what it was built
 * with. The secondary constructors choose the type code, but only construct and apply branch on
 * it; every other member relies on the cast of target alone.
 */
package app.filetype

import accessibility.ViewCommand
import app.adapters.ChannelCardBinding
import adcache.AdCache
import adload.AdLoadRequest
import adtypes.AdLoadError
import adtypes.AdSlot
import adunit.AdLoadListener
import adunit.AdUnit
import ads.LoadedAd
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.AudioAttributes
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import audio.AudioApi29
import audio.AudioApi32
import audio.AudioSettings
import bitmaps.BitmapSizes
import coil.memory.MemoryCache
import com.facebook.appevents.u3d70
import com.facebook.UserSettingManager
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.firebase.messaging.u1f40_2
import com.quadevik.player.app.act.funwev.FunWebActivity
import com.ironsource.mediationsdk.logger.IronSourceError
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.interstitial.api.TUInterstitialListener
import com.unity3d.ironsourceads.InitListener
import composition.CompositionFactory
import composition.CompositionResult
import coroutines.CoroutineLauncher
import dispatch.DispatcherHolder
import fetch.NetworkFetcher
import files.ChannelOpener
import functions.ValueConsumer
import functions.ValueFunction
import app.image.CachedBitmap
import image.StrongBitmapCache
import image.WeakBitmapCache
import inject.ContextHolder
import inject.InstanceProvider
import loader.Loadable
import loader.Loader
import loader.LoaderCallback
import loading.LoadingTask
import logging.AnimationLog
import lookup.Resolver
import app.ads.mediation.InterstitialAd2
import motion.FloatSpec
import motion.MotionSpec
import motion.MotionSpecSource
import platform.DeviceInfo
import reflect.InstanceAllocator
import reflect.InstanceConstructor
import retry.ErrorAction
import state.ResultRef
import state.TickState
import storage.EventDatabase
import store.FileProcessor
import throttle.Debouncer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream

// Shared implementation; several members change behaviour depending on [type].
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class MultiFactory(
    @JvmField val target: Any?,
    @JvmField var type: Int
) : org.chromium.net.ua27_2, ValueConsumer, ViewCommand, ValueFunction, MotionSpecSource, StrongBitmapCache,
    InstanceProvider, AdLoadListener, InitListener, ChannelOpener, LoaderCallback, TUInterstitialListener,
    InstanceConstructor {

    /**
     * Computes the bitmap's size with BitmapSizes and forwards the entry to the target, which must
     * be a WeakBitmapCache or the cast throws.
     */
    override fun put(key: MemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>) {
        val size = BitmapSizes.sizeOf(bitmap)
        (target as WeakBitmapCache).put(key, bitmap, map, size)
    }

    /**
     * Always returns null, so this cache never reports a hit, and callers fall back to their miss
     * path every time.
     */
    override fun get(key: MemoryCache.Key): CachedBitmap? = null

    /**
     * Type 27 treats target as a Class and allocates it through InstanceAllocator, while every
     * other type treats target as the generic Type of an EnumMap.
     */
    override fun construct(): Any? {
        when (type) {
            27 -> {
                val cls = target as Class<*>
                try {
                    // Any allocation failure is rethrown as a RuntimeException that keeps the
                    // original exception as its cause.
                    return InstanceAllocator.INSTANCE.newInstance(cls)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $cls. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val rawType = target as Type
                // A raw EnumMap has no key type to read, so only a parameterized type such as
                // EnumMap<Color, String> gets past this point, where argument 0 is Color.
                if (rawType !is ParameterizedType) {
                    throw com.google.gson.JsonIOException("Invalid EnumMap type: $rawType")
                }
                val arg = rawType.actualTypeArguments[0]

                // A wildcard or type-variable key is not a Class, and EnumMap needs a concrete key
                // class, so this also fails.
                if (arg !is Class<*>) {
                    throw com.google.gson.JsonIOException("Invalid EnumMap type: $rawType")
                }

                return EnumMap<Nothing, Any?>(arg as Class<Nothing>)
            }
        }
    }

    /**
     * Builds a new EventDatabase on every call, using the context taken from the ContextHolder
     * target, a fixed database name and the current SCHEMA_VERSION.
     */
    override fun get(): Any? {
        val ctx = (target as ContextHolder).value as Context
        val version = EventDatabase.SCHEMA_VERSION
        return EventDatabase(ctx, "com.google.android.datatransport.events", version)
    }

    /**
     * Ignores index and returns the FloatSpec target, which the two-float constructor sets up.
     */
    override fun get(index: Int): MotionSpec = target as FloatSpec

    /**
     * Reads the four rectangles from screenMetrics and pushes them to the bridge in one script:
     * screen size, max size, current position and default position, followed by a size-change
     * event carrying the current size.
     */
    fun injectScreenMetrics(
        screenMetrics: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.u3aa8_2
    ) {
        val screenSize    = formatSize(screenMetrics.㰄 as Rect)
        val maxSize       = formatSize(screenMetrics.㟐 as Rect)
        val current       = screenMetrics.ࡏ as Rect
        val currentPos    = formatBounds(current)
        val defaultPos    = formatBounds(screenMetrics.Ҙ as Rect)
        val currentSz2    = formatSize(current)

        // Sending everything as one script makes the setters and the size-change event run
        // together in the order written.
        runScript("""
                mraidbridge.setScreenSize($screenSize);
                mraidbridge.setMaxSize($maxSize);
                mraidbridge.setCurrentPosition($currentPos);
                mraidbridge.setDefaultPosition($defaultPos);
                mraidbridge.notifySizeChangeEvent($currentSz2);
            """)
    }

    /**
     * Launches an MraidScriptRunner holding this object and the script on a scope built from
     * DispatcherHolder.dispatcher, and returns before the script runs.
     */
    fun runScript(script: String) {
        CoroutineLauncher.launch(
            CoroutineLauncher.scopeOf(DispatcherHolder.dispatcher),
            null,
            0,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.MraidScriptRunner(
                this, script, null
            ),
            3
        )
    }

    /**
     * Takes the current item from the view argument, but moves the target pager. For example, if
     * the view is on item 3, the target scrolls smoothly to item 2. Nothing moves while user input
     * is disabled on the target, and the method returns true in either case.
     */
    override fun onRenderingDone(view: View): Boolean {
        val next = (view as ViewPager2).currentItem - 1
        val pg = target as ViewPager2
        if (pg.isUserInputEnabled) {
            pg.setCurrentItem(next, true)
        }
        return true
    }

    override fun ệ(i: Int) {}

    override fun onLoadCanceled(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {}

    override fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long) {}

    /**
     * Passes the IOException to the task's callback only while the task is not finished, so a
     * finished task gets no late errors. It returns DEFAULT_ACTION whatever the error or the count
     * i.
     */
    override fun onLoadError(loadable: Loadable, e: IOException, i: Int): ErrorAction {
        if (!(target as LoadingTask).finished) {
            (target as LoadingTask).callback?.invoke(e)
        }
        return Loader.DEFAULT_ACTION
    }

    @Throws(IOException::class)
    override fun openChannel(): FileChannel {
        val pfd = target as ParcelFileDescriptor
        // A statSize of -1 means the descriptor has no known file size, which is the case for
        // pipes and sockets. The descriptor is closed before throwing so it does not stay open.
        if (pfd.statSize == -1L) {
             pfd.close()
            throw IllegalArgumentException("Not a file: $pfd")
        } else {
            // The AutoCloseInputStream takes over the descriptor, so closing the returned
            // channel's stream also closes the descriptor.
            return ParcelFileDescriptor.AutoCloseInputStream(pfd).channel
        }
    }

    constructor(webView: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.MraidWebView) : this(webView, 4)

    /**
     * Copies stateMap into a new HashMap and wraps it read-only, so later changes to the source
     * map do not show through.
     */
    constructor(impl: com.bumptech.glide.AppEventCollection) : this(Collections.unmodifiableMap(HashMap(impl.stateMap)), 1)

    constructor(loggerImpl: u3d70) : this(loggerImpl, 2)

    /**
     * Wraps the context in a new u3d70 and continues through the single-argument constructor,
     * which ends with type 2.
     */
    constructor(context: Context) : this(u3d70(context, null))

    constructor() : this(Debouncer(500L), 13)

    constructor(cache: AnimationCache, fetcher: NetworkFetcher) : this(cache, 0)

    constructor(defaultFactory: () -> Any?) : this(defaultFactory, 17)

    /**
     * Builds AudioAttributes from the settings and stores them with type 26.
     */
    constructor(settings: AudioSettings) : this(kotlin.run {
        val b = AudioAttributes.Builder()
            .setContentType(settings.contentType)
            .setFlags(settings.flags)
            .setUsage(settings.usage)
        val sdkInt = DeviceInfo.SDK_INT
        // The capture policy is set only on SDK 29 and up, and spatialization only on SDK 32 and
        // up, so older devices get attributes without those fields.
        if (sdkInt >= 29) AudioApi29.setAllowedCapturePolicy(b, settings.allowedCapturePolicy)
        if (sdkInt >= 32) AudioApi32.setSpatializationBehavior(b, settings.spatializationBehavior)
        b.build()
    }, 26)

    /**
     * The buffer's limit becomes write. For example, 10 bytes with write 6 leaves only indices 0
     * to 5 readable.
     */
    constructor(bytes: ByteArray, write: Int) : this(kotlin.run {
        val buf = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)
        (buf as Buffer).limit(write)
        buf
    }, 6)

    constructor(write: Float, height: Float) : this(FloatSpec(write, height, 0.01f), 12)

    /**
     * Type 7 resolves the string argument through the Resolver target. Every other type treats the
     * argument as a File, runs it through the FileProcessor target, and returns whatever was left
     * in the ResultRef.
     */
    override fun apply(o: Any?): Any? = when (type) {
        7 -> Resolver.resolve(target as Resolver, o as String)
        else -> {
            val res = ResultRef()
            com.moloco.sdk.internal.publisher.u1021_2.㽼(
                o as File,
                res,
                target as FileProcessor
            )
            res.element
        }
    }

    fun readShortAt(shortIndex: Int): Short {
        val buf = target as ByteBuffer
        // Uses an absolute read that needs two bytes left past shortIndex. With position 0 and
        // limit 6, index 4 reads bytes 4 and 5, while index 5 returns -1.
        return if (buf.remaining() - shortIndex >= 2) buf.getShort(shortIndex) else -1
    }

    override fun onInitFailed(error: IronSourceError) {
        (target as InitializationCompleteCallback).onInitializationFailed(error.errorMessage)
    }

    /**
     * The adapter's shared flag is set before the callback fires, so code reacting to success
     * already sees it as true.
     */
    override fun onInitSuccess() {
        IronSourceMediationAdapter.ழ.set(true)
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onInterstitialAdClicked(cost: TUAdInfo?) {
        (target as InterstitialAd2).callback?.onAdClicked()
    }

    override fun onInterstitialAdClose(cost: TUAdInfo?) {
        (target as InterstitialAd2).callback?.onClose()
    }

    /**
     * Does nothing if no callback is set. Otherwise it reports the error description, or an empty
     * string, with code -1, together with the owning slot.
     */
    override fun onInterstitialAdLoadFail(cost: AdError?) {
        val s = target as InterstitialAd2
        val cb = s.callback ?: return
        cb.onAdLoadFailed(
            AdLoadError(
                cost?.desc ?: "",
                -1
            ),
            s.owner as AdSlot
        )
    }

    override fun onInterstitialAdLoaded() {
        val s = target as InterstitialAd2
        s.callback?.onAdLoaded(s, s.owner as AdSlot)
    }

    /**
     * Fills in the ad info before any callback runs, so listeners can read it. The network name
     * falls back to the fixed label when it is missing or empty. Shown is reported before
     * impression.
     */
    override fun onInterstitialAdShow(cost: TUAdInfo?) {
        val s = target as InterstitialAd2
        val owner = s.owner as AdSlot
        val info = u1f40_2("topon", owner.unitId)
        info.㣑 = cost?.networkName ?: ""
        if ((info.㣑 as String).isEmpty()) info.㣑 = "topon"
        info.㙶 = "6.4.88"
        info.㟐 = "Interstitial"
        s.adInfo2 = info
        s.callback?.onAdShown()
        s.callback?.onAdImpression()
    }

    override fun onInterstitialAdVideoEnd(cost: TUAdInfo?) {}

    /**
     * A video error is reported as a show failure, built the same way as a load failure but
     * without the slot.
     */
    override fun onInterstitialAdVideoError(cost: AdError?) {
        val s = target as InterstitialAd2
        val cb = s.callback ?: return
        cb.onAdShowFailed(
            AdLoadError(
                cost?.desc ?: "",
                -1
            )
        )
    }

    override fun onInterstitialAdVideoStart(cost: TUAdInfo?) {}

    fun loadUrl(url: String) {
        val av = target as FunWebActivity
        // The browser bar shows the url before the page load starts.
        av.getBrowserBar().setLinkText(url)
        av.loadUrl(url)
    }

    /**
     * Events are dropped entirely while the auto-logging setting is off.
     */
    fun logEvent(bundle: Bundle?, str: String?) {
        if (UserSettingManager.getAutoLogAppEventsEnabled()) {
        (target as u3d70).䇩(bundle, str)
        }
    }

    /**
     * Stores the loaded ad in the cache's concurrent map under the ad unit's id, replacing any
     * earlier ad for that unit.
     */
    override fun onAdLoaded() {
        val frame = target as AdLoadRequest
        val impl  = (frame.cache as AdCache).loadedAds as ConcurrentHashMap<Any, Any>
        val adUnit = frame.adUnit as AdUnit
        val expiringAd = frame.ad as LoadedAd
        impl[adUnit.id] = expiringAd
    }

    /**
     * Ignores its argument. The timestamp is stored before onTick runs so the hook sees the new
     * value.
     */
    override fun accept(o: Any?) {
        val launchAt = System.currentTimeMillis()
        val f = target as TickState
        f.lastTickAt = launchAt
        f.onTick?.invoke()
    }

    @Throws(IOException::class)
    fun parseAnimation(
        context: Context,
        url: String,
        jsonInputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        // A missing content type is treated as JSON.
        val backwardsCompatibleString = contentType ?: "application/json"
        // Only the path before the first "?" is checked, so "a.lottie?v=2" is handled as a zip
        // even when the content type says JSON.
        val isZip = backwardsCompatibleString.contains("application/zip")
                || backwardsCompatibleString.contains("application/x-zip")
                || backwardsCompatibleString.contains("application/x-zip-compressed")
                || url.split("?")[0].endsWith(".lottie")
        val impl = target as AnimationCache
        val zipFileType: FileExtension
        val result: CompositionResult
        if (isZip) {
            AnimationLog.debug()
            zipFileType = FileExtension.ZIP
            // With a cache key, the stream is first written to a temporary cache file and parsed
            // from that file, so the parsed data matches the saved copy. Without one, the stream
            // is parsed directly and no cache key is passed on.
            if (cacheKey != null) {
                val cacheFile = impl.writeTempCacheFile(url, jsonInputStream, FileExtension.ZIP)
                result = CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(cacheFile)), url)
            } else {
                result = CompositionFactory.fromZipStream(context, ZipInputStream(jsonInputStream), null)
            }
        } else {
            AnimationLog.debug()
            zipFileType = FileExtension.JSON
            if (cacheKey != null) {
                val cacheFile = impl.writeTempCacheFile(url, jsonInputStream, FileExtension.JSON)
                result = CompositionFactory.fromJsonStream(FileInputStream(cacheFile.absolutePath), url)
            } else {
                result = CompositionFactory.fromJsonStream(jsonInputStream, null)
            }
        }
        // Only a successful parse made with a cache key is kept. The temporary file is renamed by
        // removing every ".temp" in its path. A failed rename only logs a warning, and the result
        // is still returned.
        if (cacheKey != null && result.value != null) {
            val fileName = AnimationCache.filenameForUrl(url, zipFileType, true)
            val file = File(impl.cacheDir(), fileName)
            val oldPath = file.absolutePath
            val newPath = oldPath.replace(".temp", "")
            val newFile = File(newPath)
            val renamed = file.renameTo(newFile)
            newFile.toString()
            AnimationLog.debug()
            if (!renamed) {
                AnimationLog.warning("Unable to rename cache file ${file.absolutePath} to ${newFile.absolutePath}.")
            }
        }
        return result
    }

    companion object {
        /**
         * Formats a Rect as "width,height", and formatBounds adds left and top in front. For
         * example, Rect(10,20,110,70) gives "100,50" and "10,20,100,50".
         */
        @JvmStatic
        fun formatSize(r: Rect): String = "${r.width()},${r.height()}"

        @JvmStatic
        fun formatBounds(r: Rect): String = "${r.left},${r.top},${r.width()},${r.height()}"
    }
}
