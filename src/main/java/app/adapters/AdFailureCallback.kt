/*
 * Acts as one adapter object for many unrelated callback interfaces, where the pair of kind and
 * target chosen by a constructor decides which role an instance plays. Each interface method casts
 * target to the host type it expects and forwards to it, so calling a method that does not belong
 * to the instance's role throws ClassCastException. The largest path is apply, which resumes an
 * HTTP download into a temporary file and returns a numeric status. onLoadCompleted and
 * onLoadError choose between a stream-period branch for kind 18 and a time-sync branch for every
 * other kind. Several constructors build their own target (a deque, a Registry, a preferences file
 * or a FloatVectorSpec) instead of receiving one.
 */
package app.adapters

import app.playback.VideoPlayLauncher
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.WindowManager

import androidx.work.impl.WorkDatabase_Impl

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.FacebookSdk
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import app.brilanix.BrilaNixLoader
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.act.channel.cmm.CmmOpenDirParams
import com.quadevik.player.app.act.channel.cmm.LpCmmOpenDirActivity

import io.bidmachine.media3.exoplayer.u37d0_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.BindException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.Lambda

import adcache.AdCache
import adload.AdLoadRequest
import admob.AdHolder
import admob.RewardedAdWrapper
import ads.AdLoadListener
import ads.AdSlot
import adunit.AdUnit
import analytics.EventLogger
import animation.AnimVector
import animation.AnimationsSource
import animation.PerComponentAnimations
import animation.VectorSpec
import audio.AudioEventTask
import audio.CodecAudioRenderer
import collect.FrozenCollection
import collect.FrozenList
import common.CommonUtils
import common.HttpHelper
import common.IntervalTimer
import compat.ContextHelper
import connector.DefaultAnalyticsConnector
import dash.TimeSyncCallback
import display.DisplayRegistry
import app.download.DownloadEvent
import download.DownloadEvents
import download.DownloadTask
import encode.DataEncoder
import encode.EncodeOptions
import extractor.ExtractorSink
import extractor.SeekIndex
import extractor.TrackWriter
import files.DirEntry
import format.FormatListener
import functions.Condition
import functions.Mapper
import gif.HeaderParser
import http.HttpConnector
import navigation.ImageDetailLauncher
import loader.ErrorAction
import logging.LogConfig
import lookup.Resolver
import media.MediaLog
import pool.ByteArrayPool
import random.RandomSource
import referrer.ReferrerListener
import reflect.InstanceFactory
import reflection.ReflectionSupport
import registry.Registry
import revenue.PaidEventListener
import revenue.PaidValue
import rtsp.LoadInfo
import rtsp.MessageChannel
import rtsp.PeriodRunnable
import rtsp.PlaybackError
import rtsp.RtpLoadable
import rtsp.StreamPeriod
import rtsp.TrackLoader
import safety.CrashGuard
import snapshot.SnapshotGlobals
import spring.SingleSpring
import ui.ItemClickListener
import upstream.ByteSource
import upstream.FixedByteSource
import upstream.LoadCallback
import upstream.LoadRunner
import upstream.LoadTask
import upstream.PlayParams
import upstream.SourceFactory
import video.VideoItem

class AdFailureCallback : AdViewParentApi, InstallReferrerStateListener, InstanceFactory, Mapper, Condition,
    VectorSpec, DataEncoder, PaidEventListener, EventLogger, ExtractorSink, LoadCallback, DisplayRegistry,
    SourceFactory, AdLoadListener, ItemClickListener, OnUserEarnedRewardListener, FormatListener, app.callback.SnifferCallback {

    // 按 kind 区分当前实例承担的回调角色，target 为对应的宿主对象
    @JvmField
    val kind: Int

    /**
     * Host object for the current kind; methods cast it without checking, so its runtime type must
     * match the role the caller uses.
     */
    @JvmField
    var target: Any? = null

    /**
     * General constructor: the caller pairs a host object with the kind whose methods will later
     * cast it.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /** Kind 13, the search tab's video sniffer: the browser controller it reports to. */
    override val controller: Any? get() = target

    private fun onProgressIgnored(loadSource: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {}

    /**
     * Kind 7 resolves the input string through the Resolver target. Any other kind treats target
     * as a DownloadTask and returns a status: 2 when the file is complete, 0 when cancelled, 3
     * after a failure or when the length probe returns zero, and 5 when that failure is followed
     * by finding no network.
     */
    override fun apply(input: Any): Any {
        when (kind) {
            7 -> {
                return Resolver.resolve(target as Resolver, input as String)
            }
        }

        val downloadTask = target as DownloadTask
        val file = File(downloadTask.targetPath)
        // A non-empty final file counts as already downloaded, so no request is made.
        if (file.exists() && file.length() > 0) {
            return 2
        }

        // The temp file's current size is the resume offset; a missing temp file means starting
        // from byte 0.
        val file2 = File(downloadTask.tempPath)
        var currentLength: Long = 0
        if (file2.exists()) {
            currentLength = file2.length()
        }

        val url = downloadTask.url
        val probeHeader = HashMap<String, String>()
        // The random value is 0..99, and the remainder picks one of the first 11 entries, for
        // example 57 % 11 = 2; userAgents needs at least 11 elements.
        probeHeader["User-Agent"] = HttpHelper.userAgents[RandomSource.defaultSource.nextInt(0, 100) % 11]
        // The probed length is stored on the task; a value of 0 skips the transfer entirely and
        // falls through to the network check with result 3.
        val longTime = HttpHelper.getContentLength(url, probeHeader, downloadTask.client)
        downloadTask.contentLength = longTime
        var result = 3
        if (longTime != 0L) {
            // A temp file already as long as the reported content is complete, so it is promoted
            // without downloading again.
            if (longTime == currentLength) {
                if (file.exists()) {
                    file.delete()
                }
                file2.renameTo(file)
                return 2
            }

            var ins: InputStream? = null
            var randomAccessFile: RandomAccessFile? = null
            try {
                val header = HashMap<String, String>()
                header["User-Agent"] =
                    "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1"
                // Open-ended range from the resume offset, for example "bytes=4000-" when 4000
                // bytes are already on disk.
                header["Range"] = "bytes=" + currentLength + "-"
                val connection = HttpConnector.openConnection(url, header)
                ins = connection.inputStream

                randomAccessFile = RandomAccessFile(file2, "rw")
                // Seeking to the old length makes new bytes append after the partial data instead
                // of overwriting it.
                randomAccessFile.seek(currentLength)
                val buf = ByteArray(1024)
                var offset: Long = 0
                //开始下载
                downloadTask.addDownloaded(0)
                if (LogConfig.enabled) {
                    Log.i("network_disk", "download video start -> ${downloadTask.name}")
                }

                var progressTime: Long = 0
                var cancelled = false
                do {
                    val length = ins?.read(buf) ?: -1
                    // Cancellation is checked after each read, so the bytes from that last read
                    // are never written; the temp file stays in place and can be resumed.
                    if (downloadTask.cancelled) {
                        cancelled = true
                        break
                    }

                    if (length > 0) {
                        offset += length.toLong()
                        downloadTask.addDownloaded(length)
                        randomAccessFile.write(buf, 0, length)
                        // Progress counts bytes already on disk plus bytes from this run: with
                        // 4000 resumed, 1000 read and a total of 10000, progress is 50.
                        downloadTask.progress = 100.0f * (offset + currentLength) / longTime
                        val currentTime = System.currentTimeMillis()
                        // Progress events are limited to at most one every 300 ms, but reaching
                        // 100 always posts, so listeners see the final value.
                        if (currentTime - progressTime > 300 || downloadTask.progress >= 100.0f) {
                            progressTime = currentTime
                            DownloadEvents.post(DownloadEvent(2, downloadTask.name, downloadTask.url, downloadTask.progress, downloadTask.tag))
                        }
                    }
                } while (length > 0)

                // A cancelled run returns 0 and leaves the partial temp file for a later resume.
                if (cancelled) {
                    result = 0
                } else {
                    //下载进度=100
                    downloadTask.progress = 100.0f

                    //下载结束
                    if (file.exists()) {
                        file.delete()
                    }
                    file2.renameTo(file)
                    if (LogConfig.enabled) {
                        Log.i("network_disk", "download video success -> ${file}")
                    }
                    result = 2
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // The result stays 3 on any exception, so the network check below decides whether
                // the caller gets 3 or 5.
                val name = e.message ?: ""
                downloadTask.errorMessage = name
            } finally {
                try {
                    ins?.close()
                    randomAccessFile?.close()
                } catch (ee: Exception) {
                    ee.printStackTrace()
                }
            }
        }

        //判定网络是否有网络
        if (result == 3) {
            // This blocks the calling thread for one second before checking connectivity.
            SystemClock.sleep(1000)
            var network = false
            val app = TheApplication.instance
            if (app != null) {
                network = CommonUtils.isNetworkAvailable(app)
            }

            if (LogConfig.enabled) {
                Log.e("network_disk", "网络状态 ${network} ----  进入下载保存状态")
            }

            // Also returns 5 when the application instance is null, because network then stays
            // false.
            if (network == false) {
                return 5
            }
        }

        return result
    }

    /**
     * Instantiates a type through its stored no-arg constructor; for InvocationTargetException the
     * wrapped cause, not the wrapper, becomes the cause of the RuntimeException.
     */
    override fun construct(): Any {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor)
                    + "' with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor)
                    + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e)
        }
    }

    /**
     * Hands back the same fixed source on every call; no new instance is created.
     */
    override fun createDataSource(): ByteSource {
        return target as FixedByteSource
    }

    /**
     * The work runs on the period's handler thread; code 0 here and code 1 in onFormatChanged tell
     * PeriodRunnable which action to run.
     */
    override fun endTracks() {
        val period = target as StreamPeriod
        period.handler.post(PeriodRunnable(period, 0))
    }

    /**
     * Stores the loaded ad in the cache map under the slot key, replacing any earlier ad for that
     * key; a null key or ad makes ConcurrentHashMap throw.
     */
    override fun onAdLoaded() {
        val request = target as AdLoadRequest
        ((request.cache as AdCache).ads as ConcurrentHashMap<Any?, Any?>)
            .put((request.slot as AdSlot).key, request.ad as AdHolder)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // 调用 AdView 父类的 onConfigurationChanged
        AdView.`access$001`(target as AdView, configuration)
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Response code 0 reads the referrer, and code 2 only marks the referrer as updated; any other
     * code writes nothing. The referrer string is saved only when it contains "fb" or "facebook",
     * compared case-sensitively, while the updated flag is set either way.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Does nothing once the guard marks this object as crashing; any throwable from the body
        // below is passed to the same guard instead of propagating.
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        val client = target as InstallReferrerClient
        try {
            if (responseCode != 0) {
                if (responseCode == 2) {
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }
            } else {
                val installReferrer: ReferrerDetails
                try {
                    // A RemoteException while reading the details returns at once, so neither
                    // preference is written and the connection-closing step below is not reached.
                    installReferrer = client.installReferrer
                } catch (e: RemoteException) {
                    return
                }
                val referrerUrl = installReferrer.installReferrer
                if (referrerUrl != null && (referrerUrl.contains("fb", false)
                            || referrerUrl.contains("facebook", false))) {
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrerUrl).apply()
                }
                FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
            // Failures while ending the connection are ignored so they cannot reach the crash
            // guard.
            try {
                client.endConnection()
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }

    /**
     * The reward item's type and amount are not passed on; the listener is only told that a reward
     * was earned.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardedAdWrapper).listener.onUserEarnedReward()
    }

    /**
     * True when the timer is not paused and at least one interval has passed: lastTime 1000,
     * interval 500 and a clock of 1600 give 600 >= 500, so true.
     */
    override fun test(input: Any?): Boolean {
        val timer = target as IntervalTimer
        return !timer.paused && System.currentTimeMillis() - timer.lastTime >= timer.interval
    }

    /**
     * id indexes loaderWrappers directly and must be in range; type is not used.
     */
    override fun track(id: Int, type: Int): TrackWriter {
        val period = target as StreamPeriod
        val wrapper = period.loaderWrappers[id] as TrackLoader
        return wrapper.sampleQueue
    }

    /**
     * Only checks that target is a FloatVectorSpec; any other type throws ClassCastException.
     */
    override fun validate() {
        target as FloatVectorSpec
    }

    override fun onLoadCanceled(
        loadSource: LoadTask,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean
    ) {
    }

    /**
     * Kind 18: a completed RTP load with data already buffered cancels the loader that owns it.
     * Otherwise it triggers a one-time switch to a TCP fallback. Other kinds finish a time-sync
     * request.
     */
    override fun onLoadCompleted(loadSource: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        when (kind) {
            18 -> {
                val loadable = loadSource as RtpLoadable
                val period = target as StreamPeriod
                // With data already buffered, the loop returns after cancelling only the first
                // loader whose loadable is this one, or without cancelling anything if none
                // matches.
                if (period.getBufferedPositionUs() != 0L) {
                    val wrappers = period.loaderWrappers
                    for (i in 0 until wrappers.size) {
                        val wrapper = wrappers[i] as TrackLoader
                        if (wrapper.loadInfo.loadable === loadable) {
                            wrapper.cancelLoad()
                            return
                        }
                    }
                    return
                }
                // tcpRetried is set below whether or not the reconnect succeeds, so this fallback
                // runs at most once per period.
                if (!period.tcpRetried) {
                    val session = period.session
                    try {
                        session.close()
                        // Builds a new message channel for the same session and clears the session
                        // id and auth state, so the next exchange starts without old credentials.
                        val channel = MessageChannel(ListenerBridge(session))
                        session.messageChannel = channel
                        channel.open(session.socketFor(session.uri))
                        session.sessionId = null
                        session.receivedAuthRequest = false
                        session.authInfo = null
                    } catch (e: IOException) {
                        // A reconnect failure is recorded as the playback error, but the loader
                        // rebuild below still runs.
                        val error = PlaybackError(e)
                        (session.playbackListener.target as StreamPeriod).playbackError = error
                    }
                    val fallbackFactory = period.channelFactory.createFallbackFactory()
                    if (fallbackFactory == null) {
                        period.playbackError = PlaybackError("No fallback data channel factory for TCP retry")
                    } else {
                        val wrappers = period.loaderWrappers
                        val newWrappers = ArrayList<TrackLoader>(wrappers.size)
                        val selected = period.selectedLoadInfos
                        val newSelected = ArrayList<LoadInfo>(selected.size)
                        // Cancelled loaders are carried over unchanged. Each other loader is
                        // replaced at the same index by one using the fallback factory and is
                        // started at once. Selected load infos are mapped to the replacements.
                        for (i in 0 until wrappers.size) {
                            val wrapper = wrappers[i] as TrackLoader
                            if (!wrapper.canceled) {
                                val loadInfo = wrapper.loadInfo
                                val newWrapper = TrackLoader(period, loadInfo.mediaTrack, i, fallbackFactory)
                                newWrappers.add(newWrapper)
                                newWrapper.startLoading()
                                if (selected.contains(loadInfo)) {
                                    newSelected.add(newWrapper.loadInfo)
                                }
                            } else {
                                newWrappers.add(wrapper)
                            }
                        }
                        // The old list is copied before clearing so every previous loader can
                        // still be cancelled after the new ones are in place.
                        val oldWrappers = FrozenList.copyOf(wrappers)
                        wrappers.clear()
                        wrappers.addAll(newWrappers)
                        selected.clear()
                        selected.addAll(newSelected)
                        for (i in 0 until oldWrappers.size) {
                            (oldWrappers[i] as TrackLoader).cancelLoad()
                        }
                    }
                    period.tcpRetried = true
                }
            }
            else -> {
                // Reads the initialized flag under MediaLog.timeLock. When it is false, the load
                // is treated as failed: the failure is logged and the manifest is processed again
                // with true. When it is true, the callback's onInitialized runs.
                val callback = target as TimeSyncCallback
                val initialized = synchronized(MediaLog.timeLock) {
                    MediaLog.timeInitialized
                }
                if (!initialized) {
                    // The exception exists only so the log entry carries a stack trace; it is
                    // never thrown.
                    val e = IOException(ConcurrentModificationException())
                    val source = callback.mediaSource
                    MediaLog.e("DashMediaSource", "Failed to resolve time offset.", e)
                    source.processManifest(true)
                } else {
                    callback.onInitialized()
                }
            }
        }
    }

    override fun seekMap(seekIndex: SeekIndex) {
    }

    override fun release() {
    }

    /**
     * commit writes synchronously, so the preferences are empty on disk before the call returns.
     */
    @Synchronized
    fun clearAll() {
        (target as SharedPreferences).edit().clear().commit()
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (target as FloatVectorSpec).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Copies the stream to the file through a 64 KiB buffer borrowed from the pool and returns
     * true on success. An IOException gives false and is logged only at debug level. The buffer
     * goes back to the pool in every case, while the input stream is left open for the caller.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = target as ByteArrayPool
        val array = pool.get(ByteArray::class.java, 65536) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            var read = 0
            while (stream.read(array).also { read = it } != -1) {
                fos.write(array, 0, read)
            }
            fos.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
            }
            pool.put(array)
        }
        return false
    }

    /**
     * Logs the revenue and currency and forwards the value; when the loader has no callback the
     * event is dropped.
     */
    override fun onPaidEvent(value: PaidValue) {
        val msg = "onPaidEvent " + value.revenue + " - " + value.currency
        if (LogConfig.enabled) {
            Log.i("network_disk", msg)
        }
        val listener = (target as BrilaNixLoader).loadCallback
        listener?.onAdPaid(value)
    }

    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (target as FloatVectorSpec).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun onFormatChanged() {
        val period = target as StreamPeriod
        period.handler.post(PeriodRunnable(period, 1))
    }

    /**
     * Stores the failure as the period's preparation error, keeping the cause only when one is
     * given.
     */
    fun onTimelineRequestFailed(message: String, cause: IOException?) {
        val error = if (cause == null) IOException(message) else IOException(message, cause)
        (target as StreamPeriod).preparationError = error
    }

    /**
     * Reports the current default display to the listener once, at registration time.
     */
    override fun register(listener: u37d0_2) {
        val windowManager = target as WindowManager
        listener.onDisplayChanged(windowManager.defaultDisplay)
    }

    /**
     * Clears the data references so a pooled parser holds nothing, then queues it in the deque
     * created by the kind 15 constructor; it locks on this, like clearAll.
     */
    @Synchronized
    fun recycle(parser: HeaderParser) {
        parser.rawData = null
        parser.header = null
        (target as ArrayDeque<Any>).offer(parser)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (target as FloatVectorSpec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Logs the bundle with the fixed origin "clx" and event name "_ae".
     */
    override fun logEvent(bundle: Bundle) {
        val connector = target as DefaultAnalyticsConnector
        connector.logEvent("clx", "_ae", bundle)
    }

    fun registry(): Registry {
        return target as Registry
    }

    /**
     * Kind 18: a failure before preparation becomes the preparation error. A BindException is
     * retried while the counter is below 3, that is for counter values 0, 1 and 2, and the fourth
     * such error gives up. Any other error becomes a playback error tagged with the track URI.
     * Other kinds log, process the manifest again with true and never retry; errorCount is not
     * read.
     */
    override fun onLoadError(loadSource: LoadTask, e: IOException, errorCount: Int): ErrorAction {
        when (kind) {
            18 -> {
                val loadable = loadSource as RtpLoadable
                val period = target as StreamPeriod
                if (!period.prepared) {
                    period.preparationError = e
                } else if (e.cause is BindException) {
                    //其中 BindException 是端口被占用
                    if (period.portBindingRetries++ < 3) {
                        return LoadRunner.RETRY
                    }
                } else {
                    period.playbackError = PlaybackError(loadable.mediaTrack.uri.toString(), e)
                }
                return LoadRunner.DONT_RETRY
            }
            else -> {
                val source = (target as TimeSyncCallback).mediaSource
                MediaLog.e("DashMediaSource", "Failed to resolve time offset.", e)
                source.processManifest(true)
                return LoadRunner.DONT_RETRY
            }
        }
    }

    /**
     * The error is always logged, but it is only dispatched when the dispatcher's target is a
     * non-null Handler; the task runs on that handler's thread.
     */
    fun onAudioSinkError(e: Exception) {
        MediaLog.e("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as CodecAudioRenderer).eventDispatcher
        val handler = dispatcher.target as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, e, 1))
        }
    }

    /**
     * Unregisters the lambda under the global snapshot lock, so it cannot race with code that
     * changes the observer list under the same lock.
     */
    fun dispose() {
        val lambda = target as Lambda<*>
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers.remove(lambda)
        }
    }

    /**
     * A null item is ignored. A directory reopens the activity with a new path, an image opens the
     * image detail screen and other files are played as a video list. Steps that need activity
     * params do nothing when params are null.
     */
    override fun onItemClick(position: Int, data: Any?) {
        val item = data as DirEntry?
        if (item != null) {
            val isFile = item.isFile()
            val activity = target as LpCmmOpenDirActivity
            if (!isFile) {
                val params = activity.params
                if (params != null) {
                    val link = item.fileMeta
                    if (link != null) {
                        // Missing names fall back to empty strings, so the new params never hold
                        // null paths.
                        val dirPath = link.name ?: ""
                        val dirName = item.fileId ?: ""
                        activity.setParams(CmmOpenDirParams(params.uid, params.uname, dirPath, params.platform, dirName))
                    }
                }
            } else if (item.isUnsupported()) {
                com.bumptech.glide.u36de_2.䃮(2131952245)
            } else if (item.isImage()) {
                val params = activity.params
                if (params != null) {
                    val imageItem = CommonUtils.toImageItem(item, "", params.uid, params.platform)
                    if (imageItem != null) {
                        ImageDetailLauncher.open(activity, imageItem)
                    }
                }
            } else {
                val params = activity.params
                if (params != null) {
                    val list = activity.adapter.items
                    if (list != null) {
                        val videos = ArrayList<VideoItem>()
                        // The index stays 0 if the clicked entry is not in the final list. With
                        // [videoA, imageB, videoC] and videoC clicked, the list is [A, C] and the
                        // index is 1.
                        var index = 0
                        val rootPath = params.platform
                        val type = params.uid
                        for (element in list) {
                            val entry = element as DirEntry
                            if (!entry.isUnsupported() && entry.isFile() && entry.isVideo()) {
                                val video = CommonUtils.toVideoItem(entry, "", type, rootPath, activity.getTopBarHost())
                                    ?: continue
                                videos.add(video)
                                if (item == entry) {
                                    index = videos.size - 1
                                }
                            }
                        }
                        val playParams = PlayParams(index, videos)
                        playParams.type = type
                        playParams.setRootPath(rootPath)
                        VideoPlayLauncher.open(activity, playParams)
                        com.facebook.appevents.u37df_2.ࡏ(activity.getScene())
                    }
                }
            }
        }
    }

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (target as FloatVectorSpec).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * Kind 9: wraps a two-argument function, which must be a Lambda at runtime.
     */
    constructor(function: Function2<*, *, *>) {
        kind = 9
        target = function as Lambda<*>
    }

    /**
     * Kind 0: keeps the database as target.
     */
    constructor(impl: WorkDatabase_Impl) {
        kind = 0
        target = impl
        DatabaseStatement(impl, 3)
    }

    /**
     * Kind 3: the referrer client becomes the target that onInstallReferrerSetupFinished reads and
     * then disconnects.
     */
    constructor(client: InstallReferrerClient, listener: ReferrerListener) {
        kind = 3
        target = client
    }

    /**
     * Kind 19: stores a frozen copy, so later changes to the source collection are not seen.
     */
    constructor(items: FrozenCollection<*>) {
        kind = 19
        target = FrozenList.copyOf(items)
    }

    /**
     * Kind 15 gets the deque used by recycle, and kind 26 keeps a null target. Every other kind
     * gets a new Registry, returned by registry().
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> target = ArrayDeque<Any>(0)
            26 -> {
            }
            else -> target = Registry()
        }
    }

    /**
     * Kind 4: Android does not back up the no-backup directory, so a missing marker file next to
     * non-empty preferences is treated as restored state and cleared. If createNewFile returns
     * false because the file already exists, nothing is cleared.
     */
    constructor(context: Context) {
        kind = 4
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = sharedPreferences
        val noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearAll()
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * Kind 11: a visibility threshold selects per-component animations, while null selects one
     * spring for all components. The result is wrapped in the FloatVectorSpec that the animation
     * methods forward to.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) {
        kind = 11
        val anims: AnimationsSource = if (visibilityThreshold != null) {
            PerComponentAnimations(dampingRatio, stiffness, visibilityThreshold)
        } else {
            SingleSpring(dampingRatio, stiffness)
        }
        target = FloatVectorSpec(anims)
    }
}
