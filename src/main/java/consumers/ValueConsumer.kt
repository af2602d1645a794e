package consumers

import app.rx.EventConsumer
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import cloud.model.FileInfo
import core.SearchTask

/**
 * Takes one value; kind 25 (search page): a recommended file was tapped and plays with the other
 * recommended files; kind 26 (a search): the channels found, which complete the channel part.
 */
class ValueConsumer(@JvmField val target: Any, @JvmField val kind: Int) : EventConsumer<Any?>, (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            25 -> {
                val activity = target as LpCmmSearchActivity
                val list = activity.suggestAdapter.items?.filterIsInstance<FileInfo>() ?: return
                LpCmmSearchActivity.showChannelPicker(activity, value as FileInfo, list)
            }
            else -> {
                val task = target as SearchTask
                task.result.channels = value as List<ChannelInfo>
                task.partLoaded(0)
            }
        }
    }

    override fun invoke(value: Any?) = accept(value)
}
