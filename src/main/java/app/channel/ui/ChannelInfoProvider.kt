/*
 * Supplies a value chosen by index from the channel info activity. The values are intent extras, a
 * reset of the loading and error views, an inflated channel info binding, a channel request or a
 * browser bar controller. Each call reads the activity's state at that moment. Indexes 6 and above
 * use viewModel, isEditable and binding.
 */
package app.channel.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.player.BrowserBarBinding
import app.ui.player.ChannelInfoBinding
import app.search.ui.BrowserBarController
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.channel.DirInfo
import com.quadevik.player.app.act.channel.LpUserChannelInfoActivity
import views.ViewFinder

class ChannelInfoProvider(
  val activity: LpUserChannelInfoActivity,
  val index: Int
) : Function0<Any?> {
  override fun invoke(): Any? {
    with(activity) {
      return when (index) {
        // Null when the extra is absent; otherwise the parcel's linkId is cleared before it is
        // returned.
        0 -> intent.getParcelableExtra<ChannelInfo>("channel_info")?.also {
          it.linkId = ""
        }
        1 -> {
          showLoading(false)
          showError(false)
          Unit
        }
        2 -> intent.getStringExtra("from") ?: ""
        // -1 means no tab index was passed.
        3 -> intent.getIntExtra("tab_idx", -1)
        4 -> intent.getParcelableExtra<DirInfo>("dir_info")
        5 -> {
          // Required children are looked up in order, and missingId follows the one being checked.
          // The exception therefore names the first child that was not found.
          val view = layoutInflater.inflate(2131558430, null, false)
          var missingId = 2131361885
          val layout = ViewFinder.findById(2131361885, view) as FrameLayout?
          if (layout != null) {
            missingId = 2131362000
            val barView = ViewFinder.findById(2131362000, view)
            if (barView != null) {
              val browserBar = BrowserBarBinding.bind(barView)
              val layout1 = ViewFinder.findById(2131362618, view) as LinearLayout?
              if (layout1 != null) {
                return ChannelInfoBinding(view as FrameLayout, layout, browserBar, layout1)
              }
              missingId = 2131362618
            }
          }
          throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
          )
        }
        6 -> {
          // An empty platform is used when no channel info is set.
          val platform = getChannelInfo()?.platform ?: ""
          // The cast throws ClassCastException if viewModel is any other type.
          ChannelRequest(this, platform, viewModel as DirPagingViewModel, isEditable)
        }
        else -> BrowserBarController(this, binding.browserBar)
      }
    }
  }
}
