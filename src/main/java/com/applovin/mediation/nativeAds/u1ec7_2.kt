package com.applovin.mediation.nativeAds

import android.view.View
import android.widget.EditText
import app.browser.BrowserNavigator
import app.deeplink.launchActivity
import app.feed.cards.EmptyViewController
import app.feed.cards.ListState
import app.feed.cards.OpenBookmarksAction
import app.feed.cards.ScreenController
import app.feed.cards.SubscriptionHelper
import com.moloco.sdk.internal.publisher.u1021_2
import com.quadevik.player.app.act.channel.LpUserChannelActivity
import com.quadevik.player.app.act.history.LpHistoryActivity
import com.quadevik.player.app.act.subs.SubsOpenParams

/**
 * The home page's click listeners (the app's own class in AppLovin's package), picked by kind:
 * 20 the channel row's "view all" opens the channel list, 21 the import button starts the
 * import, 22 the VIP banner opens the paywall, 23 the history row's "view all" opens the
 * history, 24 a shortcut card runs its action; on the search tab, 12 the input's clear icon
 * empties it and 13 the idle search bar opens the input row.
 */
class u1ec7_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            12 -> ((target as com.moloco.sdk.internal.services.bidtoken.u38d1_2).㰄 as EditText).setText("")
            13 -> (target as BrowserNavigator).openInput()
            20 -> (target as ListState).act.launchActivity(LpUserChannelActivity::class.java)
            21 -> (target as EmptyViewController).callback?.invoke()
            22 -> u1021_2.ශ((target as ScreenController).activity, SubsOpenParams("", "home", true))
            23 -> (target as SubscriptionHelper).act.launchActivity(LpHistoryActivity::class.java)
            24 -> (target as OpenBookmarksAction).invoke()
            else -> throw IllegalStateException("no click of kind $kind")
        }
    }
}
