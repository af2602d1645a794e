/*
 * Top-level Kotlin extension and helper functions for the player. They parse file paths and URLs,
 * read device and network state, and wire local broadcasts, activity launches and debounced
 * clicks. They also format sizes, durations and dates, turn download, history and cloud file
 * records into VideoFile or ImageData items with AnalyticsParams attached, and load images through
 * Glide. The functions keep no state of their own; dpToPx and loadImage both read
 * DatabaseHolder.density, and each record converter stamps a fixed selectedIndex and parentFolder
 * for its source.
 */
package app.deeplink

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quadevik.player.app.TheApplication

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import app.ui.listener.ImageData

import app.player2.AnalyticsParams
import app.player2.NavPage
import app.player2.VideoFile

import cloud.model.FileInfo

import click.DebouncedClickListener
import task.TaskHandle
import units.ByteUnits
import imaging.ImageRequestOptions
import transformation.CenterCrop
import transformation.RoundedCorners
import download.DownloadItem
import model.DownloadRecord
import app.util.DatabaseHolder

/**
 * Takes the text after the last dot and treats a suffix longer than five characters as no
 * extension, so "clip.mp4" gives "mp4", while "a.b/readme_long" and a string with no dot both give
 * "".
 */
internal val String.extension: String
    get() {
        val dotIdx = this.lastIndexOf(".")
        if (dotIdx >= 0) {
            val text = this.substring(dotIdx + 1)
            return if (text.length <= 5) text else ""
        } else {
            return ""
        }
    }

/**
 * Returns the part after the last slash; with no slash, or a slash only at index 0, the whole
 * string comes back, so "x/a.mp4" gives "a.mp4" but "/a.mp4" stays "/a.mp4".
 */
internal val String.fileName: String
    get() {
        val index = this.lastIndexOf("/")
        return if (index <= 0) this
        else this.substring(index + 1)
    }

/**
 * Works on the last path segment and keeps everything after its first dot, so "v.tar.gz" yields
 * "tar.gz", then trims any query or fragment.
 */
internal val String.urlExtension: String
    get() {
        var suffix = this.fileName
        val index = suffix.indexOf(".")
        if (index >= 0) {
            suffix = suffix.substring(index + 1)
            val end1 = suffix.indexOf("?")
            val end2 = suffix.indexOf("#")
            suffix = when {
                end1 < 0 && end2 < 0 -> {
                    suffix
                }
                // When both "?" and "#" follow the suffix start, the earlier one ends it, so
                // "mp4?a#b" gives "mp4".
                end1 > 0 && end2 > 0 -> {
                    suffix.substring(0, min(end1, end2))
                }
                else -> {
                    // Here one marker is missing (index -1), so max picks the one that is present:
                    // "mp4#t" gives "mp4".
                    suffix.substring(0, max(end1, end2))
                }
            }
            return suffix
        } else {
            return ""
        }
    }


/**
 * Returns "" for a null application or when the lookup throws; otherwise it returns whatever the
 * settings lookup yields, which the String? type allows to be null.
 */
@SuppressLint("HardwareIds")
internal fun getAndroidId(application: TheApplication?): String? {
    if (application == null) return ""
    return try {
        Settings.System.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
    } catch (ignore: Exception) {
        ignore.printStackTrace()
        ""
    }
}


/**
 * Reads the operator code from TelephonyManager; a null application or any exception during the
 * lookup yields "".
 */
@SuppressLint("MissingPermission")
internal fun getNetworkOperator2(application: TheApplication?): String {
    if (application == null) return ""
    return try {
        val tc = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator: String = tc.networkOperator
        networkOperator
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}




/**
 * What counts as reaching the end is decided inside LoadMoreScrollListener, which gets both this
 * RecyclerView and the callback.
 */
internal fun RecyclerView.addOnScrollEndListener(onEndListener: () -> Unit) {
    this.addOnScrollListener(LoadMoreScrollListener(this, onEndListener))
}

/**
 * Works on a null receiver; cancel is called only for a handle that is not yet done.
 */
internal fun TaskHandle?.cancelTask() {
    if (this != null) {
        if (!isDone()) this.cancel()
    }
}


/**
 * The optional block gets the Intent before launch so extras can be set; a negative request code
 * means no result is delivered back to this activity.
 */
internal fun Activity.launchActivity(clz: Class<*>, function: ((Intent) -> Unit)? = null) {
    val intent = Intent(this, clz)
    function?.invoke(intent)
    startActivityForResult(intent, -1)
}


/**
 * Broadcasts stay inside this process; receivers must be registered and removed through the two
 * helpers below, which use the same LocalBroadcastManager instance.
 */
internal fun Context.sendLocalBroadcast(intent: Intent) {
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}

internal fun Context.registerLocalReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
}

internal fun Context.unregisterLocalReceiver(receiver: BroadcastReceiver) {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
}


internal val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(this.context)

/**
 * Wraps the given listener, which may be null, in a DebouncedClickListener built with a 1000 ms
 * interval.
 */
internal fun View.setDebouncedClickListener(listener: View.OnClickListener?) {
    setOnClickListener(DebouncedClickListener(1000L, listener))
}

/**
 * True only when an active network exists and reports isAvailable; missing network info or any
 * exception counts as offline.
 */
internal val Context.isNetworkAvailable: Boolean get() {
    return try {
        val manager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager?.activeNetworkInfo?.isAvailable == true
    } catch (error: Exception) {
        false
    }
}


/**
 * Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
 * 0.5, so 28.
 */
internal val Int.dpToPx: Int get() = (this * DatabaseHolder.density + 0.5F).toInt()


/**
 * Picks the unit by comparing the size against the ByteUnits thresholds in ascending order. With
 * format "0.0", 1536 bytes lands in the K branch when it is below ByteUnits.MB and prints "1.5K".
 */
internal fun formatFileSize(size: Long, format: String): String {
    val valueFormat = DecimalFormat(format)
    val content = when {
        // Zero and negative sizes both print "0M" without using the pattern.
        size <= 0L -> {
            arrayOf<String>("0", "M")
        }
        size in 1..1023L -> {
            arrayOf<String>(valueFormat.format(size.toDouble()), "B")
        }
        size < ByteUnits.MB -> {
            arrayOf<String>(valueFormat.format(size.toDouble() / 1024L), "K")
        }
        size < ByteUnits.GB -> {
            arrayOf<String>(valueFormat.format(size.toDouble() / ByteUnits.MB), "M")
        }
        size < ByteUnits.TB -> {
            arrayOf<String>(valueFormat.format(size.toDouble() / ByteUnits.GB), "G")
        }
        else -> {
            arrayOf<String>(valueFormat.format(size.toDouble() / ByteUnits.TB), "T")
        }
    }
    return content[0] + content[1]
}

/**
 * Milliseconds are truncated to whole seconds. With isSeeking set, the hour field is always
 * present; otherwise it appears only from one hour up. For example, 75_500 gives "01:15" or
 * "00:01:15", and 3_725_000 gives "01:02:05" either way.
 */
internal fun Long.formatDuration(isSeeking: Boolean): String {
    var second = this / 1000
    return if (second < 60) {
        if (isSeeking) String.format("%02d:%02d:%02d", (0), (0), second)
        else String.format("%02d:%02d", (0), second)
    } else {
        var minute = second / 60
        second %= 60
        if (minute < 60) {
            if (isSeeking) String.format("%02d:%02d:%02d", (0), minute, second)
            else String.format("%02d:%02d", minute, second)
        } else {
            val hour = minute / 60
            minute %= 60
            String.format("%02d:%02d:%02d", hour, minute, second)
        }
    }
}

/**
 * Builds a history-tagged VideoFile that carries over the stored playback position and
 * selectedIndex.
 */
internal fun DownloadItem.fromCachedItem(): VideoFile {
    val videoFile = VideoFile(name, path, videoResolution, size, duration, dateModified, mimeType, platform)
    val parent = NavPage.HISTORY
    videoFile.lastPlayed = lastPlayed
    videoFile.selectedIndex = selectedIndex
    videoFile.parentFolder = parent
    // A non-empty userId marks a cloud item: analytics ids are copied with an empty scene, and the
    // path is cleared to "".
    if (userId.isNotEmpty()) {
        videoFile.reportParams = AnalyticsParams().apply {
            this.fileId = this@fromCachedItem.fileId
            this@apply.scene = ""
            this@apply.userId = this@fromCachedItem.userId
            this@apply.linkId = this@fromCachedItem.linkId
            this@apply.channelId = this@fromCachedItem.channelId
            this@apply.platform = this@fromCachedItem.analyticsPlatform
        }
        videoFile.path = ""
    }
    return videoFile
}


internal fun DownloadRecord.fromDownloadRecord(): VideoFile {
    // The resolution is built only when both sides are positive, e.g. 1920 and 1080 give
    // "1920x1080".
    val videoResolution = if (width > 0 && height > 0) "${width}x${height}" else ""
    val videoFile = VideoFile(name, path, videoResolution, size, duration, dateModified, mimeType, platform)
    val parent = NavPage.DOWNLOAD
    videoFile.selectedIndex = 1
    videoFile.parentFolder = parent
    // The analytics scene carries the record's local path.
    videoFile.reportParams = AnalyticsParams().apply {
        fileId = this@fromDownloadRecord.fileId
        userId = this@fromDownloadRecord.userId
        scene = this@fromDownloadRecord.path
        channelId = this@fromDownloadRecord.channelId
        platform = this@fromDownloadRecord.analyticsPlatform
        linkId = this@fromDownloadRecord.linkId
    }
    return videoFile
}


/**
 * Empty when namespace or its uid is null.
 */
internal val FileInfo.ownerId: String get() = namespace?.uid ?: ""

internal fun FileInfo.toImageItem(linkId: String, uid: String, platform: String): ImageData? {
    // A record without fileMeta yields null; the item's path is always "", and its mime type
    // defaults to image/jpeg.
    val meta = fileMeta ?: return null
    val fileId = fileId ?: ""
    val linkId2 = meta.linkId ?: ""
    val data = ImageData(meta.name ?: "", "", meta.size, createTime, meta.mimeType ?: "image/jpeg", platform)
    data.fileInfo = this
    val channelUserId = namespace?.uid ?: ""
    data.selectedIndex = 2
    data.reportParams = AnalyticsParams().apply {
        this.userId = fileId
        this.linkId = linkId2
        this.fileId = linkId
        // Falls back to the uid argument when the namespace has no owner id.
        this.channelId = if (channelUserId.isEmpty()) uid else channelUserId
    }
    return data
}

internal fun FileInfo.toVideoItem(linkId: String, uid: String, platform: String, source: NavPage): VideoFile? {
    val meta = fileMeta ?: return null
    val fileId = fileId ?: ""
    // The resolution reads remoteFlags as the first number and localFlags as the second, and only
    // when both are non-zero; duration is always 0.
    val videoResolution = if (localFlags != 0 && remoteFlags != 0) "${remoteFlags}x${localFlags}" else ""
    val video = VideoFile(meta.name ?: "", "", videoResolution, meta.size, 0L, createTime, meta.mimeType ?: "video/1234", platform)
    video.parentFolder = source
    val channelUserId = namespace?.uid ?: ""
    video.selectedIndex = 2
    video.reportParams = AnalyticsParams().apply {
        this.userId = fileId
        this.linkId = meta.linkId ?: ""
        this.fileId = linkId
        this.channelId = if (channelUserId.isEmpty()) uid else channelUserId
    }
    return video
}

/**
 * Decodes without padding, runs transform() on the decoded array, then builds the String from that
 * same array with the default charset; any exception returns "".
 */
internal fun String.decodeBase64(): String {
    return try {
        val bytes = Base64.decode(this, Base64.NO_PADDING)
        bytes.transform()
        String(bytes)
    } catch (e: Exception) {
        ""
    }
}


/**
 * True only when the file existed and delete succeeded; a missing file or an exception gives
 * false.
 */
internal fun File.deleteIfExists(): Boolean {
    return try {
        if (exists()) delete() else false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * A new formatter is made per call, so no SimpleDateFormat instance is shared across threads; the
 * millisecond timestamp is shown in the default time zone.
 */
internal fun formatDate(timeStamp: Long): String {
    val format2 = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    return format2.format(timeStamp)
}

/**
 * The radius is in dp and is converted to pixels with the same rounding as dpToPx.
 */
fun ImageView.loadImage(url: String, placeDrawable: Int, centerCrop: Boolean, radius: Float) {
    val requestOptions = if (centerCrop) {
        if (radius > 0) {
            ImageRequestOptions().transforms(CenterCrop(), RoundedCorners((radius * DatabaseHolder.density + 0.5F).toInt()))
        } else {
            ImageRequestOptions().transform(CenterCrop(), true)
        }
    } else {
        if (radius > 0) {
            ImageRequestOptions().transform(RoundedCorners((radius * DatabaseHolder.density + 0.5F).toInt()), true)
        } else {
            null
        }
    }
    val imageListener = ImageListener()
    val requestManager = Glide.with(context)
    var requester = requestManager.load(url)
    // A placeholder of 0 means none is set.
    if (placeDrawable != 0) requester = requester.placeholder(placeDrawable)
    // Null options come only from the branch with no center crop and no radius.
    if (requestOptions == null) {
        requester.listener(imageListener).into(this)
    } else {
        requester.listener(imageListener).apply(requestOptions).centerCrop().into(this)
    }
}



internal fun ImageView.loadImageWithoutPlaceholder(url: String, centerCrop: Boolean, radius: Float) {
    // Passing 0 makes loadImage skip the placeholder.
    loadImage(url, 0, centerCrop, radius)
}
