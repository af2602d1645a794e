/*
 * Shows a list of BookmarkItem rows in four layouts. Each row can be swiped and has a thumbnail, a
 * title, a label line and a remove action. getItemViewType turns the item's type into a view type,
 * and onCreateViewHolder inflates the matching layout and wraps its views in one of four binding
 * classes. MediaViewHolder records which constructor ran as its kind, and onBindViewHolder
 * switches on that kind to cast the binding back, attach click callbacks, fill in the texts, size
 * the row and load the thumbnail with Glide. One sourceNameLoader is shared by every bind to turn
 * owner ids into label text.
 */
package app.bookmarks

import adapter.BaseListAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.account.UserIdProvider
import app.bookmarks2.ConstraintItemBinding
import app.deeplink.ByteTransform
import app.deeplink.getLayoutInflater
import app.deeplink.setDebouncedClickListener
import app.download.SwitchLambda
import app.feed.cards.VisibilityCallback
import app.ui.player.SwipeItemViews
import com.bumptech.glide.Glide
import com.quadevik.player.app.widget.SwipeMenuLayout
import com.moloco.sdk.internal.services.bidtoken.u38d1_2
import imageloader.ImageRequestBuilder
import imaging.ImageRequestOptions
import model.BookmarkItem
import app.util.DatabaseHolder
import transform.CenterCrop
import transform.CircleCrop
import transform.RoundedCorners
import views.ViewFinder

/**
 * Items come from BaseListAdapter's getItem and are cast to BookmarkItem, so a non-null entry of
 * any other class makes the cast throw ClassCastException.
 */
class MediaAdapter : BaseListAdapter() {
    /**
     * View type 0 has no constant and is used for item type 1. Any view type that no branch of
     * onCreateViewHolder matches falls through to the last layout.
     */
    val TYPE_IMAGE = 1
    val TYPE_TEXT = 2
    val TYPE_FILE = 3
    var itemListener: SwitchLambda? = null
    /**
     * One instance serves every bind in this adapter, for both the cached and the uncached owner
     * lookups.
     */
    val sourceNameLoader = UserIdProvider()
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as BookmarkItem?
        // Item type to layout variant; a missing item falls back to TYPE_FILE
        return when (item?.type ?: 3) {
            // Item type 1 gives 0, 2 gives TYPE_IMAGE (1) and 4 gives TYPE_TEXT (2). Types 3 and
            // 5, and a null item, give TYPE_FILE (3).
            1 -> 0
            2 -> TYPE_IMAGE
            4 -> TYPE_TEXT
            else -> TYPE_FILE
        }
    }
    /**
     * Each branch inflates with attachToRoot false, since RecyclerView attaches the row itself,
     * and finds every child it needs up front. A missing id throws NullPointerException naming the
     * resource, so a layout change fails when the row is created rather than when it is bound. The
     * root must be a SwipeMenuLayout or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Text rows (item type 4) use the SwipeItemViews shape but give kind 2, so
        // onBindViewHolder shows a size label in place of an owner label.
        if (viewType == TYPE_TEXT) {
            val view = parent.getLayoutInflater().inflate(2131558703, parent, false)
            var ivMask = ViewFinder.findChildView(2131362546, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362546)))
            var ivThumb = ViewFinder.findChildView(2131362571, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362571)))
            var layoutContent = ViewFinder.findChildView(2131362594, view) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362594)))
            var tvDesc = ViewFinder.findChildView(2131363627, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363627)))
            var tvName = ViewFinder.findChildView(2131363656, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363656)))
            var tvRemove = ViewFinder.findChildView(2131363673, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363673)))
            // The literal 0 is taken as a Byte here and selects the two-argument constructor.
            // Without it the holder would get kind 0 and be bound as a circle-cropped owner row.
            return MediaViewHolder(SwipeItemViews(view as SwipeMenuLayout, ivMask, ivThumb, layoutContent, tvDesc, tvName, tvRemove), 0)
        }
        // Image rows (item type 2) use the single-argument constructor, which gives kind 0.
        if (viewType == TYPE_IMAGE) {
            val view = parent.getLayoutInflater().inflate(2131558701, parent, false)
            var ivMask = ViewFinder.findChildView(2131362546, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362546)))
            var ivThumb = ViewFinder.findChildView(2131362571, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362571)))
            var layoutContent = ViewFinder.findChildView(2131362594, view) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362594)))
            var tvDesc = ViewFinder.findChildView(2131363627, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363627)))
            var tvName = ViewFinder.findChildView(2131363656, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363656)))
            var tvRemove = ViewFinder.findChildView(2131363673, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363673)))
            return MediaViewHolder(SwipeItemViews(view as SwipeMenuLayout, ivMask, ivThumb, layoutContent, tvDesc, tvName, tvRemove))
        }
        // Item type 1 rows are wrapped in ConstraintItemBinding, which gives kind 1.
        if (viewType == 0) {
            val view = parent.getLayoutInflater().inflate(2131558702, parent, false)
            var ivMask = ViewFinder.findChildView(2131362546, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362546)))
            var ivThumb = ViewFinder.findChildView(2131362571, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362571)))
            var layoutContent = ViewFinder.findChildView(2131362594, view) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362594)))
            var tvDesc = ViewFinder.findChildView(2131363627, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363627)))
            var tvName = ViewFinder.findChildView(2131363656, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363656)))
            var tvRemove = ViewFinder.findChildView(2131363673, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363673)))
            return MediaViewHolder(ConstraintItemBinding(view as SwipeMenuLayout, ivMask, ivThumb, layoutContent, tvDesc, tvName, tvRemove, 2))
        }
        // Every other view type, TYPE_FILE included, gets the layout with the extra play icon,
        // wrapped in u38d1_2, which gives kind 3.
        val view = parent.getLayoutInflater().inflate(2131558704, parent, false)
        var ivMask = ViewFinder.findChildView(2131362546, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362546)))
        var ivPlay = ViewFinder.findChildView(2131362555, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362555)))
        var ivThumb = ViewFinder.findChildView(2131362571, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362571)))
        var layoutContent = ViewFinder.findChildView(2131362594, view) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362594)))
        var tvDesc = ViewFinder.findChildView(2131363627, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363627)))
        var tvName = ViewFinder.findChildView(2131363656, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363656)))
        var tvRemove = ViewFinder.findChildView(2131363673, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363673)))
        return MediaViewHolder(u38d1_2(view as SwipeMenuLayout, ivMask, ivPlay, ivThumb, layoutContent, tvDesc, tvName, tvRemove))
    }
    /**
     * Binding switches on the holder's kind rather than on the view type. The two stay in step
     * only because onCreateViewHolder picks the constructor from the view type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws for any holder that was not created by this adapter.
        viewHolder as MediaViewHolder
        // A null item returns before anything is set, so the holder keeps the callbacks and texts
        // from any earlier bind.
        val item = getItem(position) as BookmarkItem? ?: return
        // Both callbacks are rebuilt on every bind so that a recycled holder acts on its current
        // position and item. The click lambdas below read them through the holder at click time,
        // not at bind time.
        viewHolder.callback = ItemCallback(this, position, item)
        viewHolder.removeCallback = ItemCallback(this, item, position)
        val loader = sourceNameLoader
        when (viewHolder.kind) {
            0 -> {
                val binding = viewHolder.binding as SwipeItemViews
                // Clicks on the action text go to removeCallback and clicks on the info layout go
                // to callback, and both are debounced.
                binding.actionText.setDebouncedClickListener {viewHolder.removeCallback.invoke(it)}
                binding.infoLayout.setDebouncedClickListener {viewHolder.callback.invoke(it)}
                val title = item.title
                binding.subtitleText.text = title
                // The owner name comes from the loader's cached lookup. ownerFlag 1 is passed as
                // true and any other value as false, and the name is then formatted through the
                // holder's string resource.
                val formatLabel = viewHolder.formatLabel(loader.getCachedUserId(item.ownerId, item.ownerKind, item.ownerFlag == 1))
                binding.titleText.text = formatLabel
                // The height is judged from the subtitle text, so this has to run after that text
                // is assigned just above.
                viewHolder.adjustHeight(binding.subtitleText)
                binding.contentView.visibility = View.GONE
                // A circle crop is used, with the same drawable as placeholder and error image, so
                // a missing or failing URL still shows it.
                val requestOptions = ImageRequestOptions().transform(CircleCrop()).placeholder(2131755043).error(2131755043)
                val imageUrl = item.imageUrl
                (Glide.with(viewHolder.itemView.context) as ImageRequestBuilder).load(imageUrl).apply(requestOptions).into(binding.icon)
            }
            1 -> {
                // This binding exposes its views as untyped properties, hence the cast on each
                // use.
                val binding = viewHolder.binding as ConstraintItemBinding
                (binding.actionText as TextView).setDebouncedClickListener {viewHolder.removeCallback.invoke(it)}
                (binding.infoLayout as ConstraintLayout).setDebouncedClickListener {viewHolder.callback.invoke(it)}
                val title = item.title
                val subtitleText = binding.subtitleText as TextView
                subtitleText.text = title
                val formatLabel = viewHolder.formatLabel(loader.getCachedUserId(item.ownerId, item.ownerKind, item.ownerFlag == 1))
                (binding.titleText as TextView).text = formatLabel
                viewHolder.adjustHeight(subtitleText)
                (binding.contentView as View).visibility = View.GONE
                // The corner radius is 4 dp rounded to the nearest pixel. At density 2.75, 2.75 *
                // 4 + 0.5 = 11.5, which truncates to 11 px.
                val requestOptions = ImageRequestOptions().transforms(CenterCrop(), RoundedCorners((DatabaseHolder.density * 4.0f + 0.5f).toInt())).placeholder(2131755044).error(2131755044)
                val imageUrl = item.imageUrl
                (Glide.with(viewHolder.itemView.context) as ImageRequestBuilder).load(imageUrl).apply(requestOptions).into(binding.icon as ImageView)
            }
            2 -> {
                val binding = viewHolder.binding as SwipeItemViews
                binding.actionText.setDebouncedClickListener {viewHolder.removeCallback.invoke(it)}
                binding.infoLayout.setDebouncedClickListener {viewHolder.callback.invoke(it)}
                val title = item.title
                binding.subtitleText.text = title
                // The label is the item's size passed through ByteTransform.format, not an owner
                // name.
                val format = ByteTransform.format(item.size)
                val formatLabel = viewHolder.formatLabel(format)
                binding.titleText.text = formatLabel
                viewHolder.adjustHeight(binding.subtitleText)
                val requestOptions = ImageRequestOptions().transforms(CenterCrop(), RoundedCorners((DatabaseHolder.density * 4.0f + 0.5f).toInt())).placeholder(2131755127).error(2131755127)
                val imageUrl = item.imageUrl
                (Glide.with(viewHolder.itemView.context) as ImageRequestBuilder).load(imageUrl).apply(requestOptions).into(binding.icon)
            }
            else -> {
                // This binding's fields have single-character names, and the casts below give each
                // one its widget type.
                val binding = viewHolder.binding as u38d1_2
                (binding.䇫 as TextView).setDebouncedClickListener {viewHolder.removeCallback.invoke(it)}
                (binding.ழ as ConstraintLayout).setDebouncedClickListener {viewHolder.callback.invoke(it)}
                val title = item.title
                val subtitleText = binding.ࡏ as TextView
                subtitleText.text = title
                val sourceId = item.ownerId
                val descriptionText = binding.ῴ as TextView
                // An empty ownerId hides the description line. Otherwise the line is shown with
                // the owner name from the uncached getUserId. Because both paths set the
                // visibility, a recycled row never keeps its previous state.
                if(sourceId.length==0){
                    descriptionText.visibility = View.GONE
                }else{
                    descriptionText.visibility = View.VISIBLE
                    val sourceName = loader.getUserId(sourceId, item.ownerKind)
                    val formatLabel = viewHolder.formatLabel(sourceName)
                    descriptionText.text = formatLabel
                }


                viewHolder.adjustHeight(subtitleText)
                val playIcon = binding.㙶 as ImageView
                playIcon.visibility = if (item.mimeType.trim().startsWith("image/", true)) View.GONE else View.VISIBLE
                // The same 4 dp rounded corners are used as in the other kinds, with this kind's
                // own placeholder.
                val requestOptions = ImageRequestOptions().transforms(CenterCrop(), RoundedCorners((DatabaseHolder.density * 4.0f + 0.5f).toInt())).placeholder(2131755040).error(2131755040)
                val imageUrl = item.imageUrl
                playIcon.visibility = View.GONE
                (binding.㰄 as View).visibility = View.GONE
                (Glide.with(viewHolder.itemView.context) as ImageRequestBuilder).load(imageUrl).listener(VisibilityCallback(binding, 1)).apply(requestOptions).into(binding.㟐 as ImageView)
            }
        }
    }
}
