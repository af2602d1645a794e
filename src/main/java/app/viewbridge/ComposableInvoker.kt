/*
 * Calls AndroidView again with the stored factory, modifier and update callback and passes the
 * composer along. The version argument is ignored, and the stored changed flags are forwarded with
 * bit 0x1 forced on.
 */
package app.viewbridge

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposableInvoker(
    @JvmField val content: Function1<Context, View>,
    @JvmField val modifier: Modifier,
    @JvmField val callback: Function1<View, Unit>,
    @JvmField val changed: Int,
    @JvmField val defaultBits: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        comp: Composer,
        version: Int,
    ) {
        AndroidView_androidKt.AndroidView(content, modifier, callback, comp, changed or 0x1, defaultBits)
    }
}
