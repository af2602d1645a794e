/*
 * Bundles several unrelated roles into one class that keeps two untyped slots, token and tasks,
 * filled by whichever constructor is used. Each method casts those slots to the types its role
 * expects, so a method called on an instance built for another role fails with a
 * ClassCastException. The roles are a cross-process file lock, a bounded cache of hex key digests,
 * caption track setup, a playback offset holder, forwarding of ad callbacks to an AdState, a task
 * continuation and stack trace trimming. No method keeps state beyond the two slots and the
 * objects they point to.
 */
package app.core2

import app.player.adapter.DispatchDelegate
import adunit.AdError2
import adunit.AdRequest2
import app.ads.AdCache
import app.ads.CacheEntry as AdCacheEntry
import app.ads.AdShowController
import android.content.Context
import android.content.ContextWrapper
import android.media.MediaCodec
import android.util.Log
import billing.LogMessageBuilder
import cache.BoundedCache
import adcallback.AdCallback
import checks.Logger
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import app.bookmarks2.UserIdDao
import crypto.CryptoPatterns
import debug.DebugConfig
import deeplink.cancelTask
import digest.DigestContainer
import encoding.HexEncoder
import app.rx.EventConsumer
import extractor.ExtractorOutput
import extractor.TrackOutput
import factory.PoolFactory
import app.ads.interstitial2.AdState
import adload.LoadedAd
import keys.CacheKey
import app.dispatch2.Format
import media.ImageItemViewHolder
import app.player.AspectRatioHelper
import playback.PlaybackHandler
import pools.ObjectPools
import media.support.DiagnosticsHelper
import timing.OffsetHolder
import trace.StackTraceTrimmer
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

class AdEventListener : SuccessContinuation<Boolean?, Any?>, EventConsumer<Long>, StackTraceTrimmer, AdCallback {
    /**
     * First slot: the FileChannel, BoundedCache, format list, AdState, trimmer array, Task or
     * DispatchDelegate, depending on the constructor.
     */
    @JvmField
    val token: Any
    /**
     * Second slot: the FileLock, ObjectPools, TrackOutput array, OffsetHolder, NetDiskView,
     * DiagnosticsHelper or context, depending on the constructor.
     */
    @JvmField
    val tasks: Any

    constructor(token: Any, tasks: Any) {
        this.token = token
        this.tasks = tasks
    }

    companion object {
        /**
         * Blocks in channel.lock() until this process holds an exclusive lock on the file, which
         * also excludes other processes. On success it returns an instance with the channel in
         * token and the lock in tasks, and releaseLock must later free them.
         * OverlappingFileLockException means this JVM already holds an overlapping lock. Any
         * caught failure is logged and gives null rather than an exception.
         */
        @JvmStatic
        fun acquireFileLock(ctx: Context): AdEventListener? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val lockFile = File(ctx.getFilesDir(), "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").getChannel()
                lock = channel.lock()
                return AdEventListener(channel!!, lock!!)
            } catch (ex: IOException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    ex
                )
            } catch (ex: Error) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    ex
                )
            } catch (ex: OverlappingFileLockException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    ex
                )
            }
            // The cleanup is reached only after a caught failure, because success returns inside
            // the try. Errors from release or close are swallowed, so the result stays null.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }
    }

    /**
     * Digest-cache role: token is the BoundedCache read by getCachedDigest, and tasks is the pool
     * that supplies the DigestContainers used by digestToHex.
     */
    constructor() : this(
        BoundedCache(1000L),
        ObjectPools.create(10, PoolFactory(18))
    )

    /**
     * Trimming role: token holds the given trimmers as an array, and tasks holds the
     * DiagnosticsHelper used as the last resort in trimStackTrace.
     */
    constructor(vararg trimmers: StackTraceTrimmer?) : this(trimmers, DiagnosticsHelper())

    /**
     * Caption role: the TrackOutput array starts all null, has the same length as formats, and is
     * filled slot by slot by initCaptionTracks.
     */
    constructor(formats: MutableList<Format?>) : this(
        formats,
        arrayOfNulls<TrackOutput?>(formats.size)
    )

    /**
     * Offset role: tasks is read by getHandler, getOffset and setOffset, and token is a
     * DispatchDelegate built around this instance.
     */
    constructor(holder: OffsetHolder) {
        tasks = holder
        token = DispatchDelegate(this, 22)
    }

    constructor(patternInfo: MediaCodec.CryptoInfo) : this(patternInfo, CryptoPatterns.create())

    constructor(netDisk: NetDiskView, task: Task<*>) {
        tasks = netDisk
        token = task
    }

    /**
     * Marks the controller as requested, then cancels its pending task and clears that reference
     * before running tasks as a Runnable, so the Runnable sees no pending task.
     */
    override fun accept(time: Long) {
        val controller: AdShowController = token as AdShowController
        controller.requested = true
        cancelTask(controller.pending)
        controller.pending = null
        (tasks as Runnable).run()
    }

    /**
     * Borrows a container from the pool, feeds the key into its digest and writes each digest byte
     * as two hex characters into the shared HexEncoder buffer. The buffer is locked because every
     * caller writes into the same array. String(chars) copies the whole buffer, so the result's
     * length is the buffer's length. The finally block returns the container to the pool even if
     * hashing throws.
     */
    fun digestToHex(key: CacheKey): String {
        val digestTracker: ObjectPools = tasks as ObjectPools
        val container = digestTracker.acquire() as DigestContainer
        try {
            key.updateDigest(container.digest)
            val digestBytes = container.digest.digest()
            val chars = HexEncoder.hexBuffer
            val hexArray = HexEncoder.hexDigits
            synchronized(chars) {
                for (i in digestBytes.indices) {
                    val byteValue = digestBytes[i].toInt()
                    val charIndex = i * 2
                    // Masking with 0xFF undoes sign extension. Byte 0xA7 is -89 as an Int: (-89
                    // and 0xFF) ushr 4 is 10 and -89 and 0xF is 7, giving hexArray[10] then
                    // hexArray[7].
                    chars[charIndex] = hexArray[(byteValue and 0xFF) ushr 4]
                    chars[charIndex + 1] = hexArray[byteValue and 0xF]
                }
                return String(chars)
            }
        } finally {
            digestTracker.release(container)
        }
    }

    /**
     * The cache is locked only around get and put, so hashing runs unlocked. Two threads that miss
     * on the same key may both compute the digest, and the last put wins with an equal value.
     */
    fun getCachedDigest(key: CacheKey): String {
        val cache: BoundedCache = token as BoundedCache
        var digest: String? = synchronized(cache) { cache.get(key) as String? }
        if (digest == null) {
            digest = digestToHex(key)
        }
        // The digest is written back even when it came from the cache.
        synchronized(cache) {
            cache.put(key, digest)
            return digest
        }
    }

    /**
     * Reads through tasks, so it works only on instances built with an OffsetHolder.
     */
    fun getHandler(): PlaybackHandler? {
        val timing: OffsetHolder = tasks as OffsetHolder
        return timing.timing.handler
    }

    fun getOffset(): Long {
        val timing: OffsetHolder = tasks as OffsetHolder
        return timing.timing.offset
    }

    /**
     * Builds one track per slot of trackOutputs. Each track gets a fresh id from aspect and type 3
     * from extractorOutput. Both arguments must be non-null and formats needs an entry for every
     * slot. The track is opened before the MIME check, so a format that is neither CEA-608 nor
     * CEA-708 reaches checkArgument only after its track exists.
     */
    fun initCaptionTracks(extractorOutput: ExtractorOutput?, aspect: AspectRatioHelper?) {
        val formats: MutableList<Format?> = token as MutableList<Format?>
        val trackOutputs: Array<TrackOutput?> = tasks as Array<TrackOutput?>
        for (i in trackOutputs.indices) {
            aspect!!.generateNewId()
            aspect.checkIdGenerated()
            val trackOutput: TrackOutput = extractorOutput!!.track(
                aspect.currentId,
                3
            )
            val format: Format = formats.get(i)!!
            val mimeType = format.mimeType
            val isSupportedMimeType: Boolean = "application/cea-608" == mimeType ||
                    "application/cea-708" == mimeType
            Logger.checkArgument(
                "Invalid closed caption mime type provided: $mimeType",
                isSupportedMimeType
            )
            // A format without a language falls back to the id string that aspect produced for
            // this track.
            var language = format.language
            if (language == null) {
                aspect.checkIdGenerated()
                language = aspect.idString as String
            }
            val holder = ImageItemViewHolder()
            holder.language = language
            holder.mimeType = mimeType
            holder.selectionFlags = format.selectionFlags
            holder.roleFlags = format.roleFlags
            holder.label = format.label
            holder.accessibilityChannel = format.accessibilityChannel
            LogMessageBuilder.configureTrack(holder, trackOutput)
            trackOutputs[i] = trackOutput
        }
    }

    /**
     * This callback and the other pass-through callbacks forward to failureListener only when one
     * is set, and otherwise do nothing.
     */
    override fun onAdClicked() {
        val currentAdState: AdState = token as AdState
        val listener = currentAdState.failureListener
        listener?.onAdClicked()
    }

    override fun onAdShown() {
        val currentAdState: AdState = token as AdState
        val listener = currentAdState.failureListener
        listener?.onAdShown()
    }

    /**
     * tasks must be a ContextWrapper here; it is handed to AdState along with the request and the
     * error.
     */
    override fun onAdLoadFailed(error: AdError2, adRequest: AdRequest2) {
        val activity = tasks as ContextWrapper
        val currentAdState: AdState = token as AdState
        currentAdState.onLoadFailed(activity, adRequest, error)
    }

    override fun onAdShowFailed(error: AdError2) {
        val currentAdState: AdState = token as AdState
        val listener = currentAdState.failureListener
        listener?.onAdShowFailed(error)
    }

    override fun onAdImpression() {
        val currentAdState: AdState = token as AdState
        val listener = currentAdState.failureListener
        listener?.onAdImpression()
    }

    /**
     * Stores the loaded ad and its request on the AdState and clears loading. With caching on, it
     * adds a single-ad cache entry or only moves an existing entry's expiry. For example, a 30000
     * ms timeout at time T gives an expiry of T + 30000. Removing timeoutRunnable stops the
     * pending load timeout from firing after this success. The log text is built even when debug
     * logging is off.
     */
    override fun onAdLoaded(ad: LoadedAd, adRequest: AdRequest2) {
        val currentAdState: AdState = token as AdState
        currentAdState.currentAd = ad
        currentAdState.loading = false
        currentAdState.adUnit = adRequest
        currentAdState.responseInfo = ad.adInfo
        if (currentAdState.cacheEnabled) {
            val singleCache = AdCache.singleAdCache
            val entry = AdCache.getSingleAd(adRequest.key)
            val absoluteExpiryTime = System.currentTimeMillis() + adRequest.timeout
            if (entry == null) {
                val adKey = adRequest.key
                // The clock is read a second time, so the stored creation time can be slightly
                // later than the base of the expiry.
                val now = System.currentTimeMillis()
                singleCache.put(adKey, AdCacheEntry(currentAdState, now, absoluteExpiryTime))
            } else {
                entry.expiresAt = absoluteExpiryTime
            }
        }
        currentAdState.handler.removeCallbacks(currentAdState.timeoutRunnable)
        val listener = currentAdState.failureListener
        listener?.onAdLoaded(currentAdState, adRequest)
        val msg = LogMessageBuilder.appendToString(StringBuilder("on ad loaded "), adRequest.name, "msg")
        if (DebugConfig.enabled) {
            Log.i("network_disk", msg)
        }
    }

    override fun onClose() {
        val currentAdState: AdState = token as AdState
        val listener = currentAdState.failureListener
        listener?.onClose()
    }

    /**
     * Releases the lock before closing its channel. An IOException from release skips the close
     * and is only logged.
     */
    fun releaseLock() {
        try {
            (tasks as FileLock).release()
            (token as FileChannel).close()
        } catch (ex: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex)
        }
    }

    fun setOffset(timeUs: Long) {
        (tasks as OffsetHolder).timing.offset = timeUs
    }

    /**
     * Queues a u1ca0_2 built from 1, this instance and the flag on the NetDiskView's taskQueue,
     * and returns that queued task.
     */
    override fun then(skipTrailer: Boolean?): Task<Any?> {
        return (tasks as NetDiskView).taskQueue.submit<Any?>(
            com.moloco.sdk.acm.db.u1ca0_2(
                1,
                this,
                skipTrailer
            )
        )
    }

    /**
     * Traces of up to 1024 elements come back unchanged. Longer ones go to the first trimmer in
     * token, which must be non-null, and then to the DiagnosticsHelper if the result still exceeds
     * 1024.
     */
    override fun trimStackTrace(trace: Array<StackTraceElement?>?): Array<StackTraceElement?>? {
        if (trace!!.size <= 1024) {
            return trace
        }
        val trimmers: Array<StackTraceTrimmer?> = token as Array<StackTraceTrimmer?>
        var currentTrace = trace
        // Only the first trimmer is consulted before the fallback.
        for (i in 0 until 1) {
            val trimmer = trimmers[i]
            if (currentTrace!!.size <= 1024) break
            currentTrace = trimmer!!.trimStackTrace(trace)
        }
        if (currentTrace!!.size > 1024) {
            currentTrace = (tasks as DiagnosticsHelper).trimStackTrace(currentTrace)
        }
        return currentTrace
    }
}
