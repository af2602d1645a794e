/*
 * Holds one row's views for MediaAdapter. Each secondary constructor takes one binding shape,
 * roots the holder at that binding's swipe layout and sets kind, so the adapter knows which cast
 * to use when binding. The holder also picks a row height from the measured text width and formats
 * label text from a string resource.
 */
package app.bookmarks

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks2.ConstraintItemBinding
import app.deeplink.dpToPx
import app.ui.player.SwipeItemViews
import com.quadevik.player.app.widget.SwipeMenuLayout
import com.moloco.sdk.internal.services.bidtoken.u38d1_2
import app.util.DatabaseHolder

class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    /**
     * MediaAdapter sets both callbacks on every bind. Reading either one before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var callback : ItemCallback
    lateinit var removeCallback : ItemCallback
    /**
     * Kind runs from 0 to 3, one value per constructor. MediaAdapter casts binding according to
     * this value, so kind and binding must be set together.
     */
    var kind : Int = 0
    var binding :Any? = null
    constructor(binding: SwipeItemViews) : this(binding.swipeMenu) {
        this.kind = 0
        this.binding = binding
    }
    constructor(binding: ConstraintItemBinding) : this(binding.root as SwipeMenuLayout) {
        this.kind = 1
        this.binding = binding
    }
    // The byte only tells this variant apart from the single-argument one
    constructor(binding: SwipeItemViews, any: Byte) : this(binding.swipeMenu) {
        this.kind = 2
        this.binding = binding
    }
    /**
     * The root is read from a single-character field and cast, so any other root type throws.
     */
    constructor(binding: u38d1_2) : this(binding.㣑 as SwipeMenuLayout) {
        this.kind = 3
        this.binding = binding
    }

    // Uses the taller row height when the text does not fit beside the row's other content
    fun adjustHeight(textView: TextView) {
        // This width is kept back for the row's other content, and the text is compared against
        // the screen width minus it.
        val maxTextWidth = 140.dpToPx
        val paint: Paint = textView.paint
        paint.textSize = textView.textSize
        val actualWidth = paint.measureText(textView.text.toString())
        // If screenWidth is 1080 and 140.dpToPx is 420, text measuring over 660 px gets the 78 dp
        // height and anything else gets 72 dp. measureText treats the whole string as one line, so
        // wrapping is not taken into account.
        val newHeight = if (actualWidth > DatabaseHolder.screenWidth - maxTextWidth) {
            78.dpToPx
        } else {
            72.dpToPx
        }
        // The params are reassigned only when the height changes, because setting layoutParams
        // requests a new layout.
        if (this@MediaViewHolder.itemView.layoutParams.height != newHeight) {
            this@MediaViewHolder.itemView.layoutParams = this@MediaViewHolder.itemView.layoutParams.apply { height = newHeight }
        }
    }
    /**
     * Inserts value as the single format argument of a string resource.
     */
    fun formatLabel(value: String): String {
        return itemView.resources.getString(2131952265,value)
    }
}
