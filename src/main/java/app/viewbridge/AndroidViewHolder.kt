package app.viewbridge

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher

/**
 * A view hosted in a Compose layout: [update] applies the layout's settings to the view. While
 * [hasUpdateBlock], ViewUpdateTask kind 0 runs it under [snapshotObserver], so that a change of a
 * state it read ([onCommitAffectingUpdate]) runs it again, on the main thread. Scrolls of the view
 * are offered to the nested-scroll parents through [dispatcher].
 */
abstract class AndroidViewHolder {
    var update: () -> Unit = {}

    var hasUpdateBlock = false

    val dispatcher = NestedScrollDispatcher()

    val snapshotObserver: SnapshotStateObserver by lazy {
        SnapshotStateObserver { command -> mainHandler.post { command() } }.apply { start() }
    }

    val onCommitAffectingUpdate: (AndroidViewHolder) -> Unit = { holder -> mainHandler.post { holder.runUpdate() } }

    /** Runs [update] again under the observer (ViewUpdateTask kind 0). */
    abstract val runUpdate: () -> Unit

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}

/**
 * The holder of a view made by a factory: [typedView] once made; setting [updateBlock] makes
 * [update] apply it to that view (ViewUpdateTask kind 1).
 */
class ViewFactoryHolder<T : View> : AndroidViewHolder() {
    var typedView: T? = null

    var updateBlock: (T) -> Unit = {}
        set(value) {
            field = value
            hasUpdateBlock = true
            update = ViewUpdateTask(self(), 1)
        }

    override val runUpdate: () -> Unit = ViewUpdateTask(self(), 0)

    @Suppress("UNCHECKED_CAST")
    private fun self(): ViewFactoryHolder<View> = this as ViewFactoryHolder<View>
}
