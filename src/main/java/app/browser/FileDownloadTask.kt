package app.browser

/**
 * Lazy views of the browser toolbar's download slot; kind 0 the download icon, 2 the found-videos
 * animation, 3 the frame of the sniffing indicator, 4 the sniffing indicator itself.
 */
class FileDownloadTask<T>(@JvmField val controller: BrowserController, @JvmField val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val binding = controller.binding
        return when (kind) {
            0 -> binding.ivAction
            2 -> binding.lottieView
            3 -> binding.flLoading
            else -> binding.ivLoading
        } as T
    }
}
