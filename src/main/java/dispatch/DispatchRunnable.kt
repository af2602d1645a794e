/*
 * Runs one of sixteen deferred actions chosen by taskId, casting payload and extra to the types
 * that action expects, so a mismatched pair fails with ClassCastException only when run. The
 * actions include finishing media period setup, delayed posting, chaining a serial executor,
 * one-shot and lazy provider delivery, loading the ad config, font and job callbacks, replacing
 * the video surface, trace logging, thread setup, completing a callable and cancelling work. Id 4
 * goes to deliverResult, and any id outside 0 to 14 takes the last branch.
 */
package dispatch

import android.app.Application
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.Surface

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.quadevik.player.app.TheApplication
import com.unity3d.services.store.core.api.Store

import io.bidmachine.u3724_2

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

import app.ads.AdConfigManager
import ads.ConfigCallbackTask
import callbacks.ConfigListener
import compat.HandlerFactory
import components.DeferredProvider
import components.LazyProviderSet
import executors.SerialTaskExecutor
import extractor.SeekIndex
import extractorimpl.UnseekableIndex
import fonts.FontCallback
import futures.CancelledMarker
import futures.ResultFuture
import perfproto.MetricBuilder
import perfproto.ProcessStateKind
import playback.SurfaceListener
import providers.ValueProvider
import taskhold.TaskHolder
import threading.CompletionTask
import threading.ThreadSettings
import video.VideoSurfaceHolder
import workids.WorkId
import workrun.WorkProcessor
import workrun.WorkRunner

// The task id selects one deferred action; payload and extra are its arguments.
@Suppress("UNCHECKED_CAST")
class DispatchRunnable(
    @JvmField val taskId: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val period = payload as StreamMediaPeriod
                val holder: IcyHeaders? = period.icyHeaders
                val binding = extra as SeekIndex
                // Without ICY headers the extractor's index is used as is; with them the period
                // gets an unseekable index whose duration is -9223372036854775807L.
                period.seekMap =
                    if (holder == null) binding else UnseekableIndex(-9223372036854775807L)
                period.durationUs = binding.durationUs
                // Live only when the stream length is unknown and the index reports
                // -9223372036854775807L; live periods get data type 7, all others 1.
                period.live =
                    !period.lengthKnown && binding.durationUs == -9223372036854775807L
                period.dataType = if (period.live) 7 else 1
                // The listener learns duration, seekability and liveness before preparation can
                // finish.
                period.listener.onSourceInfoChanged(
                    period.durationUs,
                    binding.isSeekable,
                    period.live
                )
                // Skipped after release, so a released period does not complete preparation.
                if (!period.released) {
                    period.maybeFinishPrepare()
                }
            }
            1 -> {
                val ctx = extra as Context
                // On API 28 and above the main-looper handler is asynchronous; below that a plain
                // handler is used.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    HandlerFactory.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val bound = maxOf(1000, 1)
                // nextInt(1000) yields 0 to 999, so the delay falls between 5000 and 5999 ms.
                val delay = (Random().nextInt(bound) + 5000).toLong()
                handler.postDelayed(
                    u3724_2(ctx, 5),
                    delay
                )
            }
            2 -> {
                val runnable = extra as Runnable
                val executor = payload as SerialTaskExecutor
                // scheduleNext sits in finally, so the executor moves to its next task even when
                // this one throws.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            3 -> {
                val future = payload as DeferredProvider
                val ch = extra as ValueProvider
                // A delegate may be set only once; any value other than EMPTY means it is already
                // provided.
                if (future.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared, and the delegate set, under the lock;
                // the handler is then called after the lock is released.
                val callback = synchronized(future) {
                    val cb = future.pendingHandler
                    future.pendingHandler = null
                    future.delegate = ch
                    cb
                }
                callback.handle(ch)
            }
            4 -> deliverResult()
            5 -> {
                // Loads the ad configuration from assets unless it is already available.
                val context: Context = payload as Application
                val handler = TheApplication.mainHandler
                val cached = AdConfigManager.isAdEnabled()
                val listener = extra as ConfigListener
                // Once the config is available no asset is read, and the listener is notified with
                // kind 0.
                if (cached) {
                    handler.post(ConfigCallbackTask(listener, 0))
                    AdConfigManager.loading = false
                } else {
                    val builder = StringBuilder()
                    try {
                        val reader = InputStreamReader(
                            context.assets.open(
                                if (AdConfigManager.readCustomKeyEnabled()) "config/cad2.json" else "config/cad.json"
                            )
                        )
                        val reader1 = BufferedReader(reader)
                        // Lines are concatenated without separators, and reading stops at the
                        // first empty line or at the end of the stream.
                        while (true) {
                            val s = reader1.readLine()
                            if (s != null && s.length > 0) {
                                builder.append(s)
                            }
                            if (s == null || s.length <= 0) {
                                reader1.close()
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // After a read failure, whatever was collected so far, possibly an empty
                        // string, is still parsed and reported with kind 1.
                        e.printStackTrace()
                    }
                    val s = builder.toString()
                    AdConfigManager.parseConfig(s)
                    handler.post(ConfigCallbackTask(listener, 1))
                    // The loading flag is cleared only after the callback is posted, in both
                    // branches.
                    AdConfigManager.loading = false
                }
            }
            6 -> Store.ệ(payload as Int?, extra as String?)
            7 -> {
                val callback = payload as FontCallback
                // The typeface may be null and is forwarded unchanged.
                val typeface = extra as Typeface?
                callback.onFontRetrieved(typeface)
            }
            8 -> {
                val spi = payload as JobInfoSchedulerService
                val jobParams = extra as JobParameters?
                JobInfoSchedulerService.ழ
                // The job is reported finished without asking for a reschedule.
                spi.jobFinished(jobParams, false)
            }
            9 -> {
                val custom = payload as Runnable
                val targets = extra as SerialTaskExecutor
                // Same chaining as id 2, with payload and extra swapped.
                try {
                    custom.run()
                } finally {
                    targets.scheduleNext()
                }
            }
            10 -> {
                val holder = payload as VideoSurfaceHolder
                val texture = holder.surfaceTexture
                val surface = holder.surface
                val texture1 = extra as SurfaceTexture
                // A fresh Surface wraps the incoming texture before the holder's fields are
                // replaced.
                val surface1 = Surface(texture1)
                holder.surfaceTexture = texture1
                holder.surface = surface1
                // Every listener's player moves to the new surface before the previous texture and
                // surface are released.
                for (listener in holder.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                    listener.player.setVideoSurface(surface1)
                }
                // The old texture and surface are released only if they existed.
                texture?.release()
                surface?.release()
            }
            11 -> {
                val trace = payload as AppStartTrace
                // The builder is finished into a TraceMetric and passed on together with the
                // FOREGROUND_BACKGROUND state.
                val metric = (extra as MetricBuilder).build() as TraceMetric
                val state = ProcessStateKind.FOREGROUND_BACKGROUND
                trace.㣑.ਧ(metric, state)
            }
            12 -> {
                val config = payload as ThreadSettings
                val threadType = extra as Runnable
                val policy = config.priority
                // The priority and strict-mode policy apply to the thread running this task,
                // before the wrapped runnable starts; a null policy leaves strict mode unchanged.
                Process.setThreadPriority(policy)
                val strictModePolicy = config.threadPolicy
                strictModePolicy?.let { StrictMode.setThreadPolicy(it) }
                threadType.run()
            }
            13 -> {
                val ctx = payload as Callable<*>
                val ref = extra as TaskHolder
                val queue = (ref.task as CompletionTask)
                // Either the callable's result or any thrown Exception is stored on the completion
                // task; an Error is not caught and propagates.
                try {
                    queue.setResult(ctx.call())
                } catch (e: Exception) {
                    queue.setException(e)
                }
            }
            14 -> {
                val handler = payload as WorkProcessor
                val type = extra as WorkId
                // Reports the work id as executed, passing false.
                handler.onExecuted(type, false)
            }
            else -> {
                val worker = payload as WorkRunner
                val future = extra as ResultFuture<*>
                // The future is cancelled, with interruption allowed, only when the worker's own
                // result future holds a CancelledMarker.
                if (worker.resultFuture.value is CancelledMarker) {
                    future.cancel(true)
                }
            }
        }
    }

    /**
     * Under the set's lock, a provider is queued unresolved while actualSet is null; once
     * actualSet exists, the provider is resolved with get() and its value is added directly.
     */
    private fun deliverResult() {
        val providerSet = payload as LazyProviderSet
        val provider = extra as ValueProvider
        synchronized(providerSet) {
            val callback = providerSet.actualSet
            if (callback == null) {
                providerSet.providers.add(provider)
            } else {
                providerSet.actualSet.add(provider.get())
            }
        }
    }
}
