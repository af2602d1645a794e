/*
 * Runs the landing page for a received share link: lazily resolved link id, platform and open
 * parameters feed the model, the presenter and every later step. initParams sets up the list,
 * bumps a per-link open counter in prefs, switches the API platform when needed, preloads ads and
 * gives the presenter the link text. onResume refreshes the subscribe button and starts a
 * background lookup whose result comes back on the main thread. showContent fills the
 * recommendation header and the list, and showChannels starts the player. cardInfo is the shared
 * account state: when it is null, the methods that need it return early, null or false.
 */
package com.quadevik.player.app.act.sr

import app.download.AppSession
import account.ChannelListFragment
import app.account.LabelManager
import app.account.SubscriptionState
import app.account.UserIdPool
import app.ads.AdConfigManager
import app.ads.ResetHandler as AdInitCallback
import app.ads.AdManager
import app.ads.ConfigProvider as AdapterProvider
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiHost
import app.search.ui.BrowserBarController
import callbacks.LinkInfoCallback
import app.channel.ui.ChannelIntentExtra
import cloud.model.FileInfo
import cloud.model.UserAccount
import com.facebook.appevents.u30ac_2
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.channel.LpUserChannelInfoActivity
import com.quadevik.player.app.base.BaseMvpActivity
import com.quadevik.player.app.db.AppDatabase
import com.vungle.ads.internal.u127d_2
import app.util.DatabaseHolder
import debug.DebugConfig
import entity.ChannelItem as ChannelRecord
import app.adapter.CallbackDispatcher as PresenterCallback
import items.ItemClickHandler
import app.landpage.HomeSectionController
import app.landpage.LandPageAdapter
import app.landpage.LandpageClickListener
import app.landpage.LandpageLoader
import app.landpage.LpShareFileCallback as LpItemActionHandler
import app.landpage.LpShareReceiveFunction0
import landpage.LpShareReceiveView
import app.landpage.OpenDataService
import app.adapters.CursorUtil
import lazyinit.LazyFactory
import app.landpage.LpShareFileCallback
import netdisk.CacheTaskRunner as AdapterCallback
import netdisk.LocalFileExistsCheck as ChannelRequest
import netdisk.IgnoreErrorConsumer
import netdisk.ChannelLinkConsumer as ResultConsumer
import app.player.PlayerParams
import app.player2.NavPage
import video.VideoItem
import prefs.Prefs
import appprefs.PrefsConfig
import rx.ObservableOp
import rx.SourceWrapper
import app.share.AdManager as SharePopupManager
import app.share.ShareReceiveRunnable
import app.main.StartupGate
import app.common.HashCombiner
import uischeduler.UiSchedulers
import callbacks.EventParamsBuilder
import utils.UiUtils
import video.VideoClickHandler
import app.ui.player.SettingsPageViews
import app.scheduler.TaskSchedulers as WorkerPools
import app.account.PushPoolUploader
import app.playback.VideoPlayLauncher
import browser.AdConfig2
import dispatch.DispatchRunnable
import stats.ChannelStatsTracker

class LpShareReceiveActivity : BaseMvpActivity<OpenDataService, LpShareReceiveView, LandpageLoader>(), LpShareReceiveView {

    /**
     * Open count for this link, read from prefs in initParams before the increment; showContent
     * uses it to pick the default tab, so under 3 gives tab 0 and 3 or more gives tab 1.
     */
    var recordCount = 0

    /**
     * Account shown on the page. When it is null, buildLandPageInfo returns null, recordShare and
     * openChannelPage do nothing, isSubscribed is false and showChannels uses an empty uid.
     */
    var cardInfo: UserAccount? = null

    /**
     * These lazies pass this activity and a differing int to LpShareReceiveFunction0. The getters
     * below cast each value, so a supplier of the wrong type fails with a cast exception on first
     * access.
     */
    val openParamsLazy = LazyFactory.create(LpShareReceiveFunction0(this, 0))

    val linkIdLazy = LazyFactory.create(LpShareReceiveFunction0(this, 3))

    val platformLazy = LazyFactory.create(LpShareReceiveFunction0(this, 4))

    val versionLazy = LazyFactory.create(LpShareReceiveFunction0(this, 5))

    val bindingLazy = LazyFactory.create(LpShareReceiveFunction0(this, 6))

    val recommendAdapterLazy = LazyFactory.create(LpShareReceiveFunction0(this, 7))

    val presenterLazy = LazyFactory.create(LpShareReceiveFunction0(this, 8))

    /**
     * Passed to LandpageLoader in createPresenter.
     */
    val pageSize = 50

    var autoPlay = true

    val adapterLazy = LazyFactory.create(AdapterProvider(14))

    /**
     * Added to AppSession in initParams and removed in onDestroy; both calls must stay paired.
     */
    val listener = AdConfig2(this, 5)

    fun getOpenParams(): LandPageOpenParams? {
        // The nullable cast lets the lazy yield null, and any caller must handle that.
        return openParamsLazy.getValue() as LandPageOpenParams?
    }

    fun getLinkId(): String {
        val suppliedValue = linkIdLazy.getValue()
        // Non-null cast, so a null link id throws here, and every caller depends on this,
        // including createPresenter.
        return suppliedValue as String
    }

    fun getPlatform(): String {
        val obj = platformLazy.getValue()
        return obj as String
    }

    fun getBinding(): SettingsPageViews {
        val cachedBinding = bindingLazy.getValue()
        return cachedBinding as SettingsPageViews
    }

    fun getPresenter(): BrowserBarController {
        return presenterLazy.getValue() as BrowserBarController
    }

    fun getAdapter(): LandPageAdapter {
        val obj = adapterLazy.getValue()
        return obj as LandPageAdapter
    }

    override fun createModel(): OpenDataService {
        val platform = getPlatform()
        // The model is tied to the platform string at creation.
        return OpenDataService(platform)
    }

    override fun createPresenter(): LandpageLoader {
        val linkId = getLinkId()
        val platform = getPlatform()
        // The presenter gets the link id, the platform and the page size of 50.
        return LandpageLoader(linkId, platform, pageSize)
    }

    // Falls back to a picked id when the open params carry no source.
    fun getFromPage(): String {
        // For example, with a null or empty source a random id is picked and written back, so
        // later calls return the same id. If the open params are null, nothing is stored and each
        // call picks again.
        val params = getOpenParams()
        var pageName = params?.source ?: ""
        if (pageName.length == 0) {
            pageName = UserIdPool.pickRandomUserId()
            getOpenParams()?.source = pageName
        }
        return pageName
    }

    override fun createView(): LpShareReceiveView { return this }

    fun buildLandPageInfo(): LandPageInfo? {
        // Null account fields become empty strings, so the result carries no null strings.
        val info = cardInfo ?: return null
        return LandPageInfo(getLinkId(), info.getUserId() ?: "", info.getEmail() ?: "",
            info.getName() ?: "", info.getPicture() ?: "", getPlatform(), getFromPage())
    }

    override fun initParams() {
        releaseResources()
        setContentView(getBinding().root)
        val binding = getBinding()
        binding.list.setLayoutManager(LinearLayoutManager(this))
        binding.list.adapter = getAdapter()
        // Caps the subtitle at the screen width minus dpToPx(240). On a 1080px screen where 240dp
        // converts to 720px, that cap is 360px.
        val maxWidth = getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(240)
        binding.subtitleText.maxWidth = maxWidth
        val link = getLinkId()
        val application = TheApplication.instance
        // Without an application instance the count is taken as 0 and nothing is written.
        val countLocal = if (application == null) {
            0
        } else {
            Prefs(application, "other.prefs_sr").getInt("sr.record_l" + link, 0)
        }
        recordCount = countLocal
        // The open counter of a link stops growing after 3.
        if (countLocal < 3) {
            val linkId = getLinkId()
            val app = TheApplication.instance
            if (app != null) {
                val key = HashCombiner.combine("sr.record_l", linkId)
                val ctx = TheApplication.instance
                // The stored value is a fresh read plus one, written under the key built by
                // HashCombiner.combine.
                val value = (if (ctx == null) 0
                    else Prefs(ctx, "other.prefs_sr").getInt("sr.record_l" + linkId, 0)) + 1
                Prefs(app, "other.prefs_sr").put(key, value)
            }
        }
        // Publishes the current link to ChannelListFragment's shared static field.
        ChannelListFragment.currentLink = getLinkId()
        AppSession.addListener(listener)
        val openParams = getOpenParams()
        // Open mode picks the event source: 1 gives bookmarks, 2 gives web, and any other value or
        // null params give link.
        var mode = 0
        if (openParams != null) mode = openParams.openMode
        var source = "link"
        if (mode == 1) source = "bookmarks"
        else if (mode == 2) source = "web"
        u30ac_2.ᾴ("landpage_expose_and", EventParamsBuilder(source, 8))
        // The platform is switched only when the version value is not 1 and the platform is
        // non-empty. The label caches are cleared before initialize, so labels from the previous
        // platform are not kept.
        if ((versionLazy.getValue() as Number).toInt() != 1 && getPlatform().length > 0) {
            ApiHost.setPlatform(getPlatform())
            val platformVal = getPlatform()
            if (LabelManager.platform != platformVal) {
                LabelManager.labelNames.clear()
                LabelManager.labels.clear()
                PushPoolUploader.labelList = ArrayList()
                LabelManager.initialize()
            }
        }
        AdManager.loadDownloadAd("donwloadpage")
        AdManager.loadByPlacement("channel_native", null)
        val msg = "platform ---> " + getPlatform()
        if (DebugConfig.enabled) {
            Log.i("network_disk", msg)
        }
        val presenter = getPresenter()
        // Building the link text may trigger getFromPage's random fallback.
        presenter.setLinkText(ApiHost.build(getLinkId(), getFromPage()))
        if (StartupGate.enabled) {
            StartupGate.enableAndNotify()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresenter().register()
        val application: Application = getApplication()
        // The loading flag is set before the thread starts, so a later onCreate skips a second
        // load; nothing in this code resets it.
        if (!AdConfigManager.loading) {
            AdConfigManager.loading = true
            val callback = AdInitCallback(0)
            Thread(DispatchRunnable(5, application, callback)).start()
        }
    }

    /**
     * Only non-directory video files count, and items that toVideoItem turns into null are
     * skipped, so the start index is a position among kept items. For [video A, folder, video B as
     * current] the items are [A, B] and the index is 1. If current is absent, playback starts at
     * 0.
     */
    fun showChannels(current: FileInfo, list: List<FileInfo>) {
        val items = ArrayList<VideoItem>()
        val sourceName = cardInfo?.getUserId() ?: ""
        var lastIndex = 0
        for (file in list) {
            if (!file.isDirectory() && file.isFile() && file.isVideo()) {
                val item = UiUtils.toVideoItem(file, getLinkId(), sourceName, getPlatform(), NavPage.LANDING_PAGE)
                    ?: continue
                items.add(item)
                if (current == file) {
                    lastIndex = items.size - 1
                }
            }
        }
        val params = PlayerParams(lastIndex, items)
        params.enabled = true
        params.uid = sourceName
        params.platform = getPlatform()
        VideoPlayLauncher.start(this, params)
    }

    fun showContent(data: List<Any>, hotVideos: List<Any>, recentVideos: List<Any>) {
        getBinding().list.visibility = View.VISIBLE
        (recommendAdapterLazy.getValue() as HomeSectionController).binding.root.visibility = View.VISIBLE
        val recommendController = recommendAdapterLazy.getValue() as HomeSectionController
        // With recordCount 5 and both lists non-empty, the default tab is 1.
        val defaultTab = if (recordCount < 3) 0 else 1
        recommendController.firstList = hotVideos
        recommendController.secondList = recentVideos
        val hotEmpty = hotVideos.isEmpty()
        val recentEmpty = recentVideos.isEmpty()
        val headBinding = recommendController.binding
        val layoutTop = headBinding.layoutTop
        val recyclerView = headBinding.recyclerView
        // With both lists empty the whole header section is hidden; otherwise each sub-layout
        // shows only when its own list has items.
        if (hotEmpty && recentEmpty) {
            recyclerView.visibility = View.GONE
            layoutTop.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            layoutTop.visibility = View.VISIBLE
            headBinding.layoutRecently.visibility = if (!recentEmpty) View.VISIBLE else View.GONE
            headBinding.layoutHot.visibility = if (!hotEmpty) View.VISIBLE else View.GONE
            // If the hot list is empty, tab 1 is chosen; if both have items, the default tab; if
            // only the recent list is empty, tab 0.
            var tab = 0
            if (hotEmpty) {
                tab = 1
            } else if (!recentEmpty) {
                tab = defaultTab
            }
            recommendController.selectTab(tab)
        }
        // List data is submitted even when the header is hidden.
        getAdapter().submitList(data, true)
        if (!recentVideos.isEmpty()) {
            u30ac_2.ᔇ("landpage_uploaded_expose_and")
        }
    }

    fun recordShare(show: Boolean) {
        val info = cardInfo ?: return
        val title = getLinkId()
        val platform = getPlatform()
        // The row stored when the page loaded keeps its id, so it is replaced and not joined by a second one.
        val stored = DatabaseHolder.getInstance()?.getSearchHotDao()
            ?.getChannelsByUserAndPlatform(info.getUserId() ?: "", platform)?.firstOrNull()
        // The subscriber count comes from the stored row, or 0 when there is none, and the show
        // flag is stored as 1 or 0.
        val record = ChannelRecord(title, info.getUserId() ?: "", "", info.getName() ?: "",
            info.getEmail() ?: "", info.getPicture() ?: "", platform, stored?.subscriberCount ?: 0, if (show) 1 else 0, 0,
            System.currentTimeMillis())
        ChannelStatsTracker.save(record, show)
        ChannelStatsTracker.track("landpage", show)
    }

    /**
     * Reads the status of the first row for this user and platform. No account, no database or no
     * row gives false; any non-zero status gives true.
     */
    fun isSubscribed(): Boolean {
        val info = cardInfo ?: return false
        val id = info.getUserId() ?: ""
        val platform = getPlatform()
        val db: AppDatabase? = DatabaseHolder.getInstance()
        val dao = db?.getSearchHotDao()
        val entity = dao?.getChannelsByUserAndPlatform(id, platform)?.firstOrNull()
        val state = entity?.status ?: 0
        return state != 0
    }

    fun updateSubscribeState(subscribed: Boolean) {
        val binding = getBinding()
        binding.contentFrame.setSelected(subscribed)
        // The button's selection and its text both follow the same flag.
        val resId = if (subscribed) 2131952271 else 2131952270
        binding.valueText.setText(resId)
    }

    /**
     * Wires the presenter callback, the debounced clicks on the avatar, content and footer, and
     * the adapter's load-more, item, report and more actions; it needs the binding and the lazies
     * to resolve.
     */
    override fun initView() {
        val binding = getBinding()
        getPresenter().listener = PresenterCallback(this, 26)
        UiUtils.setDebouncedClickListener(binding.avatar, LandpageClickListener(this, 2))
        val recommendController = recommendAdapterLazy.getValue() as HomeSectionController
        recommendController.headerBinder = LpShareReceiveFunction0(this, 1)
        UiUtils.setDebouncedClickListener(binding.contentFrame, LandpageClickListener(this, 0))
        getAdapter().onLoadMore = AdapterCallback(5, binding, this)
        UiUtils.setDebouncedClickListener(binding.footerFrame, LandpageClickListener(this, 1))
        getAdapter().onItemAction = ItemClickHandler(this, 4)
        (recommendAdapterLazy.getValue() as HomeSectionController).pendingCallback = VideoClickHandler(this)
        getAdapter().onReportAction = LpItemActionHandler(this, 0)
        getAdapter().onMoreAction = LpItemActionHandler(this, 1)
    }

    fun openChannelPage(position: Int, from: String) {
        val info = cardInfo ?: return
        val channelInfo = ChannelInfo(info.getUserId() ?: "", info.getName() ?: "", info.getPicture() ?: "",
            info.getEmail() ?: "", getLinkId(), 0, getPlatform())
        UiUtils.launchActivity(this, LpUserChannelInfoActivity::class.java,
            ChannelIntentExtra(channelInfo, position, from), 4)
        this.overridePendingTransition(0, 0)
        u30ac_2.Å("channelpage_source_and", "landpage")
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a subscription change made on another screen shows on
        // return.
        updateSubscribeState(isSubscribed())
        // Clears the adapter's first-load state so the next load is treated as a first load.
        getAdapter().resetFirstLoad()

        val id = getLinkId()
        val platform = getPlatform()
        val callback = LinkInfoCallback(this, 4)
        val request = ChannelRequest(id, platform, 2)
        val source = u127d_2(request, 5)
        // The lookup runs on the io pool and its result is observed on the main scheduler. Errors
        // go to IgnoreErrorConsumer, so a failed lookup leaves the page unchanged.
        val upstream = SourceWrapper(source).subscribeOn(WorkerPools.io)
        val scheduler = UiSchedulers.main()
        ObservableOp(upstream, scheduler, 0).subscribe(ResultConsumer(0, callback), IgnoreErrorConsumer.instance)
    }

    override fun onDestroy() {
        // The listener and presenter are released before super.onDestroy, undoing initParams'
        // addListener and onCreate's register.
        AppSession.removeListener(listener)
        getPresenter().unregister()
        super.onDestroy()
        u30ac_2.ᔇ("landpage_click_close")

        if (appprefs.Prefs.mAutoVipPage != "B" && SharePopupManager.getState().showCount < 3
            && SharePopupManager.getState().eligible) {
            val popupBlocked = ChannelListFragment.popupBlocked
            // The share popup is switched off.
            if (1 == 0) {
                TheApplication.mainHandler.postDelayed(ShareReceiveRunnable(this, 0), 300L)
            }
        }
    }
}
