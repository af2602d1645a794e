/*
 * Shows DownloadRecord items from BaseListAdapter as rows with a rounded thumbnail, the record's
 * title, its formatted size and a menu button. onCreateViewHolder inflates the row layout, checks
 * that each required child view exists and wraps them in a FileItemHolder; onBindViewHolder then
 * fills that holder for one position. The menu button and the row body each get a debounced
 * RowClickListener built from the adapter, the record and the position, and the two constructor
 * argument orders tell them apart. listener and callbackListener are public fields that other code
 * assigns.
 */
package app.download.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseListAdapter
import com.bumptech.glide.Glide
import com.google.firebase.messaging.u1f40_2
import app.download.SwitchLambda
import model.DownloadRecord
import app.deeplink.formatFileSize
import app.deeplink.layoutInflater
import app.deeplink.setDebouncedClickListener
import imageloader.ImageRequestBuilder
import imageload.ImageRequest
import imaging.ImageRequestOptions
import transform.CenterCrop
import transform.RoundedCorners
import list.OnItemActionListener
import app.ui.listener.ImageLoadTarget
import app.util.DatabaseHolder
import bindings.ViewLookup

class DownloadAdapter2 : BaseListAdapter() {

    var listener: SwitchLambda? = null

    /** Told when a row itself is tapped. */
    var callbackListener: OnItemActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        val view = parent.layoutInflater.inflate(2131558713, parent, false)
        // 逐个查找子视图，缺失时报告最后查找的 ID
        var missingId = 2131362540
        val ivIcon = ViewLookup.findChildView(2131362540, view) as ImageView?
        if (ivIcon != null) {
            missingId = 2131362550
            val ivMore = ViewLookup.findChildView(2131362550, view) as ImageView?
            if (ivMore != null) {
                missingId = 2131363627
                val tvSize = ViewLookup.findChildView(2131363627, view) as TextView?
                if (tvSize != null) {
                    missingId = 2131363656
                    val tvTitle = ViewLookup.findChildView(2131363656, view) as TextView?
                    if (tvTitle != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be one;
                        // the binding receives the root and then the four children in lookup
                        // order.
                        val binding = u1f40_2(view as ConstraintLayout, ivIcon, ivMore, tvSize, tvTitle)
                        return FileItemHolder(binding)
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if the icon and menu views exist but
        // the size view does not, the message names resource 2131363627.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder this adapter creates is a FileItemHolder; any other holder type would throw
        // ClassCastException here.
        holder as FileItemHolder

        // A null item leaves the row showing whatever it was last bound to.
        val record = getItem(position) as DownloadRecord?
        if (record != null) {

            holder.binding.let {

                val ivIcon = it.ழ as ImageView
                val ctx = ivIcon.context

                // The extra request runs only when neither dimension is known. It loads cover, or
                // url when cover is empty, into an ImageLoadTarget holding the record; the
                // displayed image below uses path in place of url.
                if (record.videoWidth <= 0 && record.videoHeight <= 0) {
                    // 预加载一次
                    val path = if (record.cover.isEmpty()) record.url else record.cover
                    val builder = (Glide.with(ctx) as ImageRequestBuilder).load(path) as ImageRequest
                    builder.into(ImageLoadTarget(record, 1))
                }

                // 加载视频图片
                val path = if (record.cover.isEmpty()) record.path else record.cover

                // The corner radius is 4 dp in pixels, rounded to the nearest whole number: at
                // density 2.75, 4 × 2.75 + 0.5 = 11.5, which truncates to 11 px.
                val options = ImageRequestOptions()
                    .transform(CenterCrop(), RoundedCorners((4.0f * DatabaseHolder.density + 0.5f).toInt()))

                (Glide.with(ivIcon.context) as ImageRequestBuilder)
                    .load(path)
                    .placeholder(2131755040)
                    .apply(options)
                    .dontAnimate()
                    .into(ivIcon)

                // 加载列表数据
                (it.㟐 as TextView).text = record.title
                (it.㙶 as TextView).text = formatFileSize(record.realSize, "#.0")

                // 点击子项菜单时
                (it.㰄 as ImageView).setDebouncedClickListener(RowClickListener(this, record, position))

                // 点击列表子项
                (it.㣑 as ConstraintLayout).setDebouncedClickListener(RowClickListener(this, position, record))

            }

        }

    }
}
