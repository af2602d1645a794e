/*
 * Routes several unrelated callback interfaces through one class, and its integer mode picks the
 * branch each callback takes. onCompleted carries most of the logic, and only when its flag is
 * true. Mode 5 installs a chained uncaught exception handler and then batches stored crash shield
 * reports into Graph POST requests. Mode 6 collects stored error reports and sends at most 1000 of
 * them. Any other mode starts a monitor once and schedules its task every 500 ms. parseBundle
 * rebuilds ad playback state, an ad group or a track selection override from bundles keyed by
 * base-36 digit strings, and the remaining callbacks delegate or do nothing.
 */
package app.ads.admob

import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.facebook.internal.u133d_2
import com.facebook.internal.ReportFileFilter
import com.facebook.internal.SdkFeatureManager
import com.facebook.FacebookSdkSettings
import com.facebook.UserSettingManager
import com.facebook.GraphRequestBatch
import com.facebook.GraphRequestAsyncTask
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.moloco.sdk.internal.publisher.u1021_2

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import selection.TrackSelectionOverride

import app.adapter.RegularImmutableList

import instrument.ReportFiles

import app.dispatch2.BundleCreator
import app.dispatch2.Bundleable
import app.dispatch2.Format
import app.dispatch2.TrackInfo

import adplayback.AdGroup
import adplayback.AdPlaybackState
import analysis.ExceptionAnalyzer
import comparators.ReportComparator
import components.ComponentFactory
import crashreport.CrashHandler
import crashshield.CrashShieldHandler
import errorreport.ErrorReport
import graph.GraphRequests
import monitor.MonitorStarter
import monitor.MonitorTask
import player.EventSource
import player.PlayerListener
import report.ReportData
import tracks.TrackGroup
import transform.Transformer
import util.BundleUtil
import util.FlagSet
import util.IterationFinishedEvent
import util.ListenerEvent

// Shared callback implementation; [mode] selects the behaviour of each callback.
class EventDispatcher(@JvmField val mode: Int) :
    OnUserEarnedRewardListener,
    BundleCreator,
    ComponentFactory,
    com.facebook.internal.FeatureCallback,
    Transformer,
    IterationFinishedEvent,
    ListenerEvent
{

    // Each secondary constructor ignores its source and the other arguments and keeps only a mode,
    // so equal modes behave the same whatever else was passed.
    constructor(source: EventSource?, mode: Int) : this(mode)

    // Fixes the mode at 18 and drops both integers; no shown callback has a case for 18, so it
    // reaches only the else branches.
    constructor(source: EventSource?, first: Int, second: Int) : this(18)

    constructor(source: EventSource?, first: Int, mode: Int, flag: Byte) : this(mode)

    constructor(source: EventSource?, value: Any?, mode: Int) : this(mode)

    constructor(source: EventSource?, first: Any?, second: Any?, mode: Int) : this(mode)

    constructor(source: EventSource?, name: String?, start: Long, end: Long, mode: Int) : this(mode)

    // Fixes the mode at 19 regardless of the track info and index; like 18, it reaches only else
    // branches.
    constructor(source: EventSource?, info: TrackInfo?, index: Int) : this(19)

    constructor(source: EventSource?, flag: Boolean, first: Int, mode: Int) : this(mode)

    // The nullable cast lets null through, but any other non-PlayerListener argument throws
    // ClassCastException; the listener is not used afterwards.
    override fun handleEvent(o: Any?, flags: FlagSet?) {
        val listener = o as PlayerListener?
    }

    override fun invoke(o: Any?) {
        // The cast is non-null, so a null or non-listener argument throws before the mode is
        // checked.
        val listener = o as PlayerListener
        when (mode) {
            // Only mode 27 notifies the listener; every other mode just reads its class, which has
            // no effect.
            27 -> listener.onEvent()
            else -> listener.javaClass
        }
    }

    override fun onCompleted(z: Boolean) {
        // The flag gates every branch: mode 5 returns at once on false, and the other two branches
        // test it directly, so false does nothing in any mode.
        when (mode) {
            5 -> enableCrashHandling(z)
            6 -> {
                if (z) {
                    val sdk = FacebookSdkSettings.applicationContext
                    // Reports are gathered only when automatic app-event logging is enabled and
                    // u133d_2.ῴ() returns false.
                    if (UserSettingManager.getAutoLogAppEventsEnabled() && !u133d_2.ῴ()) {
                        val dir = ReportFiles.reportDir()
                        // A missing directory yields an empty array, so the send below still
                        // happens, with an empty list.
                        val microFiles: Array<File> = if (dir == null) arrayOf() else dir.listFiles(ReportFileFilter(3))

                        // The capacity is the file count, an upper bound, because files that do
                        // not end up with both a message and a timestamp are dropped.
                        val instruments = ArrayList<ErrorReport>(microFiles.size)
                        for (file in microFiles) {
                            val instrument = ErrorReport()
                            instrument.fileName = file.name
                            val instrumentInfo: JSONObject? = ReportFiles.readReport(instrument.fileName)
                            if (instrumentInfo != null) {
                                // Once the JSON is read, a missing timestamp becomes 0, which is
                                // non-null; the null default for the message is what filters such
                                // reports below.
                                instrument.timestamp = instrumentInfo.optLong("timestamp", 0)
                                instrument.errorMessage = instrumentInfo.optString("error_message", null)
                            }
                            if (instrument.errorMessage != null && instrument.timestamp != null) {
                                instruments.add(instrument)
                            }
                        }
                        // Sorting happens before the cap, so ReportComparator(7) decides which
                        // reports survive the 1000 limit.
                        instruments.sortWith(ReportComparator(7))
                        // At most 1000 reports are sent
                        val instrumentsToSend = JSONArray()
                        // For example, 1500 collected reports give n = 1000 and indices 0 to 999,
                        // while 3 reports give n = 3.
                        val n = instruments.size.coerceAtMost(1000);
                        for (i in 0..<n) {
                            instrumentsToSend.put(instruments[i])
                        }
                        // The callback receives the full collected list, including any reports
                        // beyond the 1000 that were put in the array.
                        ReportFiles.sendReports(
                            "error_reports",
                            instrumentsToSend,
                            com.facebook.ReportsSentCallback(instruments, 1)
                        );
                    }
                }
            }
            else -> {
                if(z) {
                    // The class lock together with getAndSet on started ensures the start block
                    // runs at most once, even when several callbacks race.
                    synchronized(MonitorStarter::class.java) {
                        if (!CrashShieldHandler.isDisabled(MonitorStarter::class.java)) {
                            try {
                                // The flag is set before the work runs, so later calls skip the
                                // block even if this attempt throws.
                                if (!MonitorStarter.started.getAndSet(true)) {
                                    val sdk = FacebookSdkSettings.applicationContext
                                    if (UserSettingManager.getAutoLogAppEventsEnabled()) {
                                        // start() is skipped when auto logging is off, but the
                                        // polling task below is scheduled either way.
                                        MonitorStarter.start()
                                    }
                                    if (!CrashShieldHandler.isDisabled(MonitorTask::class.java)) {
                                        try {
                                            // Runs the task immediately and then 500 ms after each
                                            // run finishes, on MonitorTask's executor.
                                            MonitorTask.executor.scheduleWithFixedDelay(
                                                MonitorTask.task,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            // The failure is recorded through CrashShieldHandler
                                            // against MonitorTask instead of leaving the callback.
                                            CrashShieldHandler.handleThrowable(MonitorTask::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(MonitorStarter::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onUserEarnedReward(it: RewardItem) {
        // Nothing to do when a reward is earned
    }

    override fun parseBundle(bundle: Bundle): Bundleable {
        when (mode) {
            1 -> {
                // Keys are single digits written in base 36, so key n is simply the string form of
                // n for the values 0 to 7 used here.
                val array = bundle.getParcelableArrayList<Bundle>(1.toString(36))
                val groups: Array<AdGroup> = if (array == null) {
                    arrayOf()
                } else {
                    // Order is kept, so group i is parsed from list element i and cast to AdGroup.
                    Array(array.size) { i -> AdGroup.CREATOR.parseBundle(array[i]) as AdGroup }
                }
                return AdPlaybackState(
                    groups,
                    bundle.getLong(2.toString(36), 0L),
                    bundle.getLong(3.toString(36), -9223372036854775807L),
                    bundle.getInt(4.toString(36))
                )
            }
            2 -> {
                val time = bundle.getLong(0.toString(36))
                // Count and original count default to -1 when absent, whereas time and resume
                // offset default to 0.
                val count = bundle.getInt(1.toString(36), -1)
                val originalCount = bundle.getInt(7.toString(36), -1)
                val uriList = bundle.getParcelableArrayList<Uri>(2.toString(36))
                val states = bundle.getIntArray(3.toString(36))
                val durations = bundle.getLongArray(4.toString(36))
                val resumeOffset = bundle.getLong(5.toString(36))
                val serverInserted = bundle.getBoolean(6.toString(36))
                // Missing arrays are replaced with empty ones, so the group always receives
                // non-null arrays.
                return AdGroup(
                    time,
                    count,
                    originalCount,
                    states ?: IntArray(0),
                    uriList?.toTypedArray() ?: arrayOf(),
                    durations ?: LongArray(0),
                    resumeOffset,
                    serverInserted
                )
            }
            else -> {
                // Key 0 must hold the nested group bundle and key 1 the track index array; if
                // either is missing, !! throws a NullPointerException.
                val b = bundle.getBundle( 0.toString(36))!!;
                val list = b.getParcelableArrayList<Bundle>(0.toString(36));
                val array = list?.let {
                    BundleUtil.fromBundleList(
                        Format.CREATOR,
                        it
                    )
                } ?: RegularImmutableList.EMPTY;
                // The group id defaults to an empty string when absent.
                val group = TrackGroup(b.getString(1.toString(36), ""), array.toTypedArray<Format>())
                val trackIndices = bundle.getIntArray(1.toString(36))!!
                // The track indices pass through com.facebook.appevents.u37df_2.Რ before the
                // override is built.
                return TrackSelectionOverride(group, com.facebook.appevents.u37df_2.Რ(trackIndices));
            }
        }
    }

    override fun apply(t: Any?): Any? {
        // Any input that is not a PerfMetric throws ClassCastException; otherwise the result is
        // the metric's serialized bytes.
        return (t as PerfMetric).toByteArray();
    }

    override fun encodeMessage(message: com.google.firebase.messaging.u1f40_2?): Any? {
        // Encoding is delegated entirely to TransportRegistrar.ệ.
        return TransportRegistrar.ệ(message)
    }

    /**
     * Installs the uncaught exception handler and, when crash shield is enabled,
     * sends the stored crash shield reports.
     */
    private fun enableCrashHandling(init: Boolean) {
        if (!init) return
        // Holding CrashHandler.LOCK makes the check-and-install atomic, so the previous default
        // handler is wrapped only once.
        synchronized(CrashHandler.LOCK) {
            val sdk = FacebookSdkSettings.applicationContext
            if (UserSettingManager.getAutoLogAppEventsEnabled()) {
                ExceptionAnalyzer.enable();
            }
            // A repeated call only logs a warning and keeps the existing handler.
            if (CrashHandler.instance != null) {
                Log.w("\u20a7.\u1ec7", "Already enabled!")
            } else {
                // The current default handler is handed to the new CrashHandler before that
                // CrashHandler replaces it as the default.
                val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
                CrashHandler.instance = CrashHandler(originalHandler)
                Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
            }
        }
        // Everything from here on runs outside the lock, and only when the CrashShield feature is
        // enabled.
        if (SdkFeatureManager.isEnabled(com.facebook.internal.SdkFeature.CrashShield)) {
            com.facebook.applinks.u127d_2.ệ = true

            if (UserSettingManager.getAutoLogAppEventsEnabled() && !u133d_2.ῴ()) {
                val dir = ReportFiles.reportDir()
                // A missing directory gives an empty array, so no request is built and no batch is
                // sent.
                val reports = dir?.listFiles(ReportFileFilter(6)) ?: arrayOf()
                val parambundlelist = ArrayList<Any?>()

                for (file in reports) {
                    val action: ReportData = u1021_2.䄼(file)
                    // Files whose ReportData is not valid are skipped without producing a request.
                    if (action.isValid()) {
                        val params = JSONObject()
                        try {
                            params.put("crash_shield", action.toString())
                            // Each valid report becomes its own POST with its own callback; for
                            // example, an application id of 123 gives the path 123/instruments.
                            val generalRequest = GraphRequests.newPostRequest(
                                null,
                                String.format(
                                    "%s/instruments",
                                    FacebookSdkSettings.getApplicationId()
                                ),
                                params,
                                com.facebook.ReportsSentCallback(action, 2)
                            )
                            // A JSONException from put skips only this report, so the rest are
                            // still batched.
                            parambundlelist.add(generalRequest)
                        } catch (e: JSONException) {
                            // The report is skipped
                        }
                    }
                }
                // All requests go out together as one batch on the SDK background executor, and
                // nothing is sent when no report was valid.
                if (parambundlelist.isNotEmpty()) {
                    val requestBatch = GraphRequestBatch(parambundlelist)
                    com.facebook.internal.u41e9_2.㾯(requestBatch)
                    GraphRequestAsyncTask(
                        requestBatch
                    ).executeOnExecutor(FacebookSdkSettings.backgroundExecutor())
                }
            }
            // Set once the batch is started rather than when it completes, since the task runs
            // asynchronously.
            CrashShieldHandler.enabled = true
        }
        // The result of this check is not used.
        SdkFeatureManager.isEnabled(com.facebook.internal.SdkFeature.ThreadCheck)
    }
}
