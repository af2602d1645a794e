/*
 * Carries out one main-activity action, picked by kind at construction, each time the function is
 * invoked. Kind 0 inflates the main layout and binds every required view into a MainBinding,
 * throwing NullPointerException that names the first id whose lookup returned null. Kinds 1 to 3
 * and the default read the activity's mainBinding(): they build a HomeState, return three buttons,
 * open the drawer, or post a DispatchRunnable to the root view. The result type depends on kind,
 * which is why invoke returns Any.
 */
package app.main

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2

import com.quadevik.player.app.LpMainActivity

import app.feed.cards.DispatchRunnable
import app.feed.cards.HomeState
import app.ui.player.MainBinding
import settingsui.AdBannerViews
import textutil.TextJoin
import views.ViewFinder

/**
 * The kind is fixed per instance, so one instance always performs the same action.
 */
class MainActivityFunction(
    @JvmField val activity: LpMainActivity,
    @JvmField val kind: Int,
) : () -> Any {

    /**
     * Returns a MainBinding for kind 0, a HomeState for kind 1, an array of three views for kind
     * 2, and Unit for kind 3 and every other kind.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val z = LpMainActivity.pageReady
                // Inflates the main layout and binds its views, failing on the first missing one.
                val view = activity.layoutInflater.inflate(2131558436, null, false)
                // i holds the id of the lookup in progress on the root view, so the outer throw
                // can name the one that failed; it is reassigned just before each root-level
                // lookup.
                var i = 2131362206
                val layout = ViewFinder.findById(2131362206, view) as FrameLayout?
                run l1@{
                    if (layout != null) {
                        i = 2131362207
                        val layout1 = ViewFinder.findById(2131362207, view) as FrameLayout?
                        if (layout1 != null) {
                            i = 2131362209
                            val layout2 = ViewFinder.findById(2131362209, view) as FrameLayout?
                            if (layout2 != null) {
                                i = 2131362638
                                // This subtree is searched separately: the lookups below use view1
                                // as the parent, and their failures are tracked through i1 instead
                                // of i.
                                val view1 = ViewFinder.findById(2131362638, view)
                                if (view1 != null) {
                                    // i1 plays the same role as i, but for lookups inside view1; a
                                    // failure there is reported with view1's resources.
                                    var i1 = 2131362005
                                    val layout3 = ViewFinder.findById(2131362005, view1) as FrameLayout?
                                    if (layout3 != null) {
                                        i1 = 2131362579
                                        val layout4 = ViewFinder.findById(2131362579, view1) as FrameLayout?
                                        if (layout4 != null) {
                                            i1 = 2131362589
                                            val layout5 = ViewFinder.findById(2131362589, view1) as FrameLayout?
                                            if (layout5 != null) {
                                                i1 = 2131362595
                                                val layout6 = ViewFinder.findById(2131362595, view1) as FrameLayout?
                                                if (layout6 != null) {
                                                    i1 = 2131362604
                                                    val layout7 = ViewFinder.findById(2131362604, view1) as FrameLayout?
                                                    if (layout7 != null) {
                                                        i1 = 2131362605
                                                        val layout8 = ViewFinder.findById(2131362605, view1) as FrameLayout?
                                                        if (layout8 != null) {
                                                            i1 = 2131362625
                                                            val layout9 = ViewFinder.findById(2131362625, view1) as FrameLayout?
                                                            if (layout9 != null) {
                                                                i1 = 2131362649
                                                                val layout10 = ViewFinder.findById(2131362649, view1) as FrameLayout?
                                                                if (layout10 != null) {
                                                                    i1 = 2131362651
                                                                    val layout11 = ViewFinder.findById(2131362651, view1) as FrameLayout?
                                                                    if (layout11 != null) {
                                                                        i1 = 2131363611
                                                                        val view2 = ViewFinder.findById(2131363611, view1) as TextView?
                                                                        if (view2 != null) {
                                                                            i1 = 2131363697
                                                                            val view3 = ViewFinder.findById(2131363697, view1) as TextView?
                                                                            if (view3 != null) {
                                                                                // The subtree root must be a LinearLayout, because
                                                                                // AdBannerViews takes it as its first argument.
                                                                                val layout12 = view1 as LinearLayout
                                                                                // The ten frame layouts and two text views are
                                                                                // passed in the same order they were looked up.
                                                                                val adBannerViewsBinding = AdBannerViews(
                                                                                    layout12, layout3,
                                                                                    layout4, layout5, layout6, layout7,
                                                                                    layout8, layout9, layout10, layout11,
                                                                                    view2, view3
                                                                                )
                                                                                // With the subtree bound, lookups go back to the
                                                                                // root view, so tracking switches back to i.
                                                                                i = 2131363622
                                                                                val view4 = ViewFinder.findById(2131363622, view) as TextView?
                                                                                if (view4 != null) {
                                                                                    i = 2131363625
                                                                                    // This text view is only checked for presence; it is
                                                                                    // not stored in MainBinding.
                                                                                    if ((ViewFinder.findById(2131363625, view) as TextView?) != null) {
                                                                                        i = 2131363732
                                                                                        val pager = ViewFinder.findById(2131363732, view) as ViewPager2?
                                                                                        if (pager != null) {
                                                                                            // The inflated root must be a DrawerLayout;
                                                                                            // MainBinding keeps it as the root, and kind 3 later
                                                                                            // reads it back as drawerLayout.
                                                                                            val layout13 = view as DrawerLayout
                                                                                            // Success is the only exit that returns a value;
                                                                                            // every null lookup ends in one of the two throws.
                                                                                            return MainBinding(
                                                                                                layout13, layout, layout1,
                                                                                                layout2, adBannerViewsBinding, view4, pager
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when a root-level lookup after the subtree
                                                                                // fails, for example view4 missing with i set to
                                                                                // 2131363622; leaving the run block sends control to
                                                                                // the outer throw, which names that id.
                                                                                return@l1
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when any lookup inside view1 returns null; i1 still
                                    // holds that id, for example 2131362589 when layout5 is
                                    // missing.
                                    throw NullPointerException(
                                        "Missing required view with ID: " + view1.resources.getResourceName(i1)
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached when the root lookup of view1 or of an earlier frame layout returns
                // null, or through return@l1; for example, a missing layout1 leaves i at
                // 2131362207.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(i)
                )
            }

            1 -> {
                val z = LpMainActivity.pageReady
                val mainBinding = activity.mainBinding()
                // Built from the activity and the settings layout taken from the current binding.
                HomeState(
                    activity,
                    mainBinding.layoutSetting
                )
            }

            2 -> {
                val z = LpMainActivity.pageReady
                // The order is fixed as zip, start-browser and paste-browser buttons, so callers
                // can index into the array.
                arrayOf(
                    activity.mainBinding().btnZip,
                    activity.mainBinding().btnStartBrowser,
                    activity.mainBinding().btnPasteBrowser
                )
            }

            3 -> {
                val z = LpMainActivity.pageReady
                val drawer = activity.mainBinding().drawerLayout
                // Picks the first drawer child whose DrawerLayout.LayoutParams gravity equals
                // 8388611; any later matches are ignored.
                val child: View? = drawer.children.firstOrNull { (it.layoutParams as DrawerLayout.LayoutParams).gravity == 8388611 }
                // With no matching child there is nothing to open, so the call fails with "No
                // drawer view found with gravity LEFT".
                if (child == null) {
                    val message = TextJoin.concat("No drawer view found with gravity ", "LEFT")
                    throw IllegalArgumentException(message)
                }
                // Opens the specific child that was found, not a drawer chosen by gravity.
                drawer.openDrawer(child)
                Unit
            }

            else -> {
                val z = LpMainActivity.pageReady
                // Posted to the root view instead of being run inline, so it runs on the main
                // thread after the current message finishes.
                activity.mainBinding().root.post(DispatchRunnable(activity, 29))
                Unit
            }
        }
    }
}
