/*
 * Feeds a RecyclerView list of FileInfo records in which a link row sits at every sixth position,
 * starting at position 0, and an optional loading footer closes the list. Adapter positions are
 * turned into data indexes by subtracting the link rows at or before them, in both getItemViewType
 * and onBindViewHolder, so the two must keep the same formula. Binding also feeds the scroll
 * tracker: while it reports scrolling, link rows queue their render task in pendingRunnables
 * instead of running it. Binding the last row asks for the next page through onLoadMore, and the
 * companion loadImage fills thumbnails through Glide.
 */
package app.landpage

import adapter.BaseListAdapter
import app.dispatch.TaggedDispatcher
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.u36de_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cloud.model.FileInfo
import com.bumptech.glide.Glide
import com.facebook.appevents.u40c6_2
import com.google.firebase.messaging.u1f40_2
import com.quadevik.player.app.widget.ItemRotationImageView
import com.moloco.sdk.internal.services.bidtoken.u38d1_2
import common.ScrollIdleWatcher
import app.deeplink.dpToPx
import app.deeplink.formatDate
import app.deeplink.formatFileSize
import app.deeplink.inflater
import app.deeplink.setDebouncedClickListener
import app.adapters.FrameItemBinding as FooterBinding
import imagecallback.ImageCallback
import imagelistener.BindingImageCallback
import imagelistener.ImageLoadListener
import imageload.ImageRequests as GlideRequests
import com.bumptech.glide.request.RequestOptions
import imagetarget.FileImageTarget
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.bidmachine.media3.ui.u41e9_2
import app.util.DatabaseHolder
import views.ViewFinder

/**
 * The scene string is handed to every link-row holder this adapter creates.
 */
class LandPageAdapter(val scene: String) : BaseListAdapter() {

    var onItemAction: Function2<Any?, Any?, Any?>? = null
    var onReportAction: Function2<Any?, Any?, Any?>? = null
    var onMoreAction: Function2<Any?, Any?, Any?>? = null
    /**
     * View type codes; 0 is a fourth type, given to data rows whose item is not a file, and those
     * rows are built as a ContentViewHolder.
     */
    val viewTypeItem = 1
    val viewTypeLink = 2
    val viewTypeFooter = 3
    /**
     * The setter gets its own JVM name because the generated setFooterLoading(Boolean) would clash
     * with the method of that name below.
     */
    @set:JvmName("assignFooterLoading")
    var footerLoading = false
    /**
     * Always true here, so report controls hide only for directories.
     */
    val reportEnabled: Boolean = true
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Copied into each link row at bind time, so values set through setLinkInfo reach a row only
     * when it is next bound.
     */
    var userId: String = ""
    var linkId: String = ""
    var platform: String = ""
    /**
     * Render tasks of link rows bound while scrolling; a task is added at most once and is removed
     * when it runs on an idle bind.
     */
    val pendingRunnables = ArrayList<Runnable>()
    val scrollTracker = u40c6_2(u36de_2(this, 29))
    /**
     * Cleared by submitList and by resetFirstLoad, so the forced full redraw happens at most once
     * until this is set again.
     */
    var needsRefresh = true
    /**
     * Adds one footer row after all data and link rows.
     */
    var hasFooter = false

    override fun getItemCount(): Int {
        val baseCount = super.getItemCount()
        if (baseCount == 0) return 0
        // One link row ahead of every five items
        val extraCount = baseCount / 5
        // Example: 12 items give 12 + 2 + 1 = 15 rows, with links at 0, 6 and 12; the + 1 is the
        // link at position 0, and an empty list returns 0 so no lone link row appears.
        val totalCount = baseCount + extraCount + 1
        return if (hasFooter) totalCount + 1 else totalCount
    }

    override fun getItemViewType(position: Int): Int {
        // The footer test comes first, so the last row is the footer even when its position is a
        // multiple of six.
        if (hasFooter && position == itemCount - 1) return viewTypeFooter
        // The data index is the position minus the link rows at or before it: position 7 gives 7 -
        // (1 + 1) = 5. Items whose isFile() is not true, or a null item, get type 0.
        return when {
            position % 6 == 0 -> viewTypeLink
            (getItem(position - (position / 6 + 1)) as FileInfo?)?.isFile() == true -> viewTypeItem
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeLink -> {
                // Link rows wrap the inflated FrameLayout in a TaggedDispatcher, and
                // NativeAdViewHolder also receives the adapter's scene.
                val view = parent.inflater().inflate(2131558700, parent, false)
                    ?: throw NullPointerException("rootView")
                val itemBinding = TaggedDispatcher(view as FrameLayout, 11)
                NativeAdViewHolder(itemBinding, scene)
            }

            viewTypeItem -> {
                val itemBinding = u38d1_2.㛞(
                    parent.inflater(),
                    parent
                )
                RecordViewHolder(itemBinding)
            }

            viewTypeFooter -> {
                val view = parent.inflater().inflate(2131558718, parent, false)
                // The footer needs its rotating loading view, so a layout lacking it fails at once
                // with the resource name in the message.
                val loadingView = ViewFinder.findChild(2131362545, view) as ItemRotationImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362545)
                    )
                val itemBinding = FooterBinding(29, view as FrameLayout, loadingView)
                FrameViewHolder(itemBinding)
            }

            else -> {
                val view = parent.inflater().inflate(2131559086, parent, false)
                // missingId moves forward only after each child is found, so the exception names
                // the first absent view: if the icon is missing, missingId still holds the icon's
                // ID.
                var missingId = 2131362211
                val reportLayout = ViewFinder.findChild(2131362211, view) as FrameLayout?
                if (reportLayout != null) {
                    missingId = 2131362543
                    val iconView = ViewFinder.findChild(2131362543, view) as ImageView?
                    if (iconView != null) {
                        missingId = 2131363627
                        val nameView = ViewFinder.findChild(2131363627, view) as TextView?
                        if (nameView != null) {
                            missingId = 2131363656
                            val countView = ViewFinder.findChild(2131363656, view) as TextView?
                            if (countView != null) {
                                val itemBinding = u1f40_2(
                                    view as ConstraintLayout, reportLayout, iconView, nameView, countView
                                )
                                return ContentViewHolder(itemBinding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tracker = scrollTracker
        // When a new position is bound, the tracker stores it and the watcher's bind time is
        // stamped; only a bind that finds isScrolling false sets it and starts a background thread
        // with the watcher, so binds during scrolling start no further threads.
        val lastPosition = tracker.㣑
        val idleWatcher = tracker.㰄 as ScrollIdleWatcher
        if (lastPosition != position) {
            tracker.㣑 = position
            idleWatcher.lastBindTime = SystemClock.uptimeMillis()
            if (!idleWatcher.isScrolling) {
                idleWatcher.isScrolling = true
                Thread(u41e9_2(idleWatcher, 4)).start()
            }
        }
        when (getItemViewType(position)) {
            viewTypeFooter -> {
                // The animation is started only when it is not already running, so rebinding the
                // footer does not restart it.
                val view = (holder as FrameViewHolder).binding.loadingView as ItemRotationImageView
                if (footerLoading) {
                    view.visibility = View.VISIBLE
                    if (view.animator?.isRunning != true) {
                        view.start()
                    }
                } else {
                    view.stop()
                    view.visibility = View.GONE
                }
            }

            viewTypeLink -> {
                // Only the first row gets 8dp of top padding; the padding is set on every bind
                // because holders are recycled.
                holder.itemView.setPadding(0, if (position == 0) 8.dpToPx() else 0, 0, 0)
                val view = holder as NativeAdViewHolder
                val userId = userId
                val linkId = linkId
                val platform = platform
                view.channelId = userId
                view.fileId = linkId
                view.platform = platform
                // Clearing the request target and the payload's child views keeps a recycled
                // holder from keeping what it showed for its former position.
                view.adRequest?.target = null
                (view.binding.payload as FrameLayout).removeAllViews()
                // Render right away when idle, otherwise wait until scrolling stops
                if (!idleWatcher.isScrolling) {
                    // The task is dropped from the queue before it runs, so it is not left pending
                    // after it has run.
                    pendingRunnables.remove(view.onRenderTask)
                    view.onRenderTask.run()
                } else if (!pendingRunnables.contains(view.onRenderTask)) {
                    pendingRunnables.add(view.onRenderTask)
                }
            }

            else -> {
                // Same mapping as getItemViewType: position 13 gives 13 - (2 + 1) = 10. A null
                // item leaves the row unbound and without a click listener.
                val realPosition = position - (position / 6 + 1)
                val couldFile = getItem(realPosition) as FileInfo?
                if (couldFile != null) {
                    if (holder is RecordViewHolder) {
                        val record = holder
                        val reportEnabled = reportEnabled
                        val fileMeta = couldFile.fileMeta
                        if (fileMeta != null) {
                            val view = record.binding
                            (view.䇫 as TextView).text = fileMeta.getName()
                            val playView = view.ழ as ImageView
                            // Play and mask views are always hidden here; the report frame shows
                            // only for non-directories, and the action button is hidden for
                            // directories.
                            playView.visibility = View.GONE
                            val maskView = view.㟐 as View
                            maskView.visibility = View.GONE
                            val isDirectory = couldFile.isDirectory()
                            val reportView = view.㰄 as FrameLayout
                            reportView.visibility =
                                if (!isDirectory && reportEnabled) View.VISIBLE else View.GONE
                            val actionView = view.㙶 as ImageView
                            actionView.visibility =
                                if (isDirectory) View.GONE else View.VISIBLE
                            val videoView = view.ῴ as ImageView
                            // Directories get a fixed icon; other files load their banner through
                            // loadImage, images with their own placeholder and ImageCallback, all
                            // others with a callback tied to this binding.
                            if (couldFile.isImage()) {
                                if (isDirectory) {
                                    videoView.setImageResource(2131755084)
                                } else {
                                    loadImage(
                                        videoView,
                                        couldFile,
                                        2131755095,
                                        ImageCallback(19)
                                    )
                                }
                            } else {
                                if (isDirectory) {
                                    videoView.setImageResource(2131755189)
                                } else {
                                    loadImage(videoView, couldFile, 2131755040, BindingImageCallback(view, 1))
                                }
                            }
                            val nameView = view.䇫 as TextView
                            val paint = nameView.paint
                            paint.textSize = nameView.textSize
                            // Names wider than the screen width minus 140dp get a 78dp row instead
                            // of 72dp; the paint is given the view's text size first so the
                            // measured width matches the drawn text.
                            val dpToHeight =
                                if (paint.measureText(nameView.text.toString()) > DatabaseHolder.screenWidth - 140.dpToPx()) {
                                    78.dpToPx()
                                } else {
                                    72.dpToPx()
                                }
                            val rootView = view.㣑 as ConstraintLayout
                            val params = rootView.layoutParams
                            // layoutParams is reassigned only on a change, since each assignment
                            // asks for a new layout pass.
                            if (params.height != dpToHeight) {
                                params.height = dpToHeight
                                rootView.layoutParams = params
                            }
                            (view.ࡏ as TextView).text =
                                "${fileMeta.getFileSize().formatFileSize("#.0")}  · ${couldFile.createTime.formatDate()}"
                            // Action and report clicks carry modes 1 and 2; like the row click
                            // below, they pass the data index, not the adapter position.
                            actionView.setDebouncedClickListener(LandPageClickAction(this, couldFile, realPosition, 1))
                            reportView.setDebouncedClickListener(LandPageClickAction(this, couldFile, realPosition, 2))
                        }
                    } else if (holder is ContentViewHolder) {
                        val content = holder
                        val fileMeta = couldFile.fileMeta
                        if (fileMeta != null) {
                            val view = content.binding
                            (view.ழ as FrameLayout).visibility =
                                if (!couldFile.isDirectory() && reportEnabled) View.VISIBLE else View.GONE
                            // The frame whose visibility follows the record-row report rule also
                            // takes a mode 3 click, and the count line passes videoCount as a
                            // string argument to the formatted resource.
                            val iconView = view.㰄 as ImageView
                            if (couldFile.isDirectory()) {
                                iconView.setImageResource(2131755076)
                            } else {
                                iconView.setImageResource(2131755039)
                            }
                            (view.㟐 as TextView).text = fileMeta.getName()
                            (view.㙶 as TextView).text = (view.㣑 as ConstraintLayout).resources.getString(
                                2131951617,
                                "${couldFile.videoCount}"
                            )
                            (view.ழ as FrameLayout).setDebouncedClickListener(
                                LandPageClickAction(this, couldFile, realPosition, 3)
                            )
                        }
                    }
                    // Set for both holder kinds, even when fileMeta is null and nothing else was
                    // bound.
                    holder.itemView.setDebouncedClickListener(LandPageClickAction(this, realPosition, couldFile))
                }
            }
        }
        // itemCount includes link and footer rows, so the list needs more than 10 rows in total;
        // isLoadingMore blocks repeat requests while the last row is rebound.
        if (!isLoadingMore && itemCount > 10 && position == itemCount - 1) {
            isLoadingMore = true
            onLoadMore?.invoke()
        }
    }

    fun setFooterLoading(loading: Boolean) {
        footerLoading = loading
        // Refreshes the last row, which is the footer only while hasFooter is true.
        notifyItemChanged(itemCount - 1)
    }

    fun resetFirstLoad() {
        if (needsRefresh) {
            needsRefresh = false
            notifyDataSetChanged()
        }
    }

    /**
     * Counts data items only, without link or footer rows; LpShareInfoSupplier divides this count
     * by the page size when paging.
     */
    fun getRawItemCount(): Int {
        return super.getItemCount()
    }

    override fun submitList(list: List<*>?, append: Boolean) {
        // Clearing needsRefresh before delegating makes any later resetFirstLoad call a no-op.
        needsRefresh = false
        super.submitList(list, append)
    }

    fun setLinkInfo(userId: String, linkId: String, platform: String) {
        this.userId = userId
        this.linkId = linkId
        this.platform = platform
    }

    companion object {
        /**
         * Loads the item's banner URL into the view with center-crop and rounded corners, an
         * optional placeholder, and an ImageLoadListener that wraps onComplete.
         */
        @JvmStatic
        fun loadImage(
            view: ImageView,
            item: FileInfo,
            placeholderRes: Int,
            onComplete: Function1<*, *>
        ) {
            val context = view.context
            // Files without stored flags get their banner loaded into a target first
            if (item.localFlags <= 0 && item.remoteFlags <= 0) {
                val bannerUrl = item.fileMeta?.getBannerUrl()
                val preload = (Glide.with(context) as GlideRequests).load(bannerUrl)
                preload.Å(FileImageTarget(item, 3), preload)
            }
            val url = item.fileMeta?.getBannerUrl()
            // 4dp in pixels, rounded to the nearest value: a density of 2.75 gives 11.5, truncated
            // to 11.
            val radiusPx = (4.0f * DatabaseHolder.density + 0.5f).toInt()
            val request = RequestOptions()
                .transform(
                    CenterCrop(), RoundedCorners(radiusPx)
                ) as RequestOptions
            val listener = ImageLoadListener(2, onComplete)
            // A placeholderRes of 0 means no placeholder is set; centerCrop is applied once more
            // on the builder after the options.
            val builder = (Glide.with(view.context) as GlideRequests).load(url)
            (if (placeholderRes != 0) builder.placeholder(placeholderRes) else builder)
                .listener(listener).apply(request).centerCrop()
                .into(view)
        }
    }
}
