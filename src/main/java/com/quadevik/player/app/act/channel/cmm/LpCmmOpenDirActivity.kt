/*
 * Shows a paged list of one remote folder's files, using the parameters read from the intent.
 * initParams sets up the layout and adapter, then asks the DirPagingViewModel for the first page
 * with the uid and dirId. Each later page is requested when the list is scrolled to its end, until
 * showList gets an empty page and clears hasMore. Subclasses supply the adapter, title, bar
 * container and setParams, which handles a tapped folder.
 */
package com.quadevik.player.app.act.channel.cmm

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.BasePresenter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdManager
import cloud.model.FileInfo
import cloud.model.UserAccount
import com.quadevik.player.app.base.BaseMvpActivity
import app.ui.player.ListPageViews
import app.dialog.FileDetailDialog
import app.landpage.LandPageAdapter
import mvp.DataSource
import mvp.MvpView
import app.player2.NavPage
import app.channel.ui.DirPagingViewModel
import app.channel.ui.NetDiskDataSource
import app.channel.ui.ChannelListView
import app.channel.ui.NetDiskDataSource as PlatformDataSource
import app.deeplink.addOnScrollEndListener
import app.channel.dir.OpenDirCallback
import com.quadevik.player.app.act.channel.KEY_PARAMS

//直接打开文件夹-获取文件列表
abstract class LpCmmOpenDirActivity :
    BaseMvpActivity<NetDiskDataSource, ChannelListView, DirPagingViewModel>(),
    ChannelListView {
    /**
     * This is null when the intent has no parcelable under KEY_PARAMS. Every use below then falls
     * back to an empty string or skips the call.
     */
    private val paramsLazy = lazy { intent.getParcelableExtra<CmmOpenDirParams>(KEY_PARAMS) }
    abstract fun setParams(params: CmmOpenDirParams)
    private val bindingLazy = lazy { ListPageViews.inflate(layoutInflater) }
    abstract fun getTopBarHost(): NavPage
    abstract fun setTitle(value: String)
    abstract fun setBarContainer(view: FrameLayout)

    private val pageSize = 50
    /**
     * Only an empty page in showList clears this. Once it is false, reaching the end of the list
     * no longer requests pages.
     */
    private var hasMore = true
    abstract fun getListAdapter(): LandPageAdapter
    private val adapterLazy = lazy { getListAdapter() }

    val params: CmmOpenDirParams? get() = paramsLazy.value
    private val binding get() = bindingLazy.value
    val adapter: LandPageAdapter get() = adapterLazy.value

    override fun onResume() {
        super.onResume()
        adapter.resetFirstLoad()
    }

    final override fun createModel(): NetDiskDataSource {
        return PlatformDataSource(params?.platform ?: "")
    }

    final override fun createPresenter(): DirPagingViewModel {
        return DirPagingViewModel(pageSize)
    }

    final override fun createView(): ChannelListView {
        return this
    }

    open fun showOpenDirDialog(data: FileInfo, info: CmmOpenDirParams) {
        FileDetailDialog(this, data, info.uid, "", getScene(), info.platform).show()
    }

    final override fun showChannel(user: UserAccount) {

    }

    final override fun showList(data: List<*>) {
        if (data.isEmpty()){
            hasMore = false
            adapter.setFooterLoading(false)
            return
        }
        // pos is the count before the new rows are added, so the notified range runs from the old
        // count to the new one. For example, 50 rows before and 100 after notifies 50 inserted
        // rows starting at index 50.
        val pos = adapter.itemCount
        adapter.submitList(data, true)
        adapter.notifyItemRangeInserted(pos,adapter.itemCount-pos)
    }



    override fun initView() {
        binding.list.addOnScrollEndListener {
            // The same uid and dirId are passed on every scroll to the end, and no page number is
            // given here.
            if (hasMore) params?.let { (presenter as DirPagingViewModel?)?.refresh(it.uid, it.dirId) }
        }
        // The report action opens the file detail dialog for that item with the current
        // parameters.
        adapter.onReportAction = { item, _ -> params?.let { showOpenDirDialog(item as FileInfo, it) } }
        // A tapped folder opens in a new screen through setParams; a tapped file opens in place.
        adapter.onItemAction = { item, position ->
            val file = item as FileInfo
            params?.let {
                // The new parameters keep uid, uname and platform and take the folder's name and
                // fileId, using empty strings when either is missing.
                if (file.isDirectory) setParams(CmmOpenDirParams(it.uid, it.uname, file.fileMeta?.name ?: "", it.platform, file.fileId ?: ""))
                else OpenDirCallback(this, 0).invoke(file, position as Int)
            }
        }
    }

    final override fun showError() {
        // A failed load also stops the footer's loading row.
        adapter.setFooterLoading(false)
        binding.list.visibility = View.GONE
        binding.row.visibility = View.VISIBLE
    }

    open fun getScene(): String{ return "" }

    override fun showProgress() = onLoadingStart()

    override fun hideProgress() = onLoadingCancel()

    override fun initParams() {
        releaseResources()
        setContentView(binding.root)
        setBarContainer(binding.header)

        setTitle(params?.name?:"")

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.setLinkInfo(params?.uid?:"","",params?.platform?:"")

        // Without params, no page is requested and the native ad list load below is skipped too.
        val info = params ?: return
        (presenter as DirPagingViewModel?)?.refresh(info.uid, info.dirId)

        AdManager.loadNativeList(getScene(),null)
    }

    final override fun showSections(
        data: List<*>,
        hotVideos: List<*>,
        recentlyVideos: List<*>
    ) {
        // The section lists hotVideos and recentlyVideos are ignored. Unlike showList, no range
        // insertion is notified here.
        adapter.submitList(data, true)
    }



}
