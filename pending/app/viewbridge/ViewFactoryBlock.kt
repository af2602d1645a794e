/*
 * Creates a view holder from the context, composition context and nested-scroll dispatcher, then
 * installs the no-op update and the given factory. It records the holder in nodeRef and returns
 * the holder's layout node.
 */
package app.viewbridge

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Ref
import kotlin.jvm.internal.Lambda

class ViewFactoryBlock(
    @JvmField val context: Context,
    @JvmField val viewFactory: CompositionContext,
    @JvmField val dispatcher: NestedScrollDispatcher,
    @JvmField val factoryBlock: Function1<Context, View>,
    @JvmField val savedState: SaveableStateRegistry?,
    @JvmField val key: String,
    @JvmField val nodeRef: Ref<ViewFactoryHolder<View>>,
) : Lambda<LayoutNode>(0), () -> LayoutNode {
    override fun invoke(): LayoutNode {
        val holder =
            ViewFactoryHolder<View>(context, viewFactory, dispatcher).apply {
                ᤋ = AndroidView_androidKt.NoOpUpdate
                factory = factoryBlock
                (savedState?.consumeRestored(key) as? SparseArray<Parcelable>)?.let {
                    typedView?.restoreHierarchyState(it)
                }
                // Code that reads this same Ref afterwards reaches the new holder.
                nodeRef.value = this
            }
        return holder.layoutNode
    }
}
