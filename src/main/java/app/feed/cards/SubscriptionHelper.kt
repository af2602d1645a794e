/*
 * Wires a history screen's data load. A mapped source is given the background executor and then
 * the main scheduler. It is subscribed with a pair whose error handler and result consumer both
 * wrap one observer built around this helper.
 */
package app.feed.cards

import android.app.Activity
import app.bookmarks2.HistoryBinding
import lazyinit.Lazies
import netdisk.FileLinkErrorHandler
import netdisk.ListResultConsumer
import observers.ObserverPair
import executors.SyncExecutor
import operators.MappedSource
import threading.MainScheduler

class SubscriptionHelper(val binding: HistoryBinding, val act: Activity) {

    val adapterLazy = Lazies.of(com.ironsource.mediationsdk.ua27_2(10))

    fun subscribe() {
        val observer = com.ironsource.sdk.controller.u3408_2(this, 20)
        val source = com.facebook.appevents.u1ca0_2.`㖺`(12)
        val mapper = com.facebook.internal.u413c_2(12)
        MappedSource(source, mapper, 2)
            .`㬨`(SyncExecutor.background)
            .`Ώ`(MainScheduler.get())
            .`㨛`(
                ObserverPair(
                    FileLinkErrorHandler(0, observer),
                    ListResultConsumer(0, observer)
                )
            )
    }
}
