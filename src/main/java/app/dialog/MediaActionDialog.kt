/*
 * Shows a bottom menu for one media item, either a downloaded record or a local video file. Each
 * constructor inflates its layout and looks up every required child view at once. A missing view
 * throws NullPointerException with its resource name; otherwise the views go into a binding field.
 * onCreate reads that binding, fills the cover and title, and attaches click listeners that carry
 * this dialog plus a per-row kind. It also starts a background bookmark check whose Boolean result
 * reaches BookmarkToggleCallback or FileBookmarkToggleCallback on the main thread. Those callbacks
 * write isBookmarked, which the menu listeners read later.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.adapters.ChannelListHolder
import app.deeplink.MediaExtensionsKt
import base.UtcTiming
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.u3aa8_2
import mainthread.MainThreadSchedulers
import model.DownloadRecord
import model.VideoInfo
import reactive.CallableSingle
import reactive.OperatorSingle
import schedulers.WorkSchedulers
import tasks.CallbackConsumer
import tasks.DownloadBookmarkCheck
import tasks.ErrorConsumers
import tasks.FileBookmarkCheck
import views.ViewFinder

class MediaActionDialog : UtcTiming {
    /**
     * Holds a DownloadRecord in mode 0 and a VideoInfo in mode 1; onCreate and the listeners cast
     * it according to mode.
     */
    @JvmField
    val info: Any

    /**
     * Set only by the file-mode constructor, to a ChannelListHolder; it stays null in mode 0.
     */
    @JvmField
    var viewBinding: Any? = null

    // Binding of the download layout; for the file layout it carries the listener passed on to follow-up dialogs
    @JvmField
    var legacyBinding: Any? = null

    /**
     * Starts false and is written by the kind-0 bookmark callbacks when the background check
     * answers, so a tap on the bookmark row before then sees false.
     */
    @JvmField
    var isBookmarked: Boolean = false

    /** The delete flow the opener hands over for a downloaded video (run by the delete row). */
    @JvmField
    var menuBinding: Any? = null

    // 0 = downloaded media, 1 = local file
    @JvmField
    val mode: Int

    /**
     * Builds the downloaded-media menu: it inflates the layout and looks up eight child views
     * besides the root before onCreate runs.
     */
    constructor(context: Context, downloadRecord: DownloadRecord) : super(context) {
        this.mode = 0
        this.info = downloadRecord
        val inflate =
            LayoutInflater.from(this.dialogContext).inflate(2131558653, null, false)
        // missingId moves to each ID just before that lookup. If, say, ivCover is absent, the
        // throw names 2131362529, the third ID tried.
        var missingId = 2131362517
        val ivBookmark = ViewFinder.findChildViewById(2131362517, inflate) as ImageView?
        if (ivBookmark != null) {
            missingId = 2131362527
            val ivClose = ViewFinder.findChildViewById(2131362527, inflate) as ImageView?
            if (ivClose != null) {
                missingId = 2131362529
                val ivCover = ViewFinder.findChildViewById(2131362529, inflate) as ImageView?
                if (ivCover != null) {
                    missingId = 2131362582
                    val layoutAddBookmarks = ViewFinder.findChildViewById(2131362582, inflate) as FrameLayout?
                    if (layoutAddBookmarks != null) {
                        missingId = 2131362599
                        val layoutDelete = ViewFinder.findChildViewById(2131362599, inflate) as FrameLayout?
                        if (layoutDelete != null) {
                            missingId = 2131363602
                            val tvBookmark = ViewFinder.findChildViewById(2131363602, inflate) as TextView?
                            if (tvBookmark != null) {
                                missingId = 2131363691
                                val tvTitle = ViewFinder.findChildViewById(2131363691, inflate) as TextView?
                                if (tvTitle != null) {
                                    missingId = 2131363721
                                    val lineView = ViewFinder.findChildViewById(2131363721, inflate) as View?
                                    if (lineView != null) {
                                        // Stores the views in the binding object that onCreate and
                                        // BookmarkToggleCallback read. Returning here skips the
                                        // throw below.
                                        this.legacyBinding = u3aa8_2(
                                            inflate as LinearLayout,
                                            ivBookmark,
                                            ivClose,
                                            ivCover,
                                            layoutAddBookmarks,
                                            layoutDelete,
                                            tvBookmark,
                                            tvTitle,
                                            lineView
                                        )
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable resource name for the message.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Builds the local-file menu, which has info and rename rows besides those of the download
     * menu. It looks up ten child views and keeps them in a ChannelListHolder instead of
     * legacyBinding.
     */
    constructor(activity: Activity, videoInfo: VideoInfo) : super(activity) {
        this.mode = 1
        this.info = videoInfo
        val inflate =
            LayoutInflater.from(this.dialogContext).inflate(2131558665, null, false)
        var missingId = 2131362517
        val ivBookmark = ViewFinder.findChildViewById(2131362517, inflate) as ImageView?
        if (ivBookmark != null) {
            missingId = 2131362527
            val ivClose = ViewFinder.findChildViewById(2131362527, inflate) as ImageView?
            if (ivClose != null) {
                missingId = 2131362529
                val ivCover = ViewFinder.findChildViewById(2131362529, inflate) as ImageView?
                if (ivCover != null) {
                    missingId = 2131362582
                    val layoutAddBookmarks = ViewFinder.findChildViewById(2131362582, inflate) as FrameLayout?
                    if (layoutAddBookmarks != null) {
                        missingId = 2131362599
                        val layoutDelete = ViewFinder.findChildViewById(2131362599, inflate) as FrameLayout?
                        if (layoutDelete != null) {
                            // The two extra lookups follow the same first-missing rule for
                            // missingId as the download constructor.
                            missingId = 2131362608
                            val layoutInfo = ViewFinder.findChildViewById(2131362608, inflate) as FrameLayout?
                            if (layoutInfo != null) {
                                missingId = 2131362633
                                val layoutRename = ViewFinder.findChildViewById(2131362633, inflate) as FrameLayout?
                                if (layoutRename != null) {
                                    missingId = 2131363602
                                    val tvBookmark = ViewFinder.findChildViewById(2131363602, inflate) as TextView?
                                    if (tvBookmark != null) {
                                        missingId = 2131363691
                                        val tvTitle = ViewFinder.findChildViewById(2131363691, inflate) as TextView?
                                        if (tvTitle != null) {
                                            missingId = 2131363721
                                            val lineView = ViewFinder.findChildViewById(2131363721, inflate) as View?
                                            if (lineView != null) {
                                                val root = inflate as LinearLayout
                                                // FileBookmarkToggleCallback later reads tvBookmark
                                                // and ivBookmark from this holder, so those two must
                                                // be assigned here.
                                                val holder = ChannelListHolder()
                                                holder.root = root
                                                holder.ivBookmark = ivBookmark
                                                holder.ivClose = ivClose
                                                holder.ivCover = ivCover
                                                holder.layoutAddBookmarks = layoutAddBookmarks
                                                holder.layoutDelete = layoutDelete
                                                holder.layoutInfo = layoutInfo
                                                holder.layoutRename = layoutRename
                                                holder.tvBookmark = tvBookmark
                                                holder.tvTitle = tvTitle
                                                holder.lineView = lineView
                                                this.viewBinding = holder
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown from the constructor, so the caller never receives a dialog object.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    /**
     * Relies on the constructor of the same mode having filled its binding field; in both branches
     * super.onCreate runs before any view is wired.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        when (this.mode) {
            0 -> {
                super.onCreate(savedInstanceState)
                val holder = this.legacyBinding as u3aa8_2
                val root = holder.ழ as LinearLayout
                UtcTiming.showAtBottom(this, root)
                val ivClose = holder.㰄 as ImageView
                // Each row gets the same listener class with its own kind: 0 for the close icon, 1
                // for the delete row, 2 for the bookmark row.
                MediaExtensionsKt.setOnSafeClick(ivClose, DownloadMenuClickListener(this, 0))
                val ivCover = holder.㙶 as ImageView
                val downLoadInfo = this.info as DownloadRecord
                MediaExtensionsKt.loadImage(ivCover, downLoadInfo.coverUrl, true, 3.0f)
                (holder.䇫 as TextView).text = downLoadInfo.name
                val layoutDelete = holder.ῴ as FrameLayout
                MediaExtensionsKt.setOnSafeClick(layoutDelete, DownloadMenuClickListener(this, 1))
                val layoutAddBookmarks = holder.㟐 as FrameLayout
                MediaExtensionsKt.setOnSafeClick(layoutAddBookmarks, DownloadMenuClickListener(this, 2))
                // The download check is keyed by both fileId and platform.
                val fileId = downLoadInfo.fileId
                val platform = downLoadInfo.platform
                // With kind 0, the callback stores the Boolean result in isBookmarked and
                // refreshes the bookmark row.
                val callback = BookmarkToggleCallback(this, 0)
                // Look up the bookmark state in the background and deliver it on the main thread
                val bookmarkCheck = DownloadBookmarkCheck(fileId, platform, 0)
                val task = com.vungle.ads.internal.u127d_2(bookmarkCheck, 5)
                val single = CallableSingle(task).subscribeOn(WorkSchedulers.IO)
                val mainScheduler = MainThreadSchedulers.main()
                OperatorSingle(single, mainScheduler, 0)
                    .subscribe(CallbackConsumer(0, callback), ErrorConsumers.DEFAULT)
                return
            }

            else -> {
                super.onCreate(savedInstanceState)
                val holder = this.viewBinding as ChannelListHolder
                val root = holder.root as LinearLayout
                UtcTiming.showAtBottom(this, root)
                val ivClose = holder.ivClose as ImageView
                // These kinds match MenuItemClickListener's branches: 0 close, 1 rename, 2 info, 3
                // delete, 4 bookmark toggle.
                MediaExtensionsKt.setOnSafeClick(ivClose, MenuItemClickListener(this, 0))
                val ivCover = holder.ivCover as ImageView
                val vid = this.info as VideoInfo
                // In file mode the cover is loaded from the video's path, not from a cover URL.
                MediaExtensionsKt.loadImage(ivCover, vid.path, true, 3.0f)
                val name = vid.name
                (holder.tvTitle as TextView).text = name
                val layoutRename = holder.layoutRename as FrameLayout
                MediaExtensionsKt.setOnSafeClick(layoutRename, MenuItemClickListener(this, 1))
                val layoutInfo = holder.layoutInfo as FrameLayout
                MediaExtensionsKt.setOnSafeClick(layoutInfo, MenuItemClickListener(this, 2))
                val layoutDelete = holder.layoutDelete as FrameLayout
                MediaExtensionsKt.setOnSafeClick(layoutDelete, MenuItemClickListener(this, 3))
                val layoutAddBookmarks = holder.layoutAddBookmarks as FrameLayout
                MediaExtensionsKt.setOnSafeClick(layoutAddBookmarks, MenuItemClickListener(this, 4))
                // With kind 0, the callback writes isBookmarked and updates tvBookmark and
                // ivBookmark through viewBinding.
                val l = FileBookmarkToggleCallback(this, 0)
                val path = vid.path
                // Look up the bookmark state in the background and deliver it on the main thread
                val bookmarkCheck = FileBookmarkCheck(path, 0)
                val task = com.vungle.ads.internal.u127d_2(bookmarkCheck, 5)
                val single = CallableSingle(task).subscribeOn(WorkSchedulers.IO)
                val mainScheduler = MainThreadSchedulers.main()
                OperatorSingle(single, mainScheduler, 0)
                    .subscribe(CallbackConsumer(0, l), ErrorConsumers.DEFAULT)
                return
            }
        }
    }

    /**
     * Sets the view as content, allows cancelling by outside touch and by the back key, then
     * applies the gravity. Both menu layouts go through showAtBottom in onCreate instead.
     */
    override fun setContent(gravity: Int, view: View) {
        setContentView(view)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        applyGravity(gravity)
    }
}
