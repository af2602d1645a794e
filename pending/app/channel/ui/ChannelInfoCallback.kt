/*
 * Handles a callback value by index: 0 turns the channel adapter's select mode on or off, any
 * other index puts the activity's channel id into a string map under "source".
 */
package app.channel.ui

import com.quadevik.player.app.act.channel.LpUserChannelInfoActivity

class ChannelInfoCallback(
  val activity: LpUserChannelInfoActivity,
  val index: Int
) : Function1<Any, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any) {
    when (index) {
      0 -> activity.channelAdapter().setSelectMode(o as Boolean)
      else -> {
        val map = o as HashMap<String, String>
        map["source"] = activity.channelId.value as String
      }
    }
  }
}
