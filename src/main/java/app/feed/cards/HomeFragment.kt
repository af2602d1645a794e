/*
 * Builds the home screen from four lazily created pieces: the page binding, the main list adapter,
 * the import empty-state controller and the screen controller. setupViews wires two horizontal
 * card rows, a VIP banner, a two-column shortcut grid and an import button. It then fetches hot
 * search phrases on the network executor and delivers them on the main thread. setupListeners
 * attaches toolbar clicks and the main adapter callbacks. onResume resubscribes the history row,
 * replaces any unfinished channel load with a new background load, clears the ad container and may
 * reveal the search bar. onActivityResult hands a picked URI to a worker thread behind a blocking
 * dialog.
 */
package app.feed.cards

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.LabelManager
import app.account.SubscriptionState
import app.ads.AdManager
import mvp.MvpView as HostCallbacks
import app.ui.PlayerHost
import app.billing.MultiLambda as TaskCallback
import app.ui.player.CardItemViews
import handlers.ItemCallback as ItemClickHandler
import com.quadevik.player.app.widget.LexendTextView
import com.quadevik.player.app.widget.ShadowLayout
import consumers.ResultAction
import app.ui.player.WheelPageViews
import app.dialog.GravityDialog
import app.util.DatabaseHolder as ScreenInfo
import disposal.Disposer
import executors.SyncExecutor
import app.deeplink.dpToPx
import app.deeplink.setDebouncedClickListener
import app.dispatch.TaggedDispatcher as ItemAction
import operators.MappedRequest as RequestSpec
import lazyinit.LazyFactory
import api.ApiHost
import observers.CallbackObserver as Subscriber
import app.player.adapter.DispatchDelegate as ResultConsumer
import schedulers.Schedulers
import app.download.SwitchLambda as SelectAction
import reactive.ScheduledSource as SyncObservable
import reactive.SyncRequest
import app.player2.AnalyticsParams
import views.ViewFinder

/**
 * Acts as its own view for the base class, since provideView returns this. ImportTask is the model
 * and HomeController the presenter.
 */
class HomeFragment : PlayerHost<ImportTask, HomeFragment, HomeController>(), HostCallbacks {

    /**
     * Each PageLambda index picks a different factory, so the four fields must not swap their
     * index values.
     */
    val bindingLazy = LazyFactory.create(PageLambda(this, 0))
    /**
     * Read through getAdapter, which casts the value to FooterListAdapter, so the factory for
     * index 1 must produce that type or the cast throws.
     */
    val adapterLazy = LazyFactory.create(PageLambda(this, 1))

    /**
     * Read through getImportViewModel as an EmptyViewController.
     */
    val importLazy = LazyFactory.create(PageLambda(this, 2))
    /**
     * Shared by setupViews and onResume, which both take the history row, the channel row and the
     * ad container from this controller.
     */
    val stateLazy = LazyFactory.create(PageLambda(this, 3))

    override fun provideView(): HomeFragment {
        return this
    }

    override fun createView(inflater: LayoutInflater): View {
        return getBinding().root
    }

    override fun setupViews() {
        val binding = getBinding()
        // The main list uses a vertical LinearLayoutManager. Its click and selection handlers are
        // attached later, in setupListeners.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(hostActivity()))
        binding.recyclerView.setAdapter(getAdapter())

        val state = stateLazy.value as ScreenController

        // In the history row, the view-all link and item clicks both route back into the same
        // SubscriptionHelper, using different codes (23 and 28).
        val history = state.historyAdapter.value as SubscriptionHelper
        val historyBinding = history.binding
        val historyList = historyBinding.list as RecyclerView
        historyList.setLayoutManager(LinearLayoutManager(state.activity, LinearLayoutManager.HORIZONTAL, false))
        val historyAdapterLazy = history.adapterLazy
        historyList.setAdapter(historyAdapterLazy.value as HorizontalCardAdapter)
        val historyViewAll = historyBinding.tvViewall as TextView
        historyViewAll.setDebouncedClickListener(com.applovin.mediation.nativeAds.u1ec7_2(history, 23))
        (historyAdapterLazy.value as HorizontalCardAdapter).onItemClick = ItemClickHandler(history, 28)

        // The channel row mirrors the history row, but it takes its activity from ListState and
        // uses a VideoCardAdapter.
        val listState = state.channelAdapter.value as ListState
        val channelBinding = listState.binding
        val channelList = channelBinding.list as RecyclerView
        channelList.setLayoutManager(LinearLayoutManager(listState.act, LinearLayoutManager.HORIZONTAL, false))
        val channelAdapterLazy = listState.adapterLazy
        channelList.setAdapter(channelAdapterLazy.value as VideoCardAdapter)
        val channelViewAll = channelBinding.tvViewall as TextView
        channelViewAll.setDebouncedClickListener(com.applovin.mediation.nativeAds.u1ec7_2(listState, 20))
        (channelAdapterLazy.value as VideoCardAdapter).onItemClick = ItemAction(listState, 1)

        state.binding.layoutVipBanner.setDebouncedClickListener(com.applovin.mediation.nativeAds.u1ec7_2(state, 22))

        // Lay out the shortcut entries as a two-column grid of fixed-size cards
        val gridLazy = state.headerView
        (gridLazy.value as FrameLayout).removeAllViews()
        // The grid is rebuilt from scratch. Old child views are removed above and the item list is
        // cleared here, so calling setupViews again does not duplicate cards.
        val gridItems = state.items
        gridItems.clear()
        val margin = dpToPx(12)
        // Two columns share the screen width minus a 12dp margin on each side. For example, with a
        // 1080px screen and a 36px margin, each card is (1080 - 72) / 2 = 504px wide.
        val itemWidth = (ScreenInfo.screenWidth - margin * 2) / 2
        val itemHeight = dpToPx(66)
        val entries = state.menuItems
        val size = entries.size
        var index = 0
        while (index < size) {
            // Entries fill rows left to right, so index 3 lands in row 1, column 1.
            val row = index / 2
            val column = index % 2
            val params = FrameLayout.LayoutParams(itemWidth, itemHeight)
            // Each card is inflated without a parent and is added later with explicit margins
            // inside the FrameLayout.
            val itemView = state.activity.layoutInflater.inflate(2131558724, null, false)
            // Holds the ID currently being looked up. Each successful lookup advances it, so the
            // exception below names the first required child that was missing.
            var missingId = 2131362540
            val icon = ViewFinder.findChild(2131362540, itemView) as ImageView?
            if (icon != null) {
                missingId = 2131363627
                if (ViewFinder.findChild(2131363627, itemView) as TextView? != null) {
                    missingId = 2131363691
                    val title: TextView? = ViewFinder.findChild(2131363691, itemView) as LexendTextView?
                    if (title != null) {
                        val root = itemView as ShadowLayout
                        // Cards are placed absolutely. Column 1 starts one card width plus margin
                        // from the left, and each row sits (4dp + 66dp) below the previous one, so
                        // row 2 gets a top margin of 2 * 70dp.
                        params.marginStart = column * itemWidth + margin
                        params.topMargin = (dpToPx(4) + itemHeight) * row
                        (gridLazy.value as FrameLayout).addView(root, params)
                        val entry = entries[index] as MenuItem2
                        // Exactly one item is added per entry, so gridItems lines up with entries
                        // by index.
                        val item = HotListParser(5)
                        title.text = entry.title
                        icon.setImageResource(2131755110)
                        gridItems.add(item)
                        // The click action captures index, so each card reports its own position.
                        val click = OpenBookmarksAction(state, index)
                        root.setDebouncedClickListener(com.applovin.mediation.nativeAds.u1ec7_2(click, 24))
                        index++
                        continue
                    }
                }
            }
            // Reached only when a required child lookup returns null. Cards added before the
            // failing one stay in the grid.
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
        }

        // The import button inside the empty-state view routes its clicks to the import
        // controller.
        val importController = getImportViewModel()
        val tvImport = (importController.emptyBinding.value as CardItemViews).tvImport
        tvImport.setDebouncedClickListener(com.applovin.mediation.nativeAds.u1ec7_2(importController, 21))

        com.facebook.appevents.u30ac_2.ᔇ("home_expose_and")

        // Hot phrases are requested only when composeView exists. The response is mapped by
        // HOT_LIST_PARSER and delivered on the main thread to the two handlers built on the
        // controller.
        val controller = composeView
        if (controller != null) {
            val request = ApiHost.client(ApiHost.DEFAULT).endpoint("/v1/app/recommend_hot_search_phrase").fetch(null)
            val mapper = HotListParser.HOT_LIST_PARSER
            val observable = RequestSpec(request, mapper, 2).executeOn(SyncExecutor.network)
                .deliverOn(Schedulers.mainThread())
            val subscriber = Subscriber(ResultAction(controller, 4), ItemAction(controller, 2))
            observable.㨛(subscriber)
        }
        // Runs whether or not the fetch above was started, and does nothing when composeView is
        // null.
        composeView?.requestRewardAd()
    }

    override fun setupListeners() {
        val binding = getBinding()
        // The settings, search, VIP and add buttons each get a debounced click. The three
        // FragmentClick instances differ only in their code.
        binding.ivSetting.setDebouncedClickListener(io.bidmachine.rendering.internal.view.privacy.u127d_2(2))
        binding.layoutSearch.setDebouncedClickListener(FragmentClick(this, 0))
        binding.ivVip.setDebouncedClickListener(FragmentClick(this, 1))
        getImportViewModel().callback = PageLambda(this, 4)
        binding.ivAdd.setDebouncedClickListener(FragmentClick(this, 2))

        // Item clicks and selection on the main list both come back to this fragment.
        getAdapter().onItemClick = ResultAction(this, 3)
        getAdapter().selectedItem = SelectAction(this, 1)
    }

    fun getAdapter(): FooterListAdapter {
        return adapterLazy.value as FooterListAdapter
    }

    fun getImportViewModel(): EmptyViewController {
        return importLazy.value as EmptyViewController
    }

    fun getBinding(): WheelPageViews {
        return bindingLazy.value as WheelPageViews
    }

    override fun createModel(): ImportTask {
        return ImportTask(hostActivity())
    }

    override fun createPresenter(): HomeController {
        return HomeController()
    }

    override fun onResume() {
        super.onResume()
        val state = stateLazy.value as ScreenController
        (state.historyAdapter.value as SubscriptionHelper).subscribe()

        // Cancel a running load, then reload the list in the background
        val listState = state.channelAdapter.value as ListState
        // Only one channel load is kept at a time. The old handle is cleared first and cancelled
        // only if it has not finished, then the new load's handle takes its place.
        val pending = listState.pendingRequest
        if (pending != null) {
            listState.pendingRequest = null
            if (!pending.isDone()) {
                Disposer.cancel(pending)
            }
        }
        // The source wraps listState and runs on the worker executor. Its result reaches the
        // ResultConsumer on the main thread, and errors go to HotListParser.ERROR_IGNORER.
        val source = com.facebook.u30ac_2(listState)
        val request = SyncRequest(source).runOn(SyncExecutor.worker)
        val scheduler = Schedulers.mainThread()
        // Stored so that the next onResume can cancel this load if it is still running.
        listState.pendingRequest = SyncObservable(request, scheduler, 0)
            .subscribe(ResultConsumer(listState, 3), HotListParser.ERROR_IGNORER)

        // The condition is always true, so the banner branch never runs
        if (SubscriptionState.vipEnabled || true) {
            // The container is emptied on every resume, removing any banner added earlier.
            val container = state.binding.adContainer
            if (container.childCount > 0) {
                container.removeAllViews()
            }
        } else {
            val p = AnalyticsParams("", "", ApiHost.DEFAULT).apply {
                scene = "home_native"
                assignPlatform(ApiHost.DEFAULT)
            }

            AdManager.showBannerInContainer(
                state.binding.adContainer,
                "bannerHome",
                p
            )
        }

        // Here the search bar is only ever made visible, never hidden. It stays as it is when
        // already visible or when userId is empty.
        if (getBinding().layoutSearch.visibility == View.VISIBLE || LabelManager.userId.isEmpty()) {
        } else {
            getBinding().layoutSearch.visibility = View.VISIBLE
        }
    }

    /**
     * An empty list leaves the wheel's current data and animation as they were.
     */
    fun setHotSearches(hots: List<String>) {
        if (hots.isEmpty()) {
            return
        }
        getBinding().wheelText.setData(hots)
        getBinding().wheelText.start()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only request code 100 with non-null data and a non-null URI is handled. Every other
        // result is ignored after the super call.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> if (data != null) {
                val uri = data.data
                if (uri != null) {
                    // The dialog is shown and made non-cancelable, so back presses and outside
                    // touches cannot dismiss it while the runnable works. TaskCallback receives
                    // both the dialog and this fragment.
                    val dialog = GravityDialog(hostActivity(), true)
                    dialog.show()
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)

                    val context = hostActivity()
                    val call = TaskCallback(3, dialog, this)
                    val runner = io.bidmachine.media3.exoplayer.source.ads.ua27_2(context, uri, call, 13)
                    // The work runs on a plain new thread rather than on the executors used
                    // elsewhere in this class.
                    Thread(runner).start()
                }
            }
        }
    }
}
