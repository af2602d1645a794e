/*
 * Combines several unrelated roles in one class, with the constructor's type value choosing what
 * get() supplies: 17 builds a scheduler configuration from a per-priority table, and any other
 * value returns the remote config manager. Other members parse crash-report settings JSON with
 * defaults, log failed settings fetches, pick an asynchronous or a fallback codec adapter by SDK
 * level, and give list-preference summaries. The companion adds helpers for opening an HTTP GET
 * connection, parsing a one-dt JSON response, and deleting text around the cursor while keeping
 * emoji whole. Apart from type, the only state is the lazily created shared ContextHolder.
 */
package app.profile

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import androidx.emoji2.text.EmojiSpan
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.bookmarks2.Callback
import app.filetype.ConnectionResult
import appcontext.ContextHolder
import asynccodec.AsyncCodecAdapterFactory
import checks.Checks
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import com.facebook.internal.u413c_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.config.RemoteConfigManager
import dispatch.Dispatcher
import errors.ErrorReporter
import errors.ErrorType
import extractor.DummyTrackOutput
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.Collections
import kotlin.coroutines.u34a1_2
import logging.DebugLog
import mediautil.Logger
import mediautil.MimeTypeUtil
import mediautil.PlatformUtil
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import onedt.OneDtResult
import org.json.JSONException
import org.json.JSONObject
import perfinject.InstanceProvider
import priority.Priority
import scheduling.ConfigValue
import scheduling.Flag
import scheduling.SchedulerConfig
import settings.FeatureFlags
import settings.Settings
import settings.SettingsJsonParser
import supply.ValueSupplier
import android.view.inputmethod.InputConnection as BatchEditConnection

class AppSettings(
  @JvmField val type: Int,
) : ProfileComponent,
  CodecAdapterFactory,
  ExtractorOutput,
  u34a1_2,
  Continuation<Any?, Any?>,
  ValueSupplier,
  SettingsJsonParser,
  MenuCallback,
  InstanceProvider {
  /**
   * Sets type to 20 without keeping the callback, so get() takes the remote-config branch.
   */
  constructor(callback: Callback) : this(20)

  override fun endTracks() {}

  // The selector decides which value is supplied.
  override fun get(): Any {
    return when (type) {
      17 -> {
        val clock = Dispatcher(14)
        val configs = HashMap<Priority, ConfigValue>()
        val defaultPriority = Priority.DEFAULT
        val defaultFlags = Collections.emptySet<Flag>()
        if (defaultFlags == null) {
          throw NullPointerException("Null flags")
        }
        // Each priority maps to a ConfigValue of two longs and a flag set: DEFAULT gets 30000 and
        // 86400000 with no flags, and HIGHEST lowers the first value to 1000.
        configs[defaultPriority] = ConfigValue(30000L, 86400000L, defaultFlags)
        val highestPriority = Priority.HIGHEST
        val highestFlags = Collections.emptySet<Flag>()
        if (highestFlags == null) {
          throw NullPointerException("Null flags")
        }
        configs[highestPriority] = ConfigValue(1000L, 86400000L, highestFlags)
        val veryLowPriority = Priority.VERY_LOW
        if (Collections.emptySet<Flag>() == null) {
          throw NullPointerException("Null flags")
        }
        // VERY_LOW is the only entry with a flag, DEVICE_IDLE, and uses 86400000 for both longs;
        // its set is wrapped unmodifiable.
        val idleFlags = arrayOf(Flag.DEVICE_IDLE)
        val veryLowFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (veryLowFlags == null) {
          throw NullPointerException("Null flags")
        }
        configs[veryLowPriority] = ConfigValue(86400000L, 86400000L, veryLowFlags)
        // Every Priority constant must have an entry by this point: three are filled, so a fourth
        // constant added to Priority without an entry here makes this throw.
        if (configs.keys.size < Priority.values().size) {
          throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        SchedulerConfig(clock, configs)
      }
      else -> {
        // Any type other than 17, including the 20 set by the secondary constructor, returns this
        // singleton after a not-null check.
        val instance = RemoteConfigManager.getInstance()
        Checks.checkNotNull(instance)
        instance
      }
    }
  }

  /**
   * Logs the task's exception only when the fetch failed; the continuation result is null either
   * way.
   */
  override fun then(task: Task<Any?>): Any? {
    if (!task.isSuccessful) {
      Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
    }
    return null
  }

  /**
   * Each call returns a new DummyTrackOutput, whatever the id or track type.
   */
  override fun track(
    id: Int,
    trackType: Int,
  ): TrackOutput {
    return DummyTrackOutput()
  }

  /**
   * Missing optional keys fall back to defaults: cache duration 3600, upload rate 10.0, backoff
   * base 1.2, step 60 and 8 custom exception events. The features object is read with
   * getJSONObject, so JSON without it throws JSONException, while a missing session object only
   * falls back to the default.
   */
  @Throws(JSONException::class)
  override fun parseSettings(
    appSettings: AppSettings,
    json: JSONObject,
  ): Settings {
    json.optInt("settings_version", 0)
    val cacheDuration = json.optInt("cache_duration", 3600)
    val onDemandUploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
    val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
    val onDemandBackoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)
    val sessionData: u413c_2
    if (json.has("session")) {
      val maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
      sessionData = u413c_2(maxEvents)
    } else {
      // Without a session object, opt on an empty JSONObject yields the default of 8.
      val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
      sessionData = u413c_2(maxEvents)
    }
    val features = json.getJSONObject("features")
    val collectReports = features.optBoolean("collect_reports", true)
    val collectAnrs = features.optBoolean("collect_anrs", false)
    val collectBuildIds = features.optBoolean("collect_build_ids", false)
    val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
    // Without expires_at, expiry is now plus cache_duration in milliseconds: the default 3600 adds
    // 3,600,000 ms, one hour. The 1000L factor makes the product a Long.
    val expiresAt =
      if (json.has("expires_at")) {
        json.optLong("expires_at")
      } else {
        cacheDuration * 1000L + System.currentTimeMillis()
      }
    return Settings(expiresAt, sessionData, featureFlags, onDemandUploadRate, onDemandBackoffBase, onDemandBackoffStep)
  }

  override fun onCloseMenu(
    menu: MenuBuilder,
    closing: Boolean,
  ) {}

  override fun seekMap(seekMap: SeekMap) {}

  /**
   * Double-checked creation: the unlocked read returns an existing holder at once, and the second
   * read inside the lock keeps two callers racing on this instance from both constructing one.
   * Only the context from the creating call is kept; contexts passed later are ignored.
   */
  fun obtainContextHolder(context: Context): ContextHolder {
    var holder = ContextHolder.instance
    if (holder == null) {
      holder =
        synchronized(this) {
          var created = ContextHolder.instance
          if (created == null) {
            created = ContextHolder(context)
            ContextHolder.instance = created
          }
          created
        }
    }
    return holder
  }

  /**
   * The preference must be a ListPreference, because any other type throws ClassCastException on
   * this cast.
   */
  override fun provideSummary(preference: Preference): CharSequence? {
    val listPreference = preference as ListPreference
    // An empty entry gives the resource string; otherwise the chosen entry is returned.
    return if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(2131952053) else listPreference.entry
  }

  override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
    return false
  }

  /**
   * The combined check passes only from SDK 31 up; on SDK 30, for example, the call falls through
   * to the Dispatcher(2) adapter.
   */
  @Throws(IOException::class)
  override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
    val sdkInt = PlatformUtil.SDK_INT
    if (sdkInt >= 23 && sdkInt >= 31) {
      // The track type comes from the format's sample MIME type and is logged before the
      // asynchronous adapter is built.
      val trackType = MimeTypeUtil.getTrackType(configuration.format.sampleMimeType)
      Logger.info(
        "DMCodecAdapterFactory",
        "Creating an asynchronous MediaCodec adapter for track type " + PlatformUtil.getTrackTypeString(trackType),
      )
      return AsyncCodecAdapterFactory(trackType).createAdapter(configuration)
    }
    return Dispatcher(2).createAdapter(configuration)
  }

  companion object {
    /**
     * Shared AppSettings slot, null until some caller assigns it.
     */
    @JvmField
    var instance: AppSettings? = null

    /**
     * Opens and connects a GET request, so network failures surface here as IOException; the
     * result wraps the connected connection together with 0.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun openGetConnection(url: String): ConnectionResult {
      val connection = URL(url).openConnection() as HttpURLConnection
      connection.requestMethod = "GET"
      connection.connect()
      return ConnectionResult(connection, 0)
    }

    /**
     * A null or empty response, a data object whose propertyName is not onedtid, or any parse
     * exception gives an empty value with refresh time -1. The name match ignores case, so ONEDTID
     * also matches; a matching object without refreshTime still gets -1, and one without
     * propertyValue gets an empty string.
     */
    @JvmStatic
    fun parseOneDt(response: String?): OneDtResult {
      if (TextUtils.isEmpty(response)) {
        DebugLog.debug("%s : empty one dt", "OneDTParser")
        return OneDtResult("", -1L)
      }
      try {
        val data = JSONObject(response).optJSONObject("data")
        if (data != null && "onedtid".equals(data.optString("propertyName", ""), ignoreCase = true)) {
          val propertyValue = data.optString("propertyValue", "")
          val refreshTime = data.optLong("refreshTime", -1L)
          return OneDtResult(propertyValue, refreshTime)
        }
      } catch (e: Exception) {
        // Malformed JSON lands here, where it is reported and logged before the fallback below is
        // returned.
        ErrorReporter.report(ErrorType.ONE_DT_PARSE_ERROR, e)
        DebugLog.debug("%s : failed parse one dt", "OneDTParser")
      }
      return OneDtResult("", -1L)
    }

    // Deletes around a collapsed selection and widens the range over any emoji spans it touches.
    @JvmStatic
    fun deleteSurroundingText(
      inputConnection: BatchEditConnection,
      editable: Editable?,
      beforeLength: Int,
      afterLength: Int,
      inCodePoints: Boolean,
    ): Boolean {
      var deleted = false
      // Nothing is deleted unless there is an editable, both lengths are non-negative and the
      // selection is a collapsed cursor; a ranged selection returns false.
      if (editable != null && beforeLength >= 0 && afterLength >= 0) {
        val selectionStart = Selection.getSelectionStart(editable)
        val selectionEnd = Selection.getSelectionEnd(editable)
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
          var start: Int
          var end: Int
          if (inCodePoints) {
            // Walk back by code points; a broken surrogate pair yields -1.
            start = -1
            var codePointsBefore = Math.max(beforeLength, 0)
            val startLength = editable.length
            // A low surrogate waits for its high half, and the pair counts as one code point. For
            // example, with 'a' then one surrogate-pair emoji and the cursor at 3 with
            // beforeLength 1, index 2 is low and index 1 is high, so the count reaches zero and
            // start is 1.
            if (selectionStart >= 0 && startLength >= selectionStart && codePointsBefore >= 0) {
              var offset = selectionStart
              var awaitingHighSurrogate = false
              while (true) {
                if (codePointsBefore == 0) {
                  start = offset
                  break
                }
                // Stepping below index 0 ends the walk at 0, unless a low surrogate there still
                // lacks its high half.
                offset--
                if (offset < 0) {
                  if (!awaitingHighSurrogate) {
                    start = 0
                  }
                  break
                }
                val ch = editable[offset]
                if (awaitingHighSurrogate) {
                  if (!Character.isHighSurrogate(ch)) {
                    break
                  }
                  codePointsBefore--
                  awaitingHighSurrogate = false
                } else if (!Character.isSurrogate(ch)) {
                  codePointsBefore--
                } else if (Character.isHighSurrogate(ch)) {
                  break
                } else {
                  awaitingHighSurrogate = true
                }
              }
            }
            // Walk forward by code points; a broken surrogate pair yields -1.
            end = -1
            var codePointsAfter = Math.max(afterLength, 0)
            val endLength = editable.length
            if (selectionEnd >= 0 && endLength >= selectionEnd && codePointsAfter >= 0) {
              var offset = selectionEnd
              var awaitingLowSurrogate = false
              while (true) {
                if (codePointsAfter == 0) {
                  end = offset
                  break
                }
                // Reaching the end of the text stops at its length, unless a high surrogate at the
                // end still waits for its low half.
                if (offset >= endLength) {
                  if (!awaitingLowSurrogate) {
                    end = endLength
                  }
                  break
                }
                val ch = editable[offset]
                if (awaitingLowSurrogate) {
                  if (!Character.isLowSurrogate(ch)) {
                    break
                  }
                  codePointsAfter--
                  offset++
                  awaitingLowSurrogate = false
                } else if (!Character.isSurrogate(ch)) {
                  codePointsAfter--
                  offset++
                } else if (Character.isLowSurrogate(ch)) {
                  break
                } else {
                  offset++
                  awaitingLowSurrogate = true
                }
              }
            }
            // If either walk found a broken pair, nothing is deleted and false is returned.
            if (start == -1 || end == -1) {
              return deleted
            }
          } else {
            // Code-unit mode clamps to the text: in 6 characters, a cursor at 5 with beforeLength
            // 10 and afterLength 2 gives the range 0 to 6.
            start = Math.max(selectionStart - beforeLength, 0)
            end = Math.min(selectionEnd + afterLength, editable.length)
          }
          // Deletion happens only when an EmojiSpan overlaps the range; with none, the text is
          // left as it is and false is returned.
          val spans = editable.getSpans(start, end, EmojiSpan::class.java)
          if (spans != null && spans.size > 0) {
            for (span in spans) {
              val spanStart = editable.getSpanStart(span)
              val spanEnd = editable.getSpanEnd(span)
              // Each overlapping span widens the range to its full extent, so a partly covered
              // emoji is removed whole.
              start = Math.min(spanStart, start)
              end = Math.max(spanEnd, end)
            }
            // Clamps again in case a span reaches past the text, then wraps the delete in a batch
            // edit on the input connection.
            val deleteStart = Math.max(start, 0)
            val deleteEnd = Math.min(end, editable.length)
            inputConnection.beginBatchEdit()
            editable.delete(deleteStart, deleteEnd)
            inputConnection.endBatchEdit()
            deleted = true
          }
        }
      }
      return deleted
    }
  }
}
