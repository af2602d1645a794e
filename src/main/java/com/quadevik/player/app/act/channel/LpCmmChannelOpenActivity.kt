/*
 * Channel screen built on the open-directory activity. It takes its ChannelInfo from the intent
 * and hosts a bar presenter whose registration lasts from onCreate to onDestroy. Each onResume
 * loads the directory parameters for the current uid and platform on the IO scheduler. The result
 * reaches setParams, which starts a fresh instance of this activity with those parameters and the
 * channel, with no transition animation.
 */
package com.quadevik.player.app.act.channel

import android.os.Bundle
import android.widget.FrameLayout

import app.search.ui.BrowserBarController as ChannelBarPresenter

import channelurl.buildChannelUrl

import com.quadevik.player.app.act.channel.cmm.CmmOpenDirParams
import com.quadevik.player.app.act.channel.cmm.LpCmmOpenDirActivity

import app.channel.ui.ActivityLazyProvider
import app.ui.player.BrowserBarBinding

import app.player2.NavPage

import ext.launchActivity

import lazyinit.LazyInit

import app.landpage.LandPageAdapter

import platforms.channelKey

import reactive.CallableSingle
import reactive.ScheduledSingle

import scheduling.BackgroundSchedulers

import uischeduler.UiSchedulers

class LpCmmChannelOpenActivity : LpCmmOpenDirActivity() {

    /**
     * Null when the intent carries no ChannelInfo under KEY_DATA; setParams then does nothing.
     */
    val channelInfo = LazyInit.of { intent.parcelable<ChannelInfo>(KEY_DATA) }
    @JvmField val binding = LazyInit.of { ActivityLazyProvider(this, 1).invoke() as BrowserBarBinding }
    private val barPresenter = LazyInit.of { ActivityLazyProvider(this, 2).invoke() as ChannelBarPresenter }

    /**
     * Passing 0 for both animations turns off the exit transition, matching the launch in
     * setParams.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(ZERO_VALUE, ZERO_VALUE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the presenter is registered for exactly this
        // activity's lifetime.
        getPresenter().register()
        params?.apply {
            // The link text is set only when params exist; it is built from the uid and the
            // channel key for that uid and platform.
            getPresenter().setLinkText(buildChannelUrl(uid, channelKey(uid, platform)))
        }
    }

    override fun onDestroy() {
        getPresenter().unregister()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Without params there is nothing to load, so the screen keeps what it shows. Load errors
        // are ignored.
        val parameters = params ?: return
        val callback: (CmmOpenDirParams) -> Unit = { setParams(it) }
        val uid = parameters.uid
        val platform = parameters.platform
        val loader = { ChannelDirLoader.load(uid, platform) }
        val single = CallableSingle(loader).subscribeOn(BackgroundSchedulers.IO)
        ScheduledSingle(single, UiSchedulers.main(), 0).subscribe({ result ->
            callback(result)
        }, { })
    }

    override fun initView() {
        super.initView()
    }

    /**
     * Does nothing, so titles passed in by the base class are not shown.
     */
    override fun setTitle(name: String) {

    }

    override fun setBarContainer(vp: FrameLayout) {
        // The bar binding fills the whole container given by the base class.
        vp.addView(binding.value.root, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun setParams(info: CmmOpenDirParams) {
        val channel = channelInfo.value ?: return
        // Starts the activity again with the loaded parameters under KEY_PARAMS and the same
        // channel under KEY_DATA, with request code 4.
        launchActivity(this, LpCmmChannelOpenActivity::class.java, {
            putExtra(KEY_PARAMS, info)
            putExtra(KEY_DATA, channel)
        }, 4)
        overridePendingTransition(ZERO_VALUE, ZERO_VALUE)
    }

    override fun getListAdapter(): LandPageAdapter {
        // The channel list uses the "channel_native" placement with its paging footer.
        return LandPageAdapter("channel_native").apply { hasFooter = true }
    }

    override fun onLoadingStart() {
        // Loading start and cancel in the base class are shown through the bar presenter.
        getPresenter().startLoading()
    }

    override fun onLoadingCancel() {
        getPresenter().finishLoading()
    }

    override fun getTopBarHost(): NavPage {
        return NavPage.CHANNEL_PAGE
    }

    override fun getScene(): String {
        return "channel"
    }

    fun getPresenter(): ChannelBarPresenter {
        return barPresenter.value
    }

    companion object {
        const val ZERO_VALUE = 0
    }

}
