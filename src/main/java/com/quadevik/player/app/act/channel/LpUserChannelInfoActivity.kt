package com.quadevik.player.app.act.channel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel.ui.ChannelActionHandler
import app.channel.ui.ChannelFollowAction
import app.channel.ui.ChannelInfoProvider
import app.channel.ui.ChannelListAdapter2
import app.channel.ui.ChannelListView
import app.channel.ui.ChannelRequest
import app.channel.ui.DirPagingViewModel
import app.channel.ui.FileCompletionHandler
import app.channel.ui.NetDiskDataSource
import app.channel.ui.SelectionClickListener
import app.dialog.ConfirmDialog
import app.search.ui.BrowserBarController
import app.ui.player.ChannelInfoBinding
import app.util.DatabaseHolder
import app.widget.OnItemClickListener
import cloud.model.UserAccount
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quadevik.player.R
import com.quadevik.player.app.base.BaseMvpActivity
import lazyinit.LazyFactory
import listeners.ResultListener
import netdisk.CacheTaskRunner
import netdisk.MultiStepTask
import stats.ChannelStatsTracker

/**
 * A channel's page: the channel's avatar, name and subscribe button over its files, hot videos and
 * recent uploads in three tabs (ChannelRequest), under an address bar. It is opened with the extras
 * "channel_info" (ChannelInfo), "from" (where it was opened from), "tab_idx" (the tab to show first) and
 * "dir_info" (a folder of the channel to list instead of its root); ChannelInfoProvider reads them.
 * The files come from the channel's platform through DirPagingViewModel (the open-data API).
 */
class LpUserChannelInfoActivity :
    BaseMvpActivity<NetDiskDataSource, ChannelListView, DirPagingViewModel>(), ChannelListView {

    private val channelInfoLazy = LazyFactory.create(ChannelInfoProvider(this, 0))

    /** Where the page was opened from ("search", "landpage", "channellist", "channelpage_avtor"...). */
    val channelId = LazyFactory.create(ChannelInfoProvider(this, 2))
    private val tabIndexLazy = LazyFactory.create(ChannelInfoProvider(this, 3))
    private val dirInfoLazy = LazyFactory.create(ChannelInfoProvider(this, 4))
    private val bindingLazy = LazyFactory.create(ChannelInfoProvider(this, 5))
    private val requestLazy = LazyFactory.create(ChannelInfoProvider(this, 6))
    private val barLazy = LazyFactory.create(ChannelInfoProvider(this, 7))

    val binding: ChannelInfoBinding get() = bindingLazy.value as ChannelInfoBinding

    /** The channel's user as the API returned it; null until the first page has loaded. */
    var currentUser: UserAccount? = null

    /** The page controller's wide layout switch: on for screens of tablet width. */
    val isEditable: Boolean get() = resources.configuration.smallestScreenWidthDp >= 600

    val viewModel: DirPagingViewModel? get() = presenter as DirPagingViewModel?

    fun getChannelInfo(): ChannelInfo? = channelInfoLazy.value as ChannelInfo?

    fun channelInfo(): ChannelInfo? = getChannelInfo()

    fun channelRequest(): ChannelRequest = requestLazy.value as ChannelRequest

    /** The hot videos' list (tab 1). */
    fun hotList(): ChannelListAdapter2 = channelRequest().tabUiLazy.value as ChannelListAdapter2

    fun barController(): BrowserBarController = barLazy.value as BrowserBarController

    /** The page header's "add to bookmarks" control: the address bar's bookmark icon. */
    fun headerBinding(): ChannelHeader = ChannelHeader(barController())

    override fun createModel(): NetDiskDataSource = NetDiskDataSource(getChannelInfo()?.platform ?: "")

    override fun createView(): ChannelListView = this

    override fun createPresenter(): DirPagingViewModel = DirPagingViewModel(PAGE_SIZE)

    override fun initParams() {
        releaseResources()
        setContentView(binding.root)
        val request = channelRequest()
        val content = request.binding
        (content.scrollerLayout.parent as ViewGroup?)?.removeView(content.scrollerLayout)
        binding.channelContent.addView(content.scrollerLayout)
        content.recyclerTop.layoutManager = LinearLayoutManager(this)
        content.recyclerTop.adapter = request.tabAdapter
        content.recyclerMiddle.layoutManager = LinearLayoutManager(this)
        content.recyclerMiddle.adapter = hotList()
        content.recyclerBottom.layoutManager = LinearLayoutManager(this)
        content.recyclerBottom.adapter = request.tabView
        val info = getChannelInfo()
        barController().setLinkText(info?.name ?: "")
        showHeader(info?.name, info?.avatar)
        showSubscribed(isSubscribed())
        request.tabAdapter.setLinkInfo(info?.uid ?: "", info?.linkId ?: "", info?.platform ?: "")
        val tab = tabIndexLazy.value as Int
        request.selectTab(if (tab in 0..2) tab else 0)
        // Without a channel there is nothing to load; the page stays empty.
        if (info != null) {
            viewModel?.refresh(info.uid, (dirInfoLazy.value as DirInfo?)?.id ?: "")
        }
    }

    override fun initView() {
        val request = channelRequest()
        request.binding.frameOne.setOnClickListener(SelectionClickListener(request, 0))
        request.binding.frameTwo.setOnClickListener(SelectionClickListener(request, 1))
        request.binding.frameFour.setOnClickListener(SelectionClickListener(request, 2))
        request.onTabChangedListener = ChannelActionHandler(this, 2)
        request.tabSubView = ChannelFollowAction(this, 0)
        request.tabHistoryView = ChannelFollowAction(this, 1)
        // A tap on a row of any tab opens it with its list (folders open their own page).
        request.tabAdapter.onItemAction = { item, position ->
            request.onTabChangedListener?.invoke(item, position, request.tabAdapter.items ?: emptyList<Any?>())
        }
        request.tabAdapter.onReportAction = ChannelFollowAction(this, 1)
        for (list in listOf(request.tabView, hotList())) {
            list.clickHandler = FileCompletionHandler(request, 1)
            list.listener = object : OnItemClickListener {
                override fun onItemClick(position: Int, item: Any?) {
                    request.onTabChangedListener?.invoke(item, position, list.items ?: emptyList<Any?>())
                }
            }
        }
        request.binding.frameFive.setOnClickListener { onSubscribeClick() }
        request.tabView.onLoadMore = CacheTaskRunner(2, request, getChannelInfo()?.uid ?: "")
        request.adapterRequest.pageListener = ResultListener { request.tabView.addItems(it, true) }
        request.tabAdapter.onLoadMore = MultiStepTask(request.binding, request, getChannelInfo(), 1)
        barController().register()
    }

    override fun onDestroy() {
        barController().unregister()
        super.onDestroy()
    }

    fun showLoading(show: Boolean) {
        if (show) onLoadingStart() else onLoadingCancel()
    }

    /** Shows or hides the page's "nothing here" hint. */
    fun showError(show: Boolean) {
        channelRequest().binding.hintText.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showProgress() = showLoading(true)

    override fun hideProgress() = showLoading(false)

    override fun showError() = showError(true)

    override fun showChannel(account: UserAccount) {
        currentUser = account
        showHeader(account.getName(), account.getPicture())
    }

    private fun showHeader(name: String?, avatar: String?) {
        val content = channelRequest().binding
        content.headerText.text = name ?: ""
        Glide.with(this).load(avatar).apply(RequestOptions().placeholder(R.drawable.channel_fans_default_img)
            .error(R.drawable.channel_fans_default_img).circleCrop()).into(content.topImage)
    }

    /** The channel counts as followed while its stored row has a non-zero state, as on the landing page. */
    fun isSubscribed(): Boolean {
        val info = getChannelInfo() ?: return false
        val dao = DatabaseHolder.getDatabase()?.getSearchHotDao()
        return (dao?.getChannelsByUserAndPlatform(info.uid, info.platform)?.firstOrNull()?.status ?: 0) != 0
    }

    /** The subscribe button follows the channel at once and unfollows it once the user confirms. */
    private fun onSubscribeClick() {
        val info = getChannelInfo() ?: return
        val setFollowed = { follow: Boolean ->
            ChannelStatsTracker.record(info, follow)
            showSubscribed(follow)
        }
        if (!isSubscribed()) return setFollowed(true)
        ConfirmDialog(this, getString(R.string.subscribe), getString(R.string.dialog_cancel),
            getString(R.string.dialog_ok), getString(R.string.unsubscribe_confirm))
            .also { it.onAction = { setFollowed(false) } }.show()
    }

    fun showSubscribed(subscribed: Boolean) {
        val frame = channelRequest().binding.frameFive
        frame.isSelected = subscribed
        frame.findViewById<TextView>(R.id.tv_channel_subscribe)
            .setText(if (subscribed) R.string.c11_subscribed else R.string.subscribe)
    }

    override fun showSections(header: List<*>, footer: List<*>, watchHistory: List<*>) {
        ChannelInfoProvider(this, 1).invoke()
        val request = channelRequest()
        request.tabAdapter.submitList(header, true)
        hotList().setItems(footer, true)
        request.tabView.setItems(watchHistory, true)
    }

    /** A further page of the channel's files: added after the loaded ones, and the next may load. */
    override fun showList(list: List<*>) {
        val adapter = channelRequest().tabAdapter
        adapter.appendItems(list, true)
        adapter.isLoadingMore = false
        adapter.setFooterLoading(false)
    }

    /** The page header's bookmark control; the add action is offered while the channel is not bookmarked. */
    class ChannelHeader(private val bar: BrowserBarController) {
        fun setAddVisible(visible: Boolean) = bar.setBookmarked(!visible)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val PAGE_SIZE = 50
    }
}
