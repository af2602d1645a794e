package app.adapters

import android.widget.FrameLayout
import com.quadevik.player.app.widget.ItemRotationImageView

/**
 * Binding of a list's loading footer row (the land page's footer layout): the frame root and its
 * turning loading icon. The list builds it with the layout's kind number first (29, the footer).
 */
class FrameItemBinding(
    @JvmField val root: FrameLayout,
    @JvmField val loadingView: ItemRotationImageView,
) {
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, root: FrameLayout, loadingView: ItemRotationImageView) :
        this(root, loadingView)
}
