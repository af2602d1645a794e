package app.channel.ui

import cloud.model.FileInfo

class FileCompletionHandler(
  val owner: ChannelRequest,
  val index: Int
) : Function2<FileInfo, Int, Unit> {
  /**
   * Index 0 routes to onSuccess, any other index to onError; both may be unset.
   */
  override fun invoke(couldFile: FileInfo, position: Int) {
    when (index) {
      0 -> owner.onSuccess?.invoke(couldFile, position)
      else -> owner.onError?.invoke(couldFile, position)
    }
  }
}
