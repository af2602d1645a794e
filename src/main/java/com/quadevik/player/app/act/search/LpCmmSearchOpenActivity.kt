/*
 * Search-scene version of the open-folder page: it lazily builds one FeatureItemViews tree and
 * fills the inherited bar container with its root. Titles go into that tree's label, and its badge
 * and icon get debounced click actions. Opening a nested folder starts another instance of this
 * same activity. Folder details open in a FileDetailDialog tagged search_folder, the same scene
 * string that getScene returns.
 */
package com.quadevik.player.app.act.search

import actions.ClickAction
import android.content.IntentFilter
import android.view.View
import android.widget.FrameLayout
import androidx.activity.u36de_2
import clicks.ClickCallback
import com.facebook.internal.ScreenActionReceiver
import com.quadevik.player.app.act.channel.cmm.CmmOpenDirParams
import com.quadevik.player.app.act.channel.cmm.LpCmmOpenDirActivity
import app.ads.ExtrasBuilder
import app.ui.player.FeatureItemViews
import app.dialog.FileDetailDialog
import app.landpage.LandPageAdapter
import lazyinit.LazyFactory
import cloud.model.FileInfo
import app.player2.NavPage
import app.deeplink.launchActivity
import app.deeplink.registerLocalReceiver
import app.deeplink.setDebouncedClickListener

class LpCmmSearchOpenActivity : LpCmmOpenDirActivity() {
    /**
     * Built on the first getValue call; setTitle, initView, setBarContainer and initParams all
     * cast and share this one instance.
     */
    val bindingLazy = LazyFactory.create(u36de_2(this, 27))

    override fun setTitle(name: String) {
        (bindingLazy.getValue() as FeatureItemViews).label.text = name
    }

    override fun initView() {
        super.initView()
        val binding = bindingLazy.getValue() as FeatureItemViews
        binding.badge.setDebouncedClickListener(ClickAction(this, 0))
        binding.icon.setDebouncedClickListener(ClickAction(this, 1))
        // register the close receiver only once
        if (pendingCallback == null) {
            val receiver = ScreenActionReceiver(this, 13)
            // Storing the receiver here before registering it is what makes the null check skip
            // registration on any later initView call.
            pendingCallback = receiver
            registerLocalReceiver(receiver, IntentFilter("search_act_close"))
        }
    }

    override fun getTopBarHost(): NavPage = NavPage.SEARCH

    override fun setBarContainer(vp: FrameLayout) {
        // A width and height of -1 mean MATCH_PARENT, so the bar fills the whole container.
        vp.addView((bindingLazy.getValue() as FeatureItemViews).root, -1, -1)
    }

    override fun setParams(info: CmmOpenDirParams) {
        // The params are not kept on this instance; they travel as extras to a fresh
        // LpCmmSearchOpenActivity.
        launchActivity(
            LpCmmSearchOpenActivity::class.java,
            ExtrasBuilder(info, 1, 1)
        )
    }

    override fun showOpenDirDialog(entry: FileInfo, link: CmmOpenDirParams) {
        // When namespace is null, the user name is left unset and the dialog still opens.
        entry.namespace?.userName = link.uname
        val click = ClickCallback(14, this, link)
        FileDetailDialog(
            this,
            entry,
            link.uid,
            "",
            "search_folder",
            link.platform
        ).apply {
            callback = click
        }.show()
    }

    override fun getScene(): String = "search_folder"

    companion object {
        const val NO_FLAG = 0
    }

    override fun initParams() {
        super.initParams()
        // A missing extra reads as NO_FLAG. For example, 0 hides the badge, while 1 or any other
        // nonzero value shows it.
        val close = intent.getIntExtra("close_enable", NO_FLAG)
        (bindingLazy.getValue() as FeatureItemViews).badge.visibility =
            if (close == NO_FLAG) View.GONE else View.VISIBLE
    }

    override fun getListAdapter(): LandPageAdapter {
        return LandPageAdapter("search_native").apply {
            hasFooter = true
        }
    }
}
