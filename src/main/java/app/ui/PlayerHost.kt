/*
 * A fragment base that creates its view only once and links a presenter to a model and view.
 * onAttach builds the presenter and gives it a weak reference to the view, onCreateView starts it
 * after setup, onResume resumes it, and onDetach clears the reference and destroys it.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.BasePresenter
import app.main.ActivityTracker
import java.lang.ref.WeakReference

abstract class PlayerHost<M : BaseModel, V : BaseVideoView<M>, P : BasePresenter> :
    UiHandlerHolder(),
    PaidEventListener {

    var viewCreated = false

    var composeView: P? = null

    var rootView: View? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Later calls return the cached view, so createView, the setup hooks and start run once
        // for each instance.
        if (rootView != null) return rootView

        val view = createView(inflater)

        setupViews()
        setupListeners()

        // The presenter was built in onAttach, which runs before this.
        composeView?.apply { start() }

        viewCreated = true
        rootView = view
        return rootView
    }

    abstract fun createView(inflater: LayoutInflater): View

    abstract fun createPresenter(): P?
    abstract fun createModel(): M?
    abstract fun provideView(): V?

    open fun setupViews() {}
    open fun setupListeners() {}

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        composeView = createPresenter()?.apply {
            model = createModel()
            // A weak reference, so the presenter does not keep the view from being collected.
            viewRef = provideView()?.let { WeakReference(it) }
        }
    }

    final override fun onDetach() {
        super.onDetach()
        composeView?.apply {
            viewRef?.clear()
            viewRef = null
            destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        composeView?.resume()
    }

    /**
     * Falls back to the tracked current activity when the fragment is not attached; the cast
     * throws if both are absent.
     */
    fun hostActivity(): Activity = activity ?: ActivityTracker.currentActivity?.get() as Activity
}
