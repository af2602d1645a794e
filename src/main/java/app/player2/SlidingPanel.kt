/*
 * Slides a list of feed items into a FrameLayout container, either from the right as a 560dp-wide
 * side panel or from the bottom as a 460dp-tall sheet. show attaches the chosen layout, does
 * one-time wiring, animates it in and loads RecommendLoader's list; slideOut animates the same
 * layout off-screen. Only one animator is held at a time, and it is cancelled before each new one.
 * The single RecyclerView moves between the two layouts on each show.
 */
package app.player2

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ChangeListener
import app.deeplink.addOnScrollEndListener
import app.deeplink.dpToPx
import app.deeplink.numberDpToPx
import app.deeplink.setDebouncedClickListener
import app.dispatch.TaggedDispatcher
import app.ui.player.LandscapeBinding
import app.ui.player.PortraitBinding
import app.viewbridge.HideProgressTask
import app.util.DatabaseHolder

/**
 * 侧边/底部滑入面板
 */
class SlidingPanel(
    val container: FrameLayout,
    val activity: Activity,
) : ChangeListener {

    /**
     * initialized guards the one-time setup in show; attached, once set by show, lets onChanged
     * refresh the list.
     */
    var initialized = false
    var attached = false
    var animator: ObjectAnimator? = null
    var callback: PlayerEventListener? = null
    val adapter = FeedAdapter()
    /**
     * Holds the mode of the last show, so slideOut animates the layout that is actually on screen.
     */
    var sideMode = true

    val portraitBinding: PortraitBinding by lazy {
        PortraitBinding.inflate(activity.layoutInflater)
    }

    val landscapeBinding: LandscapeBinding by lazy {
        LandscapeBinding.inflate(activity.layoutInflater)
    }

    /**
     * Created lazily and shared by both layouts; show detaches it from its previous parent before
     * adding it again.
     */
    val recyclerView: RecyclerView by lazy {
        RecyclerView(activity)
    }

    /**
     * Listeners are removed before cancel so that cancelling does not run the old animation's end
     * callbacks.
     */
    fun cancelAnimation() {
        animator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        animator = null
    }

    /**
     * The value must be a List; the cast runs before the attached check, and updates that arrive
     * before show are dropped, not queued.
     */
    override fun onChanged(value: Any?) {
        val extras = value
        val mapOf = extras as List<*>
        if (attached) {
            adapter.submitList(mapOf, true)
        }
    }

    fun slideOut() {
        if (sideMode) {
            val root = landscapeBinding.root
            // Animates from the current translation, so a slide-out that starts during a slide-in
            // continues from where the panel is; the target equals the panel's full width or
            // height, which moves it past the container's edge.
            val width = dpToPx(560).toFloat()
            cancelAnimation()
            ObjectAnimator.ofFloat(root, "translationX", root.translationX, width).apply {
                duration = 300L
                start()
                animator = this
            }
        } else {
            val root = portraitBinding.root
            val height = dpToPx(460).toFloat()
            cancelAnimation()
            ObjectAnimator.ofFloat(root, "translationY", root.translationY, height).apply {
                duration = 300L
                start()
                animator = this
            }
        }
        // Posted with the same 300ms delay as the animation, so the task runs once the slide has
        // finished.
        container.postDelayed(HideProgressTask(this, 8), 300L)
    }

    fun show(sideMode: Boolean) {
        // Set on every show, so container clicks go to ActionClickListener action 0 while the
        // panel is up.
        container.setDebouncedClickListener(ActionClickListener(this, 0))
        attached = true
        this.sideMode = sideMode

        // One-time wiring of the layout manager, adapter, scroll-end hook and click listeners on
        // both layouts; later shows skip this block.
        if (!initialized) {
            initialized = true
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            recyclerView.addOnScrollEndListener { com.ironsource.mediationsdk.ua27_2(23).invoke() }

            portraitBinding.root.setOnClickListener(io.bidmachine.rendering.internal.view.privacy.u127d_2(1))
            landscapeBinding.closeButton.setOnClickListener(io.bidmachine.rendering.internal.view.privacy.u127d_2(1))
            landscapeBinding.root.setDebouncedClickListener(ActionClickListener(this, 1))

            adapter.clickListener = TaggedDispatcher(this, 14)
        }

        container.visibility = View.VISIBLE
        // The container is cleared so only the chosen layout is present. The RecyclerView is
        // pulled from whichever layout held it, because a View can have only one parent and
        // addView would otherwise throw.
        container.removeAllViews()

        (recyclerView.parent as? ViewGroup)?.removeView(recyclerView)

        if (sideMode) {
            val width = dpToPx(560)
            container.addView(landscapeBinding.root,
                FrameLayout.LayoutParams(width, -1).apply { gravity = Gravity.END })
            landscapeBinding.listContainer.addView(recyclerView, -1, -1)

            val root = landscapeBinding.root
            cancelAnimation()
            // The side panel starts half its width (280dp) off its resting place and the bottom
            // sheet a full 460dp below; both slide to 0 over 300ms.
            ObjectAnimator.ofFloat(root, "translationX", (width.toFloat() / 2), 0.0f).apply {
                duration = 300L
                start()
                animator = this
            }
        } else {
            val height = dpToPx(460)
            container.addView(portraitBinding.root,
                FrameLayout.LayoutParams(-1, height).apply { gravity = Gravity.BOTTOM })
            portraitBinding.content.addView(recyclerView, -1, -1)

            val root = portraitBinding.root
            cancelAnimation()
            ObjectAnimator.ofFloat(root, "translationY", height.toFloat(), 0.0f).apply {
                duration = 300L
                start()
                animator = this
            }
        }

        // Item names are capped at 226dp in the side panel, or at the screen width minus 100dp in
        // the bottom sheet.
        adapter.maxNameWidth = if (sideMode) {
            numberDpToPx(226)
        } else {
            DatabaseHolder.screenWidth - numberDpToPx(100)
        }

        val loader = RecommendLoader
        val currentIndex = loader.currentIndex
        val currentList = loader.playList

        val highlightRes = if (sideMode) 2131231601 else 2131231600

        // The selected position is set before submitList and scrolled to afterwards, so the
        // current item is marked and brought into view.
        adapter.selectedPosition = currentIndex
        adapter.highlightRes = highlightRes
        adapter.submitList(currentList, true)
        recyclerView.scrollToPosition(adapter.selectedPosition)
    }
}
