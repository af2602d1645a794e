/*
 * Runs one of five deferred jobs for HomeFragment, picked by index. Index 0 inflates the wheel
 * page layout and binds its views. Indexes 1 to 3 create the footer adapter, the empty-view
 * controller and the screen controller. Any other index starts a video picker. Index 0 looks up
 * each view by ID and throws NullPointerException naming the missing resource, so a layout that
 * lacks an expected view cannot produce a partly filled WheelPageViews. Indexes 1 to 3 only
 * construct objects from the fragment's activity, binding or view model. The picker branch returns
 * Unit.
 */
package app.feed.cards

import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks2.ChannelItemBinding
import app.bookmarks2.HistoryBinding
import app.ui.player.WheelPageViews
import bindings.ViewLookup
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.widget.LexendTextView
import com.quadevik.player.app.widget.LpWheelText
import githu.ab12.scroller.HTSuperScrollerLayout

/**
 * Each instance is fixed to one index, so this single class serves as several separate factories
 * or callbacks.
 */
class PageLambda(val owner: HomeFragment, val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Falls back to the application instance when the fragment has no context, and the
                // !! throws if that instance is also unset.
                val context = owner.context ?: TheApplication.instance!!
                // Inflated with no parent, so the root gets no LayoutParams from its XML
                // attributes until something adds it to a container.
                val view = LayoutInflater.from(context).inflate(2131558684, null, false)
                // Each lookup casts to the expected widget type. A missing ID throws with
                // getResourceName in the message, and a view of the wrong type throws
                // ClassCastException instead.
                val frame = ViewLookup.findChildViewById(2131361870, view) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131361870)))
                val firstImage = ViewLookup.findChildViewById(2131362516, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362516)))
                val secondImage = ViewLookup.findChildViewById(2131362565, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362565)))
                val thirdImage = ViewLookup.findChildViewById(2131362572, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362572)))
                // The channel row is found as a plain View and then searched inside for its list
                // and title, so those IDs only need to be unique within that row.
                val channelView = ViewLookup.findChildViewById(2131362590, view)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362590)))
                val channelList = ViewLookup.findChildViewById(2131363035, channelView) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(channelView.resources.getResourceName(2131363035)))
                val channelTitle = ViewLookup.findChildViewById(2131363699, channelView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(channelView.resources.getResourceName(2131363699)))
                // The cast requires the channel row's root to be a ConstraintLayout, or
                // construction throws ClassCastException.
                val channel = ChannelItemBinding(channelView as ConstraintLayout, channelList, channelTitle)
                val historyView = ViewLookup.findChildViewById(2131362606, view)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362606)))
                val historyList = ViewLookup.findChildViewById(2131363039, historyView) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(historyView.resources.getResourceName(2131363039)))
                // This is the same title ID as in the channel row. Scoping each search to its own
                // row keeps the two rows from finding each other's title.
                val historyTitle = ViewLookup.findChildViewById(2131363699, historyView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(historyView.resources.getResourceName(2131363699)))
                val history = HistoryBinding(historyView as ConstraintLayout, historyList, historyTitle)
                val secondFrame = ViewLookup.findChildViewById(2131362637, view) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362637)))
                val card = ViewLookup.findChildViewById(2131362655, view) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362655)))
                val wheelText = ViewLookup.findChildViewById(2131362671, view) as LpWheelText?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362671)))
                val thirdFrame = ViewLookup.findChildViewById(2131362895, view) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362895)))
                val list = ViewLookup.findChildViewById(2131363037, view) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363037)))
                // required in the layout, but not kept in the binding
                ViewLookup.findChildViewById(2131363055, view) as HTSuperScrollerLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363055)))
                ViewLookup.findChildViewById(2131363694, view) as LexendTextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363694)))
                // Several parameters share a type (three ImageViews, three FrameLayouts), so a
                // swapped argument here would still compile. The order must match the
                // WheelPageViews constructor.
                return WheelPageViews(view as ConstraintLayout, frame, firstImage, secondImage, thirdImage, channel, history, secondFrame, card, wheelText, thirdFrame, list)
            }
            // A new adapter is built on every call, and nothing here caches it.
            1 -> return FooterListAdapter(owner.getImportViewModel())
            // requireActivity throws IllegalStateException when the fragment is not attached,
            // unlike the context fallback used for index 0.
            2 -> return EmptyViewController(owner.requireActivity())
            // Also needs an attached fragment. The controller keeps the activity and binding
            // passed here and builds its lazy parts from them.
            3 -> return ScreenController(owner.requireActivity(), owner.getBinding())
            else -> {
                val f = owner
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
                // The chosen video comes back to the fragment's result handler under request code
                // 100, so that handler has to check for 100.
                f.startActivityForResult(intent, 100)
                // This branch only launches the picker, so it returns Unit instead of a built
                // object.
                return Unit
            }
        }
    }
}
