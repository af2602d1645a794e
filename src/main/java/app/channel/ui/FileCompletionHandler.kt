package app.channel.ui

import cloud.model.FileInfo

class FileCompletionHandler(
  val owner: ChannelRequest,
  val index: Int
) : Function2<FileInfo, Int, Unit> {
  /**
   * Index 0 routes to tabSubView (open the file), any other index to tabHistoryView (its details);
   * both may be unset.
   */
  override fun invoke(couldFile: FileInfo, position: Int) {
    when (index) {
      0 -> owner.tabSubView?.invoke(couldFile, position)
      else -> owner.tabHistoryView?.invoke(couldFile, position)
    }
  }
}
