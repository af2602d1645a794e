/*
 * Shows a playback-speed picker inside a container, either as a 560 dp side panel at the end edge
 * or as a bottom panel. The first call to show() wires labels, listeners and the initial highlight
 * once. Each show() clears the container, adds the chosen panel and slides it in over 300 ms.
 * hide() slides that panel out from its current position and then posts a follow-up task.
 * cancelAnimator keeps at most one slide animation running.
 */
package app.player2

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.deeplink.dpToPx
import app.deeplink.setDebouncedClickListener
import app.ui.player.SpeedBottomPanelBinding
import app.ui.player.SpeedSidePanelBinding
import app.util.DatabaseHolder
import app.viewbridge.HideProgressTask

class SpeedPanel(val container: FrameLayout, val activity: Activity) {

    /**
     * Both panels are inflated on first access, which happens during show()'s one-time setup.
     */
    private val sidePanelHolder = lazy { SpeedSidePanelBinding.inflate(LayoutInflater.from(activity)) }
    val sidePanel: SpeedSidePanelBinding by sidePanelHolder

    private val bottomPanelHolder = lazy { SpeedBottomPanelBinding.inflate(LayoutInflater.from(activity)) }
    val bottomPanel: SpeedBottomPanelBinding by bottomPanelHolder

    /**
     * Order must match speedOptions, because index i in both label arrays is paired with
     * speedOptions[i]; each array has six entries.
     */
    private val leftSpeedLabels = lazy {
        arrayOf(
            sidePanel.tvLeft0_5,
            sidePanel.tvLeft0_75,
            sidePanel.tvLeft1_0,
            sidePanel.tvLeft1_25,
            sidePanel.tvLeft1_5,
            sidePanel.tvLeft2_0,
        )
    }
    private val rightSpeedLabels = lazy {
        arrayOf(
            bottomPanel.tvRight0_5,
            bottomPanel.tvRight0_75,
            bottomPanel.tvRight1_0,
            bottomPanel.tvRight1_25,
            bottomPanel.tvRight1_5,
            bottomPanel.tvRight2_0,
        )
    }

    /**
     * The default of 2 selects the 1.0x entry. getSelectedOption indexes speedOptions with this
     * value, so it must stay within 0..5.
     */
    var selectedIndex = 2
    private val speedOptions = listOf(
        SpeedInfo(0.5f, "0.5x"),
        SpeedInfo(0.75f, "0.75x"),
        SpeedInfo(1.0f, "1.0x"),
        SpeedInfo(1.25f, "1.25x"),
        SpeedInfo(1.5f, "1.5x"),
        SpeedInfo(2.0f, "2.0x"),
    )

    var callback: PlayFailHandler? = null

    var isShown = false
    private var isInitialized = false
    private var isSidePanel = false
    /**
     * Holds the running slide animation so the next show or hide can cancel it first.
     */
    private var currentAnimator: android.animation.ObjectAnimator? = null

    fun show(isSide: Boolean) {

        // One-time setup: labels, listeners and the initial highlight are wired once, because both
        // panel bindings are reused on later calls.
        if (!isInitialized) {
            isInitialized = true
            sidePanel.root.setDebouncedClickListener { }

            sidePanel.closeButton.setOnClickListener(io.bidmachine.rendering.internal.view.privacy.u127d_2(1))

            bottomPanel.root.setOnClickListener(io.bidmachine.rendering.internal.view.privacy.u127d_2(1))

            // The same listener, built with index i, is attached to the matching label in both
            // panels, so either layout selects the same option.
            for (i in speedOptions.indices) {
                val click = io.bidmachine.media3.ui.SpeedOptionClickListener(this, i, 5)
                val label = speedOptions[i].name
                leftSpeedLabels.value[i].text = label
                rightSpeedLabels.value[i].text = label
                leftSpeedLabels.value[i].setDebouncedClickListener(click)
                rightSpeedLabels.value[i].setDebouncedClickListener(click)
            }
            // Highlights the stored index right away, so the first panel shown reflects the
            // current selection.
            updateSelection(selectedIndex)
        }

        // Stored so that hide() animates the panel that was actually shown.
        isSidePanel = isSide

        container.setDebouncedClickListener { }
        // Clearing first leaves only this call's panel in the container, so switching between side
        // and bottom never stacks both.
        container.removeAllViews()


        container.visibility = android.view.View.VISIBLE

        isShown = true

        if (!isSide) {

            val bp = android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            bp.gravity = Gravity.BOTTOM
            container.addView(bottomPanel.root, bp)

            val view = bottomPanel.root
            // The bottom panel starts half a screen height below its resting place and slides up
            // to 0; e.g. a 2000 px screen starts it at 1000 px.
            val value = (DatabaseHolder.screenHeight / 2).toFloat()
            cancelAnimator()
            val animator = ObjectAnimator.ofFloat(view, "translationY", value, 0f)
            animator.duration = 300
            animator.start()
            currentAnimator = animator

        } else {
            // The side panel is 560 dp wide and anchored to the end edge. It starts offset by half
            // its pixel width and slides to 0.
            val width = 560.dpToPx()
            val sp = android.widget.FrameLayout.LayoutParams(
                width,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            sp.gravity = Gravity.END
            container.addView(sidePanel.root, sp)
            val view = sidePanel.root
            val value = width.toFloat()
            cancelAnimator()
            val animator = ObjectAnimator.ofFloat(view, "translationX", value / 2, 0f)
            animator.duration = 300
            animator.start()
            currentAnimator = animator
        }
    }


    fun hide() {


        // Slides out from the panel's current translation, so hiding in the middle of a slide-in
        // continues from where it is instead of jumping.
        if (!isSidePanel) {
            val view = bottomPanel.root
            val width0 = view.translationY
            // The bottom panel moves down by its own measured height; the side panel below moves
            // by its full 560 dp width.
            val width = bottomPanel.root.height.toFloat()
            cancelAnimator()
            val animator = ObjectAnimator.ofFloat(view, "translationY", width0, width)
            animator.duration = 300
            animator.start()
            currentAnimator = animator
        } else {

            val width0 = sidePanel.root.translationX
            val width = 560.dpToPx().toFloat()
            val view = sidePanel.root
            cancelAnimator()
            val animator = ObjectAnimator.ofFloat(view, "translationX", width0, width)
            animator.duration = 300
            animator.start()
            currentAnimator = animator
        }
        // Posted with the same 300 ms delay as the slide-out, so the follow-up task runs once the
        // animation's duration has passed.
        container.postDelayed(HideProgressTask(this, 10), 300)
    }

    fun cancelAnimator() {
        // Listeners are removed before cancel(), so cancel and end callbacks from the old
        // animation do not fire.
        currentAnimator?.let { animator ->
            animator.removeAllListeners()

            animator.removeAllUpdateListeners()
            animator.cancel()
        }
        currentAnimator = null
    }

    fun getSelectedOption(): SpeedInfo {
        return speedOptions[selectedIndex]
    }


    /**
     * Marks only the label pair at index as selected and clears the rest; an index outside 0..5
     * clears them all. selectedIndex itself is not changed here.
     */
    fun updateSelection(index: Int) {
        for (i in speedOptions.indices) {
            leftSpeedLabels.value[i].isSelected = index == i
            rightSpeedLabels.value[i].isSelected = index == i
        }
    }
}
