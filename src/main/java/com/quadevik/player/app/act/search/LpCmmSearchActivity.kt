/*
 * A search screen that reads platform, uid, keyword and source_from from the launching intent,
 * each defaulting to an empty string. It shows channel, directory, file and suggestion results in
 * four lists whose adapters share one SearchState. initParams binds the lists, asks the presenter
 * for initial data, starts a background stream delivered on the main scheduler, and searches at
 * once when a keyword was passed in. performSearch detaches the presenter's previous SearchTask
 * and builds a new one, collecting its keyword stream and two typed searches in one TaskBag.
 * updateResults refills the file or directory list, and setLoadingState switches between progress
 * and content.
 */
package com.quadevik.player.app.act.search

import actions.ActivityAction
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.EventParamsBuilder
import clicks.ViewClickAction
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.channel.LpUserChannelInfoActivity
import com.quadevik.player.app.base.BaseMvpActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.u36de_2
import consumers.ValueConsumer
import app.playback.VideoPlayLauncher
import core.SearchTask
import databinding.ActivitySearchBinding
import app.dialog.FileDetailDialog
import app.browser.SearchEditorActionListener as EditorActionHandler
import extras.ChannelInfoExtras
import handlers.ItemCallback
import cloud.model.FileInfo
import mvp.DataSource as MvpModel
import api.ApiHost as PlatformSources
import app.player2.VideoFile as PlayItem
import app.player2.NavPage as PlayOrigin
import app.player2.AnalyticsParams as SceneRequest
import app.player.PlayerParams as PlaylistArgs
import search.result.SearchResultHandler as SearchResultCallback
import scenes.SceneManager
import schedulers.WorkSchedulers
import searchpage.AdapterHandler
import searchpage.DialogClickHandler
import searchpage.DirectoryAdapter
import searchpage.SearchCallback
import searchpage.SearchListAdapter
import searchpage.SearchPageView
import searchpage.SearchPresenter
import search.ListHolder as SearchResult
import searchpage.SearchTextWatcher
import searchpage.SilentErrorHandler
import searchpage.SuggestionAdapter
import searchpage.SuggestionClickListener
import searchpage.TypeResultHandler
import shared.SharedHandler
import sources.KeywordSource
import state.SearchState
import reactive.CallableSource as CallableStream
import reactive.ScheduledSource as ScheduledStream
import tasks.TaskBag
import threading.MainScheduler
import utils.AppUtils
import app.deeplink.launchActivity
import app.deeplink.ownerId
import app.deeplink.toVideoItem

class LpCmmSearchActivity : BaseMvpActivity<MvpModel, SearchPageView, SearchPresenter>(), SearchPageView {
    companion object {
        /**
         * Builds a playlist from the playable entries of list and starts the player at the tapped
         * one. Folders, non-videos, invalid entries and items whose conversion returns null are
         * skipped, so the start index counts only kept items. For example, [folder, videoA,
         * channel] becomes [videoA, channel] and defaultIndex is 1. If channel is not among the
         * kept items, playback starts at index 0.
         */
        @JvmStatic
        fun showChannelPicker(
            activity: LpCmmSearchActivity,
            channel: FileInfo,
            list: List<FileInfo>,
        ) {
            val favItems = ArrayList<PlayItem>()
            var defaultIndex = 0
            list.forEach { item ->
                if (!item.isFolder() && item.isVideo() && item.isValid()) {
                    val playerItem = item.toVideoItem(
                        "",
                        activity.uid.value,
                        activity.getPlatform(),
                        PlayOrigin.SEARCH,
                    )
                    if (playerItem == null) {
                        // Skips only this item; a plain return would leave showChannelPicker and
                        // launch nothing.
                        return@forEach
                    }
                    favItems.add(playerItem)
                    if (channel == item) {
                        defaultIndex = favItems.size - 1
                    }
                }
            }
            val listener = PlaylistArgs(defaultIndex, favItems)
            listener.enabled = false
            listener.updatePlatform(activity.getPlatform())
            VideoPlayLauncher.start(activity, listener)
        }
    }

    /**
     * Inflated on first access through getBinding, so every caller gets the same binding instance.
     */
    private val bindingLazy = lazy {
        ActivitySearchBinding.inflate(layoutInflater)
    }
    lateinit var searchList: List<Any>

    // Adapters
    val channelAdapter: SearchListAdapter
    val directoryAdapter: DirectoryAdapter
    val fileAdapter: SearchListAdapter
    val suggestAdapter: SuggestionAdapter

    init {
        // All adapters share one search state
        val state = SearchState()
        channelAdapter = SearchListAdapter(state, 0)
        directoryAdapter = DirectoryAdapter(state)
        fileAdapter = SearchListAdapter(state, 1)
        suggestAdapter = SuggestionAdapter(state)
    }

    /**
     * Missing extras become empty strings, which is what the keyword isEmpty and isNotEmpty checks
     * test.
     */
    private val platform = lazy {
        intent.getStringExtra("platform") ?: ""
    }
    private val uid = lazy {
        intent.getStringExtra("uid") ?: ""
    }
    private val keyword = lazy {
        intent.getStringExtra("keyword") ?: ""
    }

    val sourceFrom = lazy {
        intent.getStringExtra("source_from") ?: ""
    }

    override fun onResume() {
        // After the base resume, the channel adapter's extra is cast to SharedHandler and its
        // entries map is cleared. The channel list is then redrawn only while it is visible.
        super.onResume()
        ((channelAdapter.extra as SharedHandler).entries as HashMap<*, *>).clear()
        if (getBinding().rvChannel.isVisible) {
            channelAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens a detail dialog tagged with the item's owner, a search_video label and the current
     * platform. The callback is set before show, so it is in place from the first display.
     */
    fun showVideoOptions(item: FileInfo) {
        val listener = DialogClickHandler(this, 1)
        val searchVideoInfoDialog = FileDetailDialog(
            this,
            item,
            item.ownerId,
            "",
            "search_video",
            getPlatform(),
        )
        searchVideoInfoDialog.callback = listener
        searchVideoInfoDialog.show()
    }

    /**
     * Type 0 refills fileAdapter, and any other value refills directoryAdapter. Paging restarts at
     * 0, and hasMore is set only when a full page came back: 20 results give true, 19 give false.
     * An empty list only triggers a redraw, without calling setItems.
     */
    fun updateResults(type: Int, results: List<FileInfo>) {
        val adapter = when (type) {
            0 -> fileAdapter
            else -> directoryAdapter
        }
        adapter.apply {
            page = 0
            hasMore = results.size >= 20
            if (results.isEmpty()) {
                notifyDataSetChanged()
            } else {
                setItems(results, true)
            }
        }
    }

    override fun createModel(): MvpModel? {
        return null
    }

    /**
     * Keyword, uid and platform start blank; performSearch fills them in before each search.
     */
    override fun createPresenter(): SearchPresenter {
        val searchPresenter = SearchPresenter(4)
        searchPresenter.keyword = ""
        searchPresenter.uid = ""
        searchPresenter.platform = ""
        return searchPresenter
    }

    override fun initView() {
        val binding = getBinding()
        binding.apply {
            AppUtils.setOnSafeClickListener(binding.ivBack, ViewClickAction(this@LpCmmSearchActivity, 11))
            AppUtils.setOnSafeClickListener(binding.ivEtClear, ViewClickAction(binding, 12))
            AppUtils.setOnSafeClickListener(binding.tvRetry, u36de_2(10, this@LpCmmSearchActivity, binding))

            binding.etSearch.apply {
                addTextChangedListener(
                    SearchTextWatcher(binding, this@LpCmmSearchActivity),
                )
                setOnEditorActionListener(
                    EditorActionHandler(2, binding, this@LpCmmSearchActivity),
                )
            }
            lvKeywords.onItemClickListener =
                SuggestionClickListener(binding, this@LpCmmSearchActivity)
        }

        channelAdapter.apply {
            onItemClick = ActivityAction(
                this@LpCmmSearchActivity,
                18,
            )
        }
        fileAdapter.apply {
            onItemClick = SharedHandler(this@LpCmmSearchActivity, 27)
        }

        directoryAdapter.apply {
            onOpen = AdapterHandler(this@LpCmmSearchActivity, 0)
        }
        suggestAdapter.apply {
            onOpen = AdapterHandler(this@LpCmmSearchActivity, 1)
            onItemClick = ValueConsumer(this@LpCmmSearchActivity, 25)
        }

        directoryAdapter.apply {
            onItemClick = ItemCallback(this@LpCmmSearchActivity, 26)
            onMore = AdapterHandler(this@LpCmmSearchActivity, 2)
        }

        // Each paging list gets its own load-more callback; the suggestion adapter gets none.
        channelAdapter.onLoadMore = SearchCallback(this, 1)
        fileAdapter.onLoadMore = SearchCallback(this, 2)
        directoryAdapter.onLoadMore = SearchCallback(this, 7)
    }

    /**
     * The content view and the list adapters are set first, so the keyword search at the end
     * already has its views and adapters in place.
     */
    override fun initParams() {
        releaseResources()
        setContentView(getBinding().root)
        getBinding().run {
            etSearch.run {
                isFocusable = true
                requestFocus()
            }

            rvChannel.run {
                layoutManager = LinearLayoutManager(this@LpCmmSearchActivity)
                adapter = channelAdapter
            }

            rvVideos.run {
                layoutManager = LinearLayoutManager(this@LpCmmSearchActivity)
                // Each adapter receives the platform before it is attached, so its first bind
                // already sees it; the folder list gets it through fileAdapter.extra.
                directoryAdapter.platform = getPlatform()
                adapter = directoryAdapter
            }

            rvFolder.run {
                layoutManager = LinearLayoutManager(this@LpCmmSearchActivity)
                fileAdapter.extra = getPlatform()
                adapter = fileAdapter
            }

            rvRecommend.run {
                layoutManager = LinearLayoutManager(this@LpCmmSearchActivity)
                suggestAdapter.platform = getPlatform()
                adapter = suggestAdapter
            }
        }
        (presenter as SearchPresenter?)?.loadInitial(this.uid.value, getPlatform())
        // The presenter loads its initial data first. Whether a keyword was passed is captured now
        // and handed to the main-thread subscriber of the background stream, whose errors go to
        // SilentErrorHandler.
        val isKeywordEmpty = keyword.value.isEmpty()
        val stream = CallableStream(com.facebook.u30ac_2(10)).runOn(WorkSchedulers.io)
        val mainScheduler = MainScheduler.get()
        ScheduledStream(stream, mainScheduler, 0)
            .subscribe(com.moloco.sdk.internal.ua27_2(this, isKeywordEmpty), SilentErrorHandler.INSTANCE)
        // The search scene is prepared here and triggered by performSearch after each search that
        // runs with network.
        SceneManager.INSTANCE.prepare("search")
        // With a keyword from the intent, the screen skips the idle state: the field is filled,
        // the clear button is shown, the wheel text is stopped and the hot list is hidden, and
        // then the search runs with source "input".
        if (keyword.value.isNotEmpty()) {
            getBinding().etSearch.run {
                setText(keyword.value)
            }
            getBinding().ivEtClear.isVisible = true
            getBinding().wheelText.run {
                isEnabled = false
                animHandler.removeCallbacksAndMessages(scrollToken)
                // The listeners are removed before cancel, so cancelling does not invoke their
                // cancel or end callbacks. The animator is then dropped and the view redrawn in
                // its stopped state.
                animator?.run {
                    removeAllUpdateListeners()
                    removeAllListeners()
                    cancel()
                }
                animator = null
                postInvalidate()
            }
            getBinding().layoutHot.isVisible = false
            performSearch(keyword.value, "input")
        }
    }

    /**
     * Does nothing for an empty keyword. Without network it swaps the content for the no-network
     * layout. Otherwise it shows the progress bar, replaces the presenter's search task, logs a
     * search_click_and event with the keyword and source, and triggers the search scene. In both
     * of those cases the keyboard is hidden and the field loses focus.
     */
    fun performSearch(keyword: String, source: String) {
        if (keyword.isEmpty()) {
            return
        }

        if (!AppUtils.isNetworkAvailable(this)) {
            getBinding().run {
                layoutContent.isVisible = false
                layoutNoNetwork.isVisible = true
            }
        } else {
            setLoadingState(3)
            getBinding().layoutHot.isVisible = false

            val searchPresenter = presenter as SearchPresenter?
            if (searchPresenter != null) {
                val userId = uid.value
                val platformName = getPlatform()
                // The old task's callback is set to null and its subscriptions are cleared, so
                // results of a superseded search cannot reach the presenter once the new one
                // starts.
                val previousTask = searchPresenter.task
                if (previousTask != null) {
                    previousTask.callback = null
                    (previousTask.disposables as TaskBag).clear()
                }
                if (keyword.isNotEmpty()) {
                    searchPresenter.keyword = keyword
                    searchPresenter.uid = userId
                    // The platform's source is created when missing and rebuilt only when the
                    // platform changes; for the same platform the existing source is reused.
                    if (searchPresenter.source == null || platformName != searchPresenter.platform) {
                        searchPresenter.source = PlatformSources.fromPlatform(platformName)
                        searchPresenter.platform = platformName
                    }
                    // Three loaded flags start false and the result starts with an empty keyword;
                    // the callback carries the platform, uid, keyword and presenter.
                    val task = SearchTask()
                    task.loadedFlags = arrayOf(false, false, false)
                    val result = SearchResult()
                    result.keyword = ""
                    task.result = result
                    task.disposables = TaskBag(0)
                    task.callback = SearchResultCallback(platformName, userId, keyword, searchPresenter, 2)
                    val keywordSource = KeywordSource(task, keyword)
                    val stream = CallableStream(keywordSource).runOn(WorkSchedulers.io)
                    val mainScheduler = MainScheduler.get()
                    val subscription = ScheduledStream(stream, mainScheduler, 0)
                        .subscribe(ValueConsumer(task, 26), ItemCallback(task, 27))
                    // All three subscriptions go into one TaskBag: the keyword stream, the
                    // DIRECTORY search with 3 and the FILE search with 10. This bag is what the
                    // next call clears when this task is replaced.
                    val bag = task.disposables as TaskBag
                    bag.add(subscription)
                    bag.add(searchPresenter.searchByType(keyword, "DIRECTORY", 3, null, TypeResultHandler(task, 0)))
                    bag.add(searchPresenter.searchByType(keyword, "FILE", 10, null, TypeResultHandler(task, 1)))
                    searchPresenter.task = task
                }
            }
            com.facebook.appevents.u30ac_2.ᾴ(
                "search_click_and",
                EventParamsBuilder(
                    keyword,
                    source,
                    2,
                ),
            )
            SceneManager.INSTANCE.trigger(
                this,
                SceneRequest("search", uid.value, getPlatform()),
                null,
            )
        }
        // Hiding the keyboard is wrapped so that a failing system service only prints a stack
        // trace. With no focused view, the window token passed is null.
        try {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getBinding().etSearch.clearFocus()
    }

    fun getBinding(): ActivitySearchBinding {
        return bindingLazy.value
    }

    override fun createView() = this

    /**
     * Launches the channel info screen, passing the channel, -1 and "search" in its extras.
     */
    fun openChannelInfo(channel: ChannelInfo) {
        launchActivity(
            LpUserChannelInfoActivity::class.java,
            ChannelInfoExtras(
                channel,
                -1,
                "search",
            ),
        )
    }

    fun getPlatform(): String {
        return platform.value
    }

    /**
     * Always hides the no-network layout. State 2 shows only the content, 3 shows only the
     * progress bar, and any other value hides both.
     */
    fun setLoadingState(state: Int) {
        getBinding().layoutNoNetwork.isVisible = false
        getBinding().layoutContent.isVisible = (
            state == 2
            )
        getBinding().pbLoad.isVisible = (
            state == 3
            )
    }
}
