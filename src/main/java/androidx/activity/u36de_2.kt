/*
 * Bundles many unrelated deferred actions into one function object. Each instance holds a target
 * and a kind number, and invoke dispatches on the kind, casts the target to the type that branch
 * expects, and returns what that branch produces. The branches produce iterators over arrays,
 * BookmarkItem records built from landing pages, channels, download records and videos, and view
 * holders built by inflating a layout and looking up its required children. Other branches have
 * side effects instead: a purchase query, a progress file write, a pager step or a posted task.
 * Nothing is cached, so each call repeats its work, and a kind paired with the wrong target type
 * fails with ClassCastException inside invoke.
 */
package androidx.activity

import app.ads.admob.ListenerProxy
import app.ads.admob.NativeAdController
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import api.ApiHost
import app.billing.BillingManager
import app.billing.CurrencyFormatter
import app.billing.ProductPriceInfo
import app.billing.PurchaseQueryListener
import web.DownloadHandler as DownloadListenerHandler
import app.feed.cards.EmptyViewController
import com.airbnb.lottie.LottieAnimationView
import com.facebook.internal.AppWebViewClient
import com.github.chrisbanes.photoview.PhotoView
import com.quadevik.player.app.R
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.act.LpImageDetailActivity
import com.quadevik.player.app.act.LpSplashActivity
import com.quadevik.player.app.act.book.BookmarksListActivity
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.search.LpCmmSearchOpenActivity
import com.quadevik.player.app.act.sr.LandPageInfo
import com.quadevik.player.app.db.AppDatabase
import com.quadevik.player.app.widget.CircleProgressView
import com.quadevik.player.app.widget.ItemRotationImageView
import com.quadevik.player.app.widget.LexendTextView
import com.ironsource.sdk.controller.u3408_2
import app.ui.player.AnimationViews
import app.ui.player.BannerPagerViews
import app.ui.player.CardItemViews
import app.ui.player.FeatureItemViews
import app.ui.player.HomeListViews
import app.ui.player.ItemRotationBinding
import app.ui.player.LoadingViews
import app.ui.player.PhotoViewerViews
import app.ui.player.ReaderBinding
import app.ui.player.SplashViews
import app.ui.player.TrackItemViews
import app.dialog.AppInfoDialog
import app.dialog.ConfirmDialog2
import app.dialog.PagerAdapter
import app.download3.ResolutionItem
import app.download3.VideoDialog
import app.download.DownloadTaskManager
import githu.ab12.scroller.HTSuperScrollerLayout
import app.hls.HlsDownloader
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import app.landpage.LandPageAdapter
import lazyinit.LazyValue2
import app.ui.listener.ChangeListener
import app.ui.listener.ProgressTitleChromeClient
import migration.Migration
import model.BookmarkItem
import model.DownloadRecord
import model.VideoInfo
import app.channel.ui.ChannelRequest
import app.channel.ui.NetDiskDataSource
import org.json.JSONObject
import app.player.OverlayController
import player.ComponentListener
import app.player2.activity
import dbutil.DatabaseQuery
import app.viewbridge.HideProgressTask
import urlutil.getUrlExtension
import app.deeplink.setDebouncedClickListener
import views.ViewFinder
import web.WebViewHolder

/** Deferred action on [target]; [kind] selects which one runs when invoked. */
class u36de_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * The return type is Any?, so each caller casts the result to what its kind yields;
     * side-effect branches return Unit, kind 0 returns null, and kind 3 returns the target itself,
     * which may be null.
     */
    override fun invoke(): Any? = when (kind) {
        // Reports on the activity target that it has fully drawn its content; unlike the other
        // side-effect branches, this one yields null rather than Unit.
        0 -> {
            (target as ComponentActivity).reportFullyDrawn()
            null
        }

        // A new iterator is made on every invoke, so each call starts again from the first byte.
        1 -> (target as ByteArray).iterator()

        // Same as kind 1, but for an object array of any element type, so elements come back as
        // Any?.
        2 -> (target as Array<*>).iterator()

        // No cast happens here, so any value, including null, passes straight through.
        3 -> target

        4 -> {
            // The currency code is passed to CurrencyFormatter exactly as returned, with no check
            // here for null or blank values, and a new formatter is built on every call.
            val raw = (target as ProductPriceInfo).getCurrencyCode()
            CurrencyFormatter(raw)
        }

        5 -> {
            val owner = target as com.moloco.sdk.internal.ua27_2
            // Builds a PurchaseQueryListener from the owner and the number 1, then starts a query
            // for "subs" purchases on the owner's `㣑` field, which must hold a BillingManager or
            // the cast throws; the query's outcome goes to that listener, not to the caller of
            // invoke.
            val listener = PurchaseQueryListener(owner, 1)
            (owner.`㣑` as BillingManager).queryPurchases("subs", listener)
            // The branch returns Unit whatever the query does.
            Unit
        }

        6 -> {
            val controller = target as NativeAdController
            // The loader is read at invoke time, so the proxy gets whichever loader the controller
            // holds at that moment.
            val adLoader = controller.adLoader
            ListenerProxy(controller, adLoader)
        }

        7 -> {
            val landingPage = target as LandPageInfo
            val linkId = landingPage.linkId
            // The timestamp is read once and placed in the tenth slot; kinds 8 to 10 read the
            // clock inline for the same slot.
            val now = System.currentTimeMillis()

            // Slots a landing page has no value for get 0 or an empty string. linkId fills both
            // the second and thirteenth slots, and the user id sits in the seventh slot, where
            // kind 8 puts the thumbnail URL. The last argument is 1, against 2 for channels and 3
            // for download records and videos.
            BookmarkItem(
                0, linkId, landingPage.name, landingPage.avatar, 0, "", landingPage.userId, "",
                0L, now, 0L, "", landingPage.linkId, "", landingPage.platform, 1
            )
        }

        8 -> {
            val record = target as DownloadRecord
            // The resolution text is built only when both sides are positive. For example, 1920
            // and 1080 give "1920x1080", while a width of 0 or a negative height gives an empty
            // string.
            val resolution = if (record.width > 0 && record.height > 0) {
                "${record.width}x${record.height}"
            } else ""
            // The first argument is 0 in every bookmark built here. The record's paths, size,
            // duration, source URL, MIME type and tag fill slots that kind 7 leaves empty, and the
            // last argument is 3, the same as videos in kind 10.
            BookmarkItem(
                0, record.linkId, record.title, "", 0, record.localPath, record.thumbUrl, record.filePath,
                record.fileSize, System.currentTimeMillis(), record.duration, resolution,
                record.sourceUrl, record.mimeType, record.tag, 3
            )
        }

        9 -> {
            val channel = target as ChannelInfo
            // Only channel bookmarks put a real value, the channel's position, in the fifth slot,
            // which every other kind sets to 0. The second slot stays empty, the channel's linkId
            // goes only into the thirteenth slot, and the last argument is 2.
            BookmarkItem(
                0, "", channel.name, channel.avatar, channel.position, "", channel.uid, "",
                0L, System.currentTimeMillis(), 0L, "", channel.linkId, "", channel.platform, 2
            )
        }

        10 -> {
            val video = target as VideoInfo
            // The video URL fills both the eighth and thirteenth slots. The MIME type is "video/"
            // followed by whatever getUrlExtension returns for that URL, and the remaining text
            // slots stay empty.
            BookmarkItem(
                0, "", video.title, "", 0, "", "", video.url,
                video.size, System.currentTimeMillis(), video.duration, video.resolution,
                video.url, "video/${getUrlExtension(video.url)}", "", 3
            )
        }

        // No target is read for this kind, so the target may be anything, null included.
        11 -> "browser_bar_close"

        12 -> {
            val hls = target as HlsDownloader
            val streamUrl = hls.streamUrl
            // Progress counts segments no longer waiting in the queue. For example, with 10 total
            // segments and 4 still queued it is 6, and the ratio written below is 6 / 10 = 0.6.
            val progress = hls.totalSegments - hls.downloadQueue.size
            val total = hls.totalSegments

            try {
                // The info file lives in the folder that getM3u8Path returns for the stream URL.
                // That folder is not created here: if it is missing, createNewFile throws
                // IOException and the catch block takes over.
                val folder = DownloadTaskManager.getM3u8Path(streamUrl)
                val infoFile = File(folder + File.separator + "dlinfo.txt")
                if (!infoFile.exists()) infoFile.createNewFile()
                // FileOutputStream opens the file in overwrite mode, so the file holds only the
                // latest progress value, never a history.
                val fos = FileOutputStream(infoFile)
                val json = JSONObject().apply {
                    // The division is done in floating point because progress is converted first;
                    // 6 of 10 gives 0.6, where integer division would give 0.
                    put("dl_progress", progress.toFloat() / total)
                }
                // Kotlin's toByteArray encodes as UTF-8 by default, so the file holds JSON text
                // such as {"dl_progress":0.6}.
                fos.write(json.toString().toByteArray())
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                // Any failure in locating, creating or writing the file is printed and swallowed,
                // so invoke still returns Unit to its caller.
                e.printStackTrace()
            }
            Unit
        }

        13 -> {
            val dialog = target as EmptyViewController
            val inflater = dialog.activity.layoutInflater
            // The layout is inflated with no parent, so it is not attached anywhere; the caller
            // decides where the returned root goes.
            val root = inflater.inflate(R.layout.dialog_no_data_layout, null, false)

            val iconRes = R.id.iv_dialog_icon
            // The icon is looked up only to prove it exists. The result is dropped, but a missing
            // view still throws NullPointerException naming the resource.
            ViewFinder.findChildViewById(iconRes, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(iconRes)}"
                )
            val titleRes = R.id.ll_dialog_title
            val title = ViewFinder.findChildViewById(titleRes, root) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(titleRes)}"
                )
            val subtitleRes = R.id.tv_dialog_btn
            val subtitle = ViewFinder.findChildViewById(subtitleRes, root) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(subtitleRes)}"
                )

            // The layout's root must be a FrameLayout or this cast throws; only the root, the
            // title row and the button text go into CardItemViews.
            CardItemViews(root as FrameLayout, title, subtitle)
        }

        14 -> {
            val activity = target as BookmarksListActivity
            val inflater = activity.layoutInflater
            val root = inflater.inflate(R.layout.activity_bookmarks_list, null, false)

            val backRes = R.id.iv_back
            // Each lookup casts with a nullable type. A view that exists but has another class
            // throws ClassCastException, while a missing view yields null and then the
            // NullPointerException naming the ID.
            val backBtn = ViewFinder.findChildViewById(backRes, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(backRes)}"
                )
            val searchRes = R.id.ll_search
            val searchLayout = ViewFinder.findChildViewById(searchRes, root) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(searchRes)}"
                )
            val topLayoutRes = R.id.fl_top_layout
            val topLayout = ViewFinder.findChildViewById(topLayoutRes, root) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(topLayoutRes)}"
                )
            val listRes = R.id.rv_bookmark_list
            val listView = ViewFinder.findChildViewById(listRes, root) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(listRes)}"
                )

            // The root must be a FrameLayout; all four children found above are kept in the
            // binding.
            ReaderBinding(root as FrameLayout, backBtn, searchLayout, topLayout, listView)
        }

        15 -> {
            val fragment = target as ChannelRequest
            val inflater = fragment.activity.layoutInflater
            // The layout is inflated from the fragment's activity inflater without a parent.
            // Lookups run in order and stop at the first missing ID, so every listed view must be
            // present for this branch to return.
            val root = inflater.inflate(R.layout.fragment_media_files, null, false)

            val localRes = R.id.iv_local_file_icon
            val localIcon = ViewFinder.findChildViewById(localRes, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(localRes)}"
                )
            val dropboxRes = R.id.dropbox_icon
            val dropboxIcon = ViewFinder.findChildViewById(dropboxRes, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(dropboxRes)}"
                )
            val googleRes = R.id.google_drive_icon
            val googleIcon = ViewFinder.findChildViewById(googleRes, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(googleRes)}"
                )
            val dropboxLayoutRes = R.id.dropbox_row
            val dropboxLayout = ViewFinder.findChildViewById(dropboxLayoutRes, root) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(dropboxLayoutRes)}"
                )
            val bannerContainer1Res = R.id.banner_container1
            val bannerContainer1 = ViewFinder.findChildViewById(bannerContainer1Res, root) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(bannerContainer1Res)}"
                )
            val bannerContainer2Res = R.id.banner_container
            val bannerContainer2 = ViewFinder.findChildViewById(bannerContainer2Res, root) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(bannerContainer2Res)}"
                )
            val http1Res = R.id.ll_http_diskAdd
            val http1 = ViewFinder.findChildViewById(http1Res, root) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(http1Res)}"
                )
            val subscribeRes = R.id.layout_subscribe
            val subscribeLayout = ViewFinder.findChildViewById(subscribeRes, root) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(subscribeRes)}"
                )
            val dlnaRes = R.id.ll_dialna_demo
            // This view is checked for presence only and is not passed to HomeListViews.
            ViewFinder.findChildViewById(dlnaRes, root) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(dlnaRes)}"
                )
            val privateRes = R.id.ll_private
            val privateLayout = ViewFinder.findChildViewById(privateRes, root) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(privateRes)}"
                )
            val recentFilesRes = R.id.rv_recent_files
            val recentFiles = ViewFinder.findChildViewById(recentFilesRes, root) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(recentFilesRes)}"
                )
            val localDiskRes = R.id.rv_local_disk
            val localDisk = ViewFinder.findChildViewById(localDiskRes, root) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(localDiskRes)}"
                )
            val cloudDiskRes = R.id.rv_cloud_disk
            val cloudDisk = ViewFinder.findChildViewById(cloudDiskRes, root) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(cloudDiskRes)}"
                )
            val diskRes = R.id.rv_disk
            val disk = ViewFinder.findChildViewById(diskRes, root) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(diskRes)}"
                )

            // The root must be an HTSuperScrollerLayout. This cast runs after the lookups above,
            // so a missing child is reported before a wrong root type.
            val nestedScrollView = root as HTSuperScrollerLayout

            val headerLayoutRes = R.id.ll_header_content
            val headerLayout = ViewFinder.findChildViewById(headerLayoutRes, root) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(headerLayoutRes)}"
                )

            val http1RowRes = R.id.sc_header_type_1
            // The three sc_header_type views are only checked to exist as LexendTextView and are
            // not kept.
            ViewFinder.findChildViewById(http1RowRes, root) as LexendTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(http1RowRes)}"
                )

            val storageAddrRes = R.id.tv_storage_addr
            val storageAddr = ViewFinder.findChildViewById(storageAddrRes, root) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(storageAddrRes)}"
                )

            val rtspRowRes = R.id.sc_header_type_2
            ViewFinder.findChildViewById(rtspRowRes, root) as LexendTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(rtspRowRes)}"
                )

            val dlnaRowRes = R.id.sc_header_type_3
            ViewFinder.findChildViewById(dlnaRowRes, root) as LexendTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(dlnaRowRes)}"
                )

            val updateRowRes = R.id.tv_update_time
            val updateRow = ViewFinder.findChildViewById(updateRowRes, root) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(updateRowRes)}"
                )

            val updateContentRes = R.id.tv_update_content
            val updateContent = ViewFinder.findChildViewById(updateContentRes, root) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(updateContentRes)}"
                )

            // The scroller root is passed twice, as the first and the fifteenth arguments; the
            // header type views and the lookup just after subscribeLayout are left out.
            HomeListViews(
                nestedScrollView,
                localIcon,
                dropboxIcon,
                googleIcon,
                dropboxLayout,
                bannerContainer1,
                bannerContainer2,
                http1,
                subscribeLayout,
                privateLayout,
                recentFiles,
                localDisk,
                cloudDisk,
                disk,
                nestedScrollView,
                headerLayout,
                storageAddr,
                updateRow,
                updateContent
            )
        }

        16 -> {
            val source = target as NetDiskDataSource
            // ApiHost.createApi is called on every invoke with the data source's platform value;
            // any reuse of the result is up to ApiHost.
            ApiHost.createApi(source.platform)
        }

        17 -> {
            val activity = target as LpImageDetailActivity
            val inflater = activity.layoutInflater
            val root = inflater.inflate(R.layout.activity_image_detail, null, false)

            val progressRes = R.id.progress_bar
            // The progress view must be a CircleProgressView, not a stock ProgressBar, or the cast
            // throws.
            val progress = ViewFinder.findChildViewById(progressRes, root) as CircleProgressView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(progressRes)}"
                )
            val songThumb = R.id.song_thumb_image_view
            val thumb = ViewFinder.findChildViewById(songThumb, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(songThumb)}"
                )
            val songTitle = R.id.iv_back
            val title = ViewFinder.findChildViewById(songTitle, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(songTitle)}"
                )
            val songTitle2 = R.id.song_title_text_view1
            val title2 = ViewFinder.findChildViewById(songTitle2, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(songTitle2)}"
                )
            val songArtist = R.id.song_artist_text_view
            val artist = ViewFinder.findChildViewById(songArtist, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(songArtist)}"
                )
            val moreRes = R.id.iv_more
            val more = ViewFinder.findChildViewById(moreRes, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(moreRes)}"
                )
            val bottomLayout = R.id.bottom_layout
            val bottom = ViewFinder.findChildViewById(bottomLayout, root) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(bottomLayout)}"
                )
            val bottomLayout2 = R.id.ll_down_music
            // ll_down_music is only checked for presence; it is not part of PhotoViewerViews.
            ViewFinder.findChildViewById(bottomLayout2, root) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(bottomLayout2)}"
                )
            val imageView = R.id.image_view
            val image = ViewFinder.findChildViewById(imageView, root) as PhotoView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(imageView)}"
                )
            val progressText = R.id.tv_progress
            val progressTextView = ViewFinder.findChildViewById(progressText, root) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(progressText)}"
                )

            // The root must be a ConstraintLayout; ten views go into the holder.
            PhotoViewerViews(
                root as ConstraintLayout,
                progress,
                thumb,
                title,
                title2,
                artist,
                more,
                bottom,
                image,
                progressTextView
            )
        }

        18 -> {
            val activity = target as LpSplashActivity
            val inflater = activity.layoutInflater
            val root = inflater.inflate(R.layout.activity_splash, null, false)

            val progressRes = R.id.progressBar
            val progressBar = ViewFinder.findChildViewById(progressRes, root) as ProgressBar?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(progressRes)}"
                )

            // The root must be a ConstraintLayout, and the progress bar is the only required
            // child.
            LoadingViews(root as ConstraintLayout, progressBar)
        }

        19 -> {
            val item = target as ResolutionItem
            // The inflater comes from the item's own context rather than from an activity, and the
            // view is inflated without a parent.
            val inflater = LayoutInflater.from(item.context)
            val root = inflater.inflate(R.layout.item_cdn_resolution, null, false)

            val btn1Res = R.id.iv_close_popup
            val btn1 = ViewFinder.findChildViewById(btn1Res, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(btn1Res)}"
                )
            val btn2Res = R.id.cdn_popup_icon
            // This icon must be an ItemRotationImageView specifically; a plain ImageView with this
            // ID makes the cast throw.
            val btn2 = ViewFinder.findChildViewById(btn2Res, root) as ItemRotationImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(btn2Res)}"
                )
            val btn3Res = R.id.iv_share
            val btn3 = ViewFinder.findChildViewById(btn3Res, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(btn3Res)}"
                )
            val text1Res = R.id.tv_popup_progress
            val text1 = ViewFinder.findChildViewById(text1Res, root) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(text1Res)}"
                )
            val text2Res = R.id.tv_popup_title
            val text2 = ViewFinder.findChildViewById(text2Res, root) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(text2Res)}"
                )

            ItemRotationBinding(root as FrameLayout, btn1, btn2, btn3, text1, text2)
        }

        20 -> {
            val app = target as TheApplication
            // The builder targets AppDatabase under the file name "lplayer_db".
            val builder = DatabaseQuery.databaseBuilder(
                app,
                AppDatabase::class.java,
                "lplayer_db"
            )
            // The five migrations link schema versions 1 through 6 one step at a time, so a
            // database at version 1 passes 1→2, 2→3, 3→4, 4→5 and 5→6 in turn. Each step also gets
            // its own third argument, from 0 to 4.
            builder.addMigrations(
                Migration(1, 2, 0),
                Migration(2, 3, 1),
                Migration(3, 4, 2),
                Migration(4, 5, 3),
                Migration(5, 6, 4)
            )
            builder.allowMainThreadQueries()
            // Every invoke of kind 20 builds another database object over the same file name.
            val db = builder.build()
            db
        }

        21 -> {
            val controller = target as OverlayController
            val activity = controller.act
            val container = controller.container

            val inflater = activity.layoutInflater
            // The layout is inflated with the container as parent so that it gets layout params
            // suited to the container. Because attachToRoot is false, the next line adds the view
            // explicitly; without that call the overlay would never be shown.
            val overlayView = inflater.inflate(R.layout.dialog_m3u8_hls, container, false)
            container.addView(overlayView)

            val icon = R.id.iv_local_file_icon
            val iconView = ViewFinder.findChildViewById(icon, overlayView) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${overlayView.resources.getResourceName(icon)}"
                )

            val btnLayout = R.id.layout_subscribe
            val btnLayoutView = ViewFinder.findChildViewById(btnLayout, overlayView) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${overlayView.resources.getResourceName(btnLayout)}"
                )

            val btnText = R.id.tv_dialog_hint
            // This view and the tv_update_time view below are checked for presence only and are
            // not kept in TrackItemViews.
            ViewFinder.findChildViewById(btnText, overlayView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${overlayView.resources.getResourceName(btnText)}"
                )

            val titleText = R.id.tv_storage_addr
            val titleTextView = ViewFinder.findChildViewById(titleText, overlayView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${overlayView.resources.getResourceName(titleText)}"
                )

            val subtitleText = R.id.tv_update_time
            ViewFinder.findChildViewById(subtitleText, overlayView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${overlayView.resources.getResourceName(subtitleText)}"
                )

            val rootLayout = overlayView as FrameLayout
            val trackViews = TrackItemViews(rootLayout, iconView, btnLayoutView, titleTextView)

            // 8 is View.GONE, so the overlay starts hidden and takes no space in the container
            // until something makes it visible.
            rootLayout.visibility = 8

            // Taps on the subscribe layout go through the debounced listener to a ChangeListener
            // built on the controller with the number 2.
            btnLayoutView.setDebouncedClickListener(
                ChangeListener(controller, 2)
            )
            // By the time the holder is returned, the overlay is already a child of the
            // controller's container.
            trackViews
        }

        22 -> {
            val listener = target as ComponentListener
            val activity = listener.activity
            val container = listener.binding.layoutPopContainer
            val handler = listener.handler
            // The callback is a u3408_2 built from the listener with the number 28. It is passed
            // to the OverlayController together with the activity, the popup container and the
            // handler, all taken from that same listener; kind 21 expects a controller of this
            // type as its target.
            val callback = u3408_2(listener, 28)

            OverlayController(activity, container, handler, callback)
        }

        23 -> {
            @Suppress("UNCHECKED_CAST")
            val ref = target as Ref.ObjectRef<Runnable?>
            // Runs the pending runnable, if any, and then clears it, so a second invoke on the
            // same Ref finds null and does nothing. The clear comes after run, so if the runnable
            // throws, the Ref keeps it.
            ref.element?.run()
            ref.element = null
            Unit
        }

        24 -> {
            val dialog = target as VideoDialog
            // Both binding and data are LazyValue2 instances; reading value yields the pager views
            // here and the adapter below.
            val viewPager2 = (dialog.binding as LazyValue2<*>).value as BannerPagerViews
            val pager = viewPager2.pager
            val index = pager.currentItem
            val adapter = (dialog.data as LazyValue2<*>).value as PagerAdapter
            // The pager only moves when a later page exists. For example, with 3 items, index 0 or
            // 1 moves on by one, while index 2 stays put, so repeated calls stop at the last page.
            if (index < adapter.itemCount - 1) {
                pager.currentItem = index + 1
            }
            Unit
        }

        25 -> {
            val dialog = target as ConfirmDialog2
            val inflater = LayoutInflater.from(dialog.context)
            // The inflater comes from the dialog's context, and the view is inflated without a
            // parent.
            val root = inflater.inflate(R.layout.loading_preview, null, false)

            val animation = R.id.animationView
            val animationView = ViewFinder.findChildViewById(animation, root) as LottieAnimationView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(animation)}"
                )

            // The root must be a FrameLayout; the Lottie view is the only required child.
            AnimationViews(root as FrameLayout, animationView)
        }

        26 -> {
            val dialog = target as AppInfoDialog
            val inflater = LayoutInflater.from(dialog.context)
            val root = inflater.inflate(R.layout.dialog_app_info, null, false)

            val appIcon = R.id.app_icon
            val appIconView = ViewFinder.findChildViewById(appIcon, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(appIcon)}"
                )

            val appTitle = R.id.app_title
            // The title and the info text are checked for presence only; only the icon is kept in
            // SplashViews.
            ViewFinder.findChildViewById(appTitle, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(appTitle)}"
                )

            val appText = R.id.tv_info_text
            ViewFinder.findChildViewById(appText, root) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(appText)}"
                )

            // The root must be a ConstraintLayout or this cast throws.
            SplashViews(root as ConstraintLayout, appIconView)
        }

        27 -> {
            val activity = target as LpCmmSearchOpenActivity
            val inflater = activity.layoutInflater
            // The layout is inflated without a parent; three children are required and all three
            // are kept.
            val root = inflater.inflate(R.layout.activity_open_search, null, false)

            val appIcon = R.id.iv_back
            val appIconView = ViewFinder.findChildViewById(appIcon, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(appIcon)}"
                )

            val appTitle = R.id.app_icon
            val appTitleView = ViewFinder.findChildViewById(appTitle, root) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(appTitle)}"
                )

            val appText = R.id.tv_progress
            val appTextView = ViewFinder.findChildViewById(appText, root) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(appText)}"
                )

            FeatureItemViews(root as FrameLayout, appIconView, appTitleView, appTextView)
        }

        28 -> {
            val helper = target as WebViewHolder
            val activity = helper.activity

            // The WebView uses the activity as its context and is not attached to any parent here,
            // so the caller has to add it to a layout.
            val webView = WebView(activity)
            val settings = webView.settings
            // The settings below turn on JavaScript, DOM storage and database storage. They also
            // set a wide viewport with overview mode, allow pinch zoom with the on-screen zoom
            // buttons hidden, and allow file access and script-opened windows. Mixed content
            // follows the compatibility mode.
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.allowFileAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.defaultTextEncodingName = "utf-8"
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

            // All three handlers are built on the same holder, each with its own number: 3 for the
            // WebViewClient, 1 for the chrome client and 2 for the download listener. They are
            // attached only after the settings are in place.
            webView.webViewClient = AppWebViewClient(helper, 3)
            webView.webChromeClient = ProgressTitleChromeClient(helper, 1)
            webView.setDownloadListener(DownloadListenerHandler(helper, 2))
            webView
        }

        else -> {
            // Any kind outside 0 to 28, negative numbers included, lands here and treats the
            // target as a LandPageAdapter.
            val handler = target as LandPageAdapter
            // The HideProgressTask is posted to the adapter's main handler, so it runs later on
            // that handler's thread and invoke returns before it does.
            handler.mainHandler.post(HideProgressTask(handler, 19))
            Unit
        }
    }
}
