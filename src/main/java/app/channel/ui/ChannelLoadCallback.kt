/*
 * Finishes a channel list load. Mode 0 takes a refresh flag, ends the loading state, and then
 * either shows the label list or requests fresh data. Mode 1 shows the list that request delivers.
 * If the view is null, the casts give null and the calls are skipped.
 */
package app.channel.ui

import app.account.PushPoolUploader
import com.quadevik.player.app.act.channel.LpUserChannelActivity

class ChannelLoadCallback(val owner: UserChannelComposeView, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val owner = owner
        when (mode) {
            0 -> {
                val isRefresh = p1 as Boolean
                val listener = owner.view() as UserChannelView?
                (listener as LpUserChannelActivity?)?.onLoadFinished()
                owner.loaded = false
                if (isRefresh) {
                    val listener2 = owner.view() as UserChannelView?
                    (listener2 as LpUserChannelActivity?)?.showItems(PushPoolUploader.labelList)
                } else {
                    // The follow-up callback is built in mode 1, so the delivered list goes
                    // straight to showItems.
                    PushPoolUploader.subscribeExclusive(emptyList(), 10000, ChannelLoadCallback(owner, 1))
                }
            }
            else -> {
                val result = p1 as List<Any?>
                val listener = owner.view() as UserChannelView?
                (listener as LpUserChannelActivity?)?.showItems(result)
            }
        }
    }
}
