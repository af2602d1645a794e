/*
 * Runs one of many small UI, ad and playback tasks as a Runnable; kind chooses the task and
 * payload carries the object it acts on. Most kinds hide an overlay or panel by setting its root
 * view to GONE, and some also clear a shown flag or notify a listener. Other kinds show or load
 * ads, post an ad task, release video surfaces, record the screen height or drain a queue of
 * pending runnables. Nothing is stored beyond the two fields.
 */
package app.viewbridge

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ads.NativeAdLoader2
import app.adapter.CallbackDispatcher
import app.ads.AdManager
import app.ads.admob.AdmobTask
import app.ads.interstitial2.AdState
import app.callback.CallbackWrapper
import app.landpage.LandPageAdapter
import app.landpage.NativeAdViewHolder
import app.main.ActivityTracker
import app.player2.AccelerationPanel
import app.player2.AnalyticsParams
import app.player2.OverlayController
import app.player2.PendingActivityState
import app.player2.PlaybackBinder
import app.player2.PlayerOverlayController
import app.player2.PollingThread
import app.player2.ProgressPresenter
import app.player2.SlidingPanel
import app.player2.SpeedPanel
import app.util.DatabaseHolder
import com.quadevik.player.app.base.BaseMvpActivity
import config.AdConfig2
import java.util.concurrent.CopyOnWriteArrayList
import task.TaskRunner
import video.VideoRow

/**
 * Dispatches on kind. payload must be the type that kind casts to, or run() throws
 * ClassCastException. Kinds above 22 fall through to the text field case.
 */
class HideProgressTask(
    @JvmField val payload: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 runs a ViewUpdateTask, which either re-observes the holder's update block or
            // applies it to the view.
            0 -> (payload as ViewUpdateTask).invoke()
            1 -> {
                val controller = payload as app.player.OverlayController
                // Hides the overlay frame and clears shown so the controller's flag matches what
                // is on screen.
                controller.getBinding().frame.visibility = View.GONE
                controller.shown = false
            }
            2 -> (payload as PlayerOverlayController).binding.root.visibility = View.GONE
            3 -> {
                // The payload is cast only inside this check, so while no activity is tracked this
                // kind does nothing and a wrong payload type does not throw.
                val activity = ActivityTracker.currentActivity?.get() as Activity?
                if (activity != null) {
                    AdManager.showAd(activity, "playEnd", payload as AnalyticsParams, null)
                    AdManager.prepareAd("play_end_second")
                    AdManager.preloadAd("play_end_second")
                }
            }
            // The safe call skips hiding when the binding has no root.
            4 -> (payload as PlaybackBinder).binding.root?.visibility = View.GONE
            // A null callback makes this kind a no-op.
            5 -> (payload as PollingThread).callback?.invoke()
            6 -> {
                val controller = payload as OverlayController
                controller.binding.root.visibility = View.GONE
                // The mask group, if any, recomputes its visibility only after the root is hidden.
                controller.maskGroup?.updateVisibility()
            }
            7 -> (payload as PendingActivityState).applyPending()
            8 -> {
                val panel = payload as SlidingPanel
                // Kinds 8 and 10 take the same steps: clear the panel's flag, hide and empty its
                // container, then re-enable the controls of the callback's activity when a
                // callback exists.
                panel.attached = false
                val layout = panel.container
                layout.visibility = View.GONE
                layout.removeAllViews()
                val listener = panel.callback
                if (listener != null) {
                    listener.activity.updateControlsState(true)
                }
            }
            9 -> {
                val exp = payload as AccelerationPanel
                exp.binding.root.visibility = View.GONE
                val cb = exp.visibilityListener
                if (cb != null) {
                    // The listener, if present, runs only after the root is already GONE.
                    cb.updateVisibility()
                }
            }
            10 -> {
                val panel = payload as SpeedPanel
                panel.isShown = false
                val layout = panel.container
                layout.visibility = View.GONE
                layout.removeAllViews()
                val listener = panel.callback
                if (listener != null) {
                    listener.activity.updateControlsState(true)
                }
            }
            11 -> (payload as ProgressPresenter).binding.root.visibility = View.GONE
            12 -> VideoRow.refresh(payload as VideoRow)
            13 -> (payload as RecyclerView.LayoutManager).requestLayout()
            14 -> {
                val config = payload as AdConfig2
                // Wraps the config in an AdmobTask with kind 27 and posts it on the config's
                // executor, which must be a TaskRunner or the cast throws.
                val task = AdmobTask(config, 27)
                (config.executor as TaskRunner).post(task)
            }
            15 -> (payload as NativeAdLoader2).loading = false
            16 -> {
                val view = payload as video.VideoSurfaceHolder
                val surface = view.surface
                // Listeners are told before the surface is released
                if (surface != null) {
                    // When there is no surface, the listeners are not touched at all.
                    for (listener in view.listeners as CopyOnWriteArrayList<playback.SurfaceListener>) {
                        listener.player.setVideoSurface(null)
                    }
                }
                val texture = view.surfaceTexture
                texture?.release()
                surface?.release()
                // Both fields are nulled after release, so a second run skips the listeners and
                // the two release calls find nothing.
                view.surfaceTexture = null
                view.surface = null
            }
            17 -> {
                val activity = payload as BaseMvpActivity<*, *, *>
                // The height is recorded only while the stored value is 0. A decor view that has
                // not been laid out yet reports 0, which leaves the slot open for a later run.
                if (DatabaseHolder.screenHeight == 0) {
                    DatabaseHolder.screenHeight = activity.window.decorView.height
                }
            }
            18 -> {
                val holder = payload as NativeAdViewHolder
                // A native ad is requested only when the holder has none; the dispatcher points at
                // the holder and is also kept as its adRequest.
                if (!holder.hasAd()) {
                    val dispatcher = CallbackDispatcher(27, false)
                    dispatcher.target = holder
                    val callback = CallbackWrapper(dispatcher)
                    AdManager.loadNativeAd("channel_native", callback)
                    holder.adRequest = dispatcher
                }
            }
            19 -> {
                // Runs queued tasks until none are left
                var runnable: Runnable?
                do {
                    // removeFirstOrNull returns null on an empty list, which ends the loop;
                    // runnables added to the list by a task that is running are drained in the
                    // same pass.
                    runnable = (payload as LandPageAdapter).pendingRunnables.removeFirstOrNull()
                    runnable?.run()
                } while (runnable != null)
            }
            20 -> (payload as AdState).loading = false
            21 -> (payload as u41f7.ClearTextEndIcon).setShown(true)
            22 -> {
                val delegate = payload as u41f7.DropdownMenuEndIcon
                // isPopupShowing is read once, so the call and endIconChecked get the same value.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.setChecked(popupShowing)
                delegate.endIconChecked = popupShowing
            }
            else -> (payload as EditText).requestLayout()
        }
    }
}
