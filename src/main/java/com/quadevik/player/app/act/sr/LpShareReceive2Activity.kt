/*
 * Lists the contents of a shared link, with this activity acting as its own LandPageView. The
 * model is an OpenDataService for the platform, and the presenter is a PageRequest of 50-item
 * pages. The link values, the optional LandPageInfo, the bar controller and the binding all come
 * from lazy values resolved on first use. Registrations are paired: the bar is registered in
 * onCreate and the AppSession listener is added in initParams, and both are undone in onDestroy.
 * Every onResume runs a link query off the main thread and takes its result on the main thread.
 */
package com.quadevik.player.app.act.sr

import actions.ResultAction
import android.os.Bundle
import androidx.compose.ui.platform.BasePresenter
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiHost
import browser.AdConfig2
import app.search.ui.BrowserBarController
import callback.LandPageCallback
import com.quadevik.player.app.base.BaseMvpActivity
import com.vungle.ads.internal.u127d_2
import app.ads.ConfigProvider as SimpleProvider
import app.ui.player.ContentBinding
import app.adapter.CallbackDispatcher
import landpage.AdapterAction
import app.landpage.ListUpdateFunction1 as FetchCallback
import app.landpage.LandPageAdapter
import landpage.LandPageView
import app.landpage.OpenDataService
import app.landpage.PageRequest
import app.landpage.LpShareInfoSupplier as ReceiveActions
import lazyinit.LazyFactory
import listener.LandPageViewListener
import mainthread.MainSchedulers
import cloud.model.FileInfo
import netdisk.ChannelLinkConsumer
import netdisk.IgnoreErrorConsumer
import netdisk.LocalFileExistsCheck as LinkQuery
import reactive.CallableSource
import reactive.ScheduledSource
import app.scheduler.TaskSchedulers
import app.download.AppSession
import viewext.setScrollListener

class LpShareReceive2Activity : BaseMvpActivity<OpenDataService, LandPageView, PageRequest>(),
    LandPageView {
    val landPageInfoLazy = LazyFactory.create(ReceiveActions(this, 0))
    val linkIdLazy = LazyFactory.create(ReceiveActions(this, 1))
    val sourceLazy = LazyFactory.create(ReceiveActions(this, 2))
    val platformLazy = LazyFactory.create(ReceiveActions(this, 3))
    val presenterLazy = LazyFactory.create(ReceiveActions(this, 4))
    val bindingLazy = LazyFactory.create(ReceiveActions(this, 5))
    /**
     * Page size that createPresenter hands to PageRequest.
     */
    val pageSize = 50
    var autoRefresh = true
    val adapterLazy = LazyFactory.create(SimpleProvider(13))

    // one-shot item handed over before this page was opened
    val pendingInfo: FileInfo?

    init {
        // The holder is one companion-level object. Reading target and then clearing it hands a
        // waiting item only to the first instance built; any later instance sees null until target
        // is set again.
        val holder = pendingInfoHolder
        val info = holder.target as FileInfo?
        holder.target = null
        pendingInfo = info
    }

    val visibilityListener = AdConfig2(this, 4)

    val source: String get() = sourceLazy.getValue() as String
    val linkId: String get() = linkIdLazy.getValue() as String
    val platform: String get() = platformLazy.getValue() as String
    fun getPresenter(): BrowserBarController = presenterLazy.getValue() as BrowserBarController
    /**
     * Unlike the getters above, this one may be null; initParams falls back to an empty source in
     * that case.
     */
    val landPageInfo: LandPageInfo? get() = landPageInfoLazy.getValue() as LandPageInfo?
    val listAdapter: LandPageAdapter get() = adapterLazy.getValue() as LandPageAdapter

    override fun createView(): LandPageView = this

    companion object {
        @JvmField
        val pendingInfoHolder = CallbackDispatcher(24, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresenter().register()
    }

    override fun createModel(): OpenDataService {
        return OpenDataService(platform)
    }

    /**
     * Listener removal mirrors the add in initParams; the bar's unregister pairs with register in
     * onCreate.
     */
    override fun onDestroy() {
        AppSession.removeListener(visibilityListener)
        getPresenter().unregister()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        listAdapter.resetFirstLoad()
        val callback = ResultAction(this, 3)
        // The query is wrapped in u127d_2 and becomes a CallableSource subscribed on
        // TaskSchedulers.io. ScheduledSource then moves delivery to MainSchedulers.main(), so the
        // consumer built around ResultAction(this, 3) runs on the main thread. Errors go to
        // IgnoreErrorConsumer.instance.
        val query = LinkQuery(linkId, platform, 2)
        val task = u127d_2(query, 5)
        val upstream = CallableSource(task).subscribeOn(TaskSchedulers.io)
        val scheduler = MainSchedulers.main()
        ScheduledSource(upstream, scheduler, 0)
            .subscribe(ChannelLinkConsumer(0, callback), IgnoreErrorConsumer.instance)
    }

    override fun createPresenter(): PageRequest {
        return PageRequest(source, pageSize)
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animation ids turns off the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun initView() {
        val binding = bindingLazy.getValue() as ContentBinding
        getPresenter().listener = LandPageCallback(this)
        setScrollListener(binding.rvContent, ReceiveActions(this, 6))
        listAdapter.onItemAction = LandPageViewListener(this)
        listAdapter.onMoreAction = AdapterAction(this, 1)
        listAdapter.onReportAction = AdapterAction(this, 0)
    }

    override fun initParams() {
        releaseResources()
        // The content view and the RecyclerView setup use the same lazy binding, so the rvContent
        // that is shown is the one with listAdapter attached.
        setContentView((bindingLazy.getValue() as ContentBinding).root)
        with(bindingLazy.getValue() as ContentBinding) {
            rvContent.layoutManager = LinearLayoutManager(rvContent.context)
            rvContent.adapter = listAdapter
        }
        listAdapter.setLinkInfo(source, linkId, platform)
        AppSession.addListener(visibilityListener)

        // With a handed-over item, the page refreshes and fetches page 1 of that folder (its file id,
        // or an empty string when that is null).
        val info = pendingInfo
        if (info != null) {
            // Each step has its own null check. Without a view, the loading finish is skipped but
            // the fetch still runs; without a model, nothing is fetched. The fetch uses
            // request.uid and request.position.
            val request = presenter as PageRequest?
            if (request != null) {
                val view = request.view() as LandPageView?
                if (view != null) {
                    (view as LpShareReceive2Activity).getPresenter().finishLoading()
                }
                val model = request.model as OpenDataService?
                if (model != null) {
                    model.fetchDirectory(request.uid, info.fileId ?: "", 1, request.position, FetchCallback(request, 0))
                }
            }
        }
        // Runs whether or not an item was handed over. For example, with no LandPageInfo the link
        // text is built from linkId and an empty source.
        getPresenter().setLinkText(
            ApiHost.build(
                linkId,
                landPageInfo?.source ?: ""
            )
        )
    }
}
