/*
 * Sets one property of the view holder in target each time it is invoked, and kind picks the
 * property; the layout node argument is never read. Kinds 0 to 4 cast the value to a modifier,
 * density, lifecycle owner, saved-state registry owner or update block. Any other kind turns a
 * layout direction into the matching view direction constant.
 */
package app.viewbridge

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.internal.Lambda

class PropertySetterLambda(
    @JvmField val target: Ref<ViewFactoryHolder<View>>,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<LayoutNode, Any?, Unit> {
    override fun invoke(
        comp: LayoutNode,
        value: Any?,
    ) {
        when (kind) {
            // target must already hold a holder when this runs, or !! throws.
            0 -> target.value!!.modifier = value as Modifier
            1 -> target.value!!.density = value as Density
            2 ->
                target.value!!.lifecycleOwner =
                    value as LifecycleOwner
            3 ->
                target.value!!.savedStateRegistryOwner =
                    value as SavedStateRegistryOwner
            4 -> target.value!!.updateBlock = value as Function1<View, Unit>
            else -> target.value!!.layoutDirection =
                when (value as LayoutDirection) {
                    LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                    LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
                }
        }
    }
}
