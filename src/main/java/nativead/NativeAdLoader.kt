package nativead

import android.view.View
import android.view.ViewGroup

/**
 * How a native ad is laid out: the layout to inflate, the ids of its asset views (0 where the
 * layout has none) and how the finished ad view is put into its container.
 */
interface NativeAdLoader {
    fun getNativeAdLayoutId(): Int

    fun getTitleViewId(): Int

    /** The body text view. */
    fun getOptionalViewId(): Int

    /** The icon image view. */
    fun getPreviewViewId(): Int

    fun getCallToActionViewId(): Int

    fun getMediaViewId(): Int

    /** The price view. */
    fun getReservedViewId(): Int

    fun attachView(view: View, container: ViewGroup)
}
