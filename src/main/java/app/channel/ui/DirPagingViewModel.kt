/*
 * Loads a user's root or directory listing page by page through the model and pushes results to
 * the attached view. Both refresh and loadPage pick root data when dirId is empty and directory
 * data otherwise, tagging each ChannelResultHandler with its own index from 0 to 3. bindResult
 * hides progress, then shows an error, the channel user or the file sections.
 */
package app.channel.ui

import androidx.compose.ui.platform.BasePresenter
import cloud.model.FileLinkInfo

/**
 * Desc 默认ViewModel，用于分页加载
 */
open class DirPagingViewModel(val pageSize: Int) : BasePresenter(4) {

  /**
   * -1 means loadPage has not run yet; refresh always asks for page 1 and leaves this unchanged.
   */
  @JvmField
  var currentPage = -1

  fun refresh(uid: String, dirId: String) {
    val v: ChannelListView? = view() as ChannelListView?
    v?.showProgress()
    if (dirId.isEmpty()) {
      val ds: NetDiskDataSource? = model as NetDiskDataSource?
      ds?.loadRootData(uid, 1, pageSize, ChannelResultHandler(this, 0))
    } else {
      val ds: NetDiskDataSource? = model as NetDiskDataSource?
      ds?.loadDirData(uid, dirId, 1, pageSize, ChannelResultHandler(this, 1))
    }
  }

  override fun destroy() {
  }

  fun loadPage(page: Int, uid: String, dirId: String) {
    // A repeat request is dropped; for example, loadPage(2, ...) called twice sends only one
    // request.
    if (currentPage == page) {
      return
    }
    currentPage = page
    if (dirId.isEmpty()) {
      val ds: NetDiskDataSource? = model as NetDiskDataSource?
      ds?.loadRootData(uid, page, pageSize, ChannelResultHandler(this, 2))
    } else {
      val ds: NetDiskDataSource? = model as NetDiskDataSource?
      ds?.loadDirData(uid, dirId, page, pageSize, ChannelResultHandler(this, 3))
    }
  }

  fun bindResult(result: FileLinkInfo?) {
    (view() as ChannelListView?)?.hideProgress()

    if (result == null) {
      (view() as ChannelListView?)?.showError()
      return
    }
    result.user?.also {
      (view() as ChannelListView?)?.showChannel(it)
    }
    // An empty file list shows an error even after the user header was shown.
    if (result.files.isEmpty()) {
      (view() as ChannelListView?)?.showError()
    } else {
      (view() as ChannelListView?)?.showSections(
        result.files,
        result.hotVideos ?: emptyList<Any?>(),
        result.recentVideos ?: emptyList<Any?>()
      )
    }
  }
}
