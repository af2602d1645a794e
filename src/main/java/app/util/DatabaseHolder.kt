package app.util

import android.app.Activity
import android.content.Intent
import app.player2.MediaFile
import cloud.model.FileInfo
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.act.LpImageDetailActivity
import com.quadevik.player.app.act.LpReportActivity
import com.quadevik.player.app.db.AppDatabase
import app.deeplink.toImageItem
import app.deeplink.toVideoItem
import app.playback.VideoPlayLauncher
import app.player.PlayerParams
import app.player2.NavPage
import com.quadevik.player.R

/**
 * Process-wide holder: the app's Room database (built on first use by androidx.activity.u36de_2
 * kind 20, "lplayer_db") and the screen metrics TheApplication records at start (width the short
 * side, height the long side).
 */
object DatabaseHolder {
    @JvmField
    var screenWidth = 0

    @JvmField
    var screenHeight = 0

    @JvmField
    var density = 0f

    @JvmField
    var densityDpi = 0

    @JvmField
    var scaledDensity = 0f

    /** Bottom dialogs span the screen's width. */
    @JvmStatic
    val windowWidth: Int
        get() = screenWidth

    private val databaseLazy = lazy {
        androidx.activity.u36de_2(TheApplication.instance, 20).invoke() as AppDatabase
    }

    /** The database, or null when it cannot be opened (the failure is printed). */
    @JvmStatic
    fun getDatabase(): AppDatabase? = try {
        databaseLazy.value
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @JvmStatic
    fun getInstance(): AppDatabase? = getDatabase()

    @JvmStatic
    fun database(): AppDatabase? = getDatabase()

    /** The signed-in Facebook user's access token, null while nobody is signed in. */
    @JvmStatic
    fun currentToken(): com.facebook.AccessToken? = com.facebook.AccessToken.㧷

    /**
     * Opens the report form for one resource: its owner [uid], the reported [resourceId], the
     * [sourceId] it was reached through, its [level] ("LINK", "FILE"), the page [source] and the
     * [platform] whose backend gets the report.
     */
    @JvmStatic
    fun startReport(
        activity: Activity,
        uid: String,
        resourceId: String,
        sourceId: String,
        level: String,
        source: String,
        platform: String
    ) {
        val intent = Intent(activity, LpReportActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("resource_id", resourceId)
        intent.putExtra("source_id", sourceId)
        intent.putExtra("level", level)
        intent.putExtra("source", source)
        intent.putExtra("platform", platform)
        activity.startActivity(intent)
    }

    /** The file dialog's report entry: reports [file] of link [linkId], reached from [source]. */
    @JvmStatic
    fun openLanding(activity: Activity, file: FileInfo, uid: String, linkId: String, source: String, platform: String) {
        startReport(activity, uid, file.fileId ?: "", linkId, "FILE", source, platform)
    }

    /**
     * Opens one file of a channel or a shared folder: an image in the image viewer, a video in the
     * player; any other entry cannot be opened here and only shows a toast. [source] is the page it
     * was opened from ("channel", "search_folder"), [uid], [linkId] and [platform] say whose file it
     * is.
     */
    @JvmStatic
    fun openFile(activity: Activity, file: FileInfo, uid: String, linkId: String, source: String, platform: String) {
        when {
            file.isFile && file.isImage -> {
                LpImageDetailActivity.detailPrefs = file.toImageItem(linkId, uid, platform) ?: return
                activity.startActivity(Intent(activity, LpImageDetailActivity::class.java))
            }
            file.isFile && file.isVideo -> {
                val page = if (source == "search_folder") NavPage.SEARCH else NavPage.CHANNEL_PAGE
                val video = file.toVideoItem(linkId, uid, platform, page) ?: return
                val params = PlayerParams(0, listOf(video))
                params.uid = uid
                params.platform = platform
                VideoPlayLauncher.start(activity, params)
            }
            else -> com.bumptech.glide.u36de_2.ᩌ(R.string.file_open_unsupported)
        }
    }

    /** The same tap on a file row of the shared-link pages: the file opens, as [openFile]. */
    @JvmStatic
    fun record(activity: Activity, file: FileInfo, uid: String, linkId: String, source: String, platform: String) =
        openFile(activity, file, uid, linkId, source, platform)

    @JvmStatic
    fun saveFileRecord(activity: Activity, file: FileInfo, uid: String, linkId: String, source: String, platform: String) =
        openFile(activity, file, uid, linkId, source, platform)

    /**
     * The player's report action for the playing [item] of a net disk (its report parameters hold
     * the owner as channelId, the file as userId and the link as fileId).
     */
    @JvmStatic
    fun launchReport(activity: Activity, item: MediaFile) {
        val params = item.reportParams ?: return
        startReport(activity, params.channelId, params.userId, params.fileId, "FILE", "playpage", params.platform)
    }

    /** A bookmarked web page opens in the app's web page screen. */
    @JvmStatic
    fun openWeb(activity: Activity, url: String) = IntentUtils.openWebPage(activity, url)
}
