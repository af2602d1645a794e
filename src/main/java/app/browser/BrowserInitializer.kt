/*
 * A function object whose invoke runs one of five actions, chosen by kind, against the
 * SearchFragment host and returns either a built object or Unit. Kind 0 inflates a layout and
 * binds its views by resource ID into two holders, AdBannerViews and u38d1_2, wrapped in an
 * AdViews. If a required view is absent, it throws a NullPointerException that names that view.
 * Kinds 1 and 2 build a BrowserNavigator and a BrowserController from the host's rootBinding and
 * its activity. Kind 3 posts work to a Handler, and any other kind shows search, passes a string
 * resource to an outside call and saves an empty preference.
 */
package app.browser

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ads.AdBannerViews
import app.prefs.Prefs
import app.ui.player.AdViews
import bindings.ViewLookup
import com.airbnb.lottie.LottieAnimationView
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.widget.ItemRotationImageView
import com.moloco.sdk.internal.services.bidtoken.u38d1_2

class BrowserInitializer(
    @JvmField val host: SearchFragment,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // If the fragment has no context, the application instance is used instead, and
                // the !! throws if that is null too.
                val context = host.context ?: TheApplication.instance!!
                // The layout is inflated with no parent and attachToRoot false, so the returned
                // root is detached and the caller must add it to a container.
                val root = LayoutInflater.from(context).inflate(2131558682, null, false)
                // Views are looked up under two sub-roots, contentRoot here and navRoot later, and
                // each is searched only for its own children.
                val contentRoot = ViewLookup.findChildView(2131362001, root)
                if (contentRoot != null) {
                    // The initial value names the content input, so the throw at 244 reports that
                    // view when it is missing. The value stays unchanged until a failure, so if
                    // the nav input, which uses the same ID, is missing later, the throw at 227
                    // also names the right view.
                    var missingChildId = 2131362136
                    val contentInput = ViewLookup.findChildView(2131362136, contentRoot) as EditText?
                    if (contentInput != null) {
                        // failedId is set to each content ID just before that view is looked up.
                        // When a lookup returns null, control drops to 242 with failedId still
                        // naming that view. For example, if the ImageView at 2131362526 is null,
                        // 244 reports 2131362526.
                        var failedId = 2131362208
                        val contentFrame = ViewLookup.findChildView(2131362208, contentRoot) as FrameLayout?
                        if (contentFrame != null) {
                            failedId = 2131362526
                            val firstIcon = ViewLookup.findChildView(2131362526, contentRoot) as ImageView?
                            if (firstIcon != null) {
                                failedId = 2131362536
                                val secondIcon = ViewLookup.findChildView(2131362536, contentRoot) as ImageView?
                                if (secondIcon != null) {
                                    failedId = 2131362545
                                    val rotationIcon =
                                        ViewLookup.findChildView(2131362545, contentRoot) as ItemRotationImageView?
                                    if (rotationIcon != null) {
                                        failedId = 2131362553
                                        // The view at this ID is only checked for presence. It
                                        // must exist but is not passed into AdBannerViews.
                                        if ((ViewLookup.findChildView(2131362553, contentRoot) as ImageView?) != null) {
                                            failedId = 2131362562
                                            val thirdIcon = ViewLookup.findChildView(2131362562, contentRoot) as ImageView?
                                            if (thirdIcon != null) {
                                                failedId = 2131362577
                                                val lottieView =
                                                    ViewLookup.findChildView(2131362577, contentRoot) as LottieAnimationView?
                                                if (lottieView != null) {
                                                    failedId = 2131362617
                                                    val barLayout =
                                                        ViewLookup.findChildView(2131362617, contentRoot) as ConstraintLayout?
                                                    if (barLayout != null) {
                                                        failedId = 2131362670
                                                        val progressBar =
                                                            ViewLookup.findChildView(2131362670, contentRoot) as ProgressBar?
                                                        if (progressBar != null) {
                                                            failedId = 2131363657
                                                            // As at 136, this TextView is required but not kept.
                                                            if ((ViewLookup.findChildView(2131363657, contentRoot) as TextView?) != null) {
                                                                failedId = 2131363675
                                                                val titleText =
                                                                    ViewLookup.findChildView(2131363675, contentRoot) as TextView?
                                                                if (titleText != null) {
                                                                    failedId = 2131363735
                                                                    val webFrame =
                                                                        ViewLookup.findChildView(2131363735, contentRoot) as FrameLayout?
                                                                    if (webFrame != null) {
                                                                        // The arguments are positional, in lookup order. The
                                                                        // cast throws ClassCastException if contentRoot is
                                                                        // not a FrameLayout.
                                                                        val adBannerViews = AdBannerViews(
                                                                            contentRoot as FrameLayout,
                                                                            contentInput,
                                                                            contentFrame,
                                                                            firstIcon,
                                                                            secondIcon,
                                                                            rotationIcon,
                                                                            thirdIcon,
                                                                            lottieView,
                                                                            barLayout,
                                                                            progressBar,
                                                                            titleText,
                                                                            webFrame
                                                                        )
                                                                        // The nav views are checked only after every content
                                                                        // view is found, so a missing content view is
                                                                        // reported first.
                                                                        val navRoot = ViewLookup.findChildView(2131362002, root)
                                                                        if (navRoot != null) {
                                                                            val navInput =
                                                                                ViewLookup.findChildView(2131362136, navRoot) as EditText?
                                                                            if (navInput != null) {
                                                                                // From here, missingChildId is updated before each
                                                                                // nav lookup, so the throw at 227 names the first
                                                                                // nav view that came back null. For example, a null
                                                                                // RecyclerView at 2131363019 reports 2131363019.
                                                                                missingChildId = 2131362212
                                                                                val navFrame =
                                                                                    ViewLookup.findChildView(2131362212, navRoot) as FrameLayout?
                                                                                if (navFrame != null) {
                                                                                    missingChildId = 2131362534
                                                                                    val navFirstIcon =
                                                                                        ViewLookup.findChildView(2131362534, navRoot) as ImageView?
                                                                                    if (navFirstIcon != null) {
                                                                                        missingChildId = 2131362541
                                                                                        val navSecondIcon =
                                                                                            ViewLookup.findChildView(2131362541, navRoot) as ImageView?
                                                                                        if (navSecondIcon != null) {
                                                                                            missingChildId = 2131362542
                                                                                            val navThirdIcon =
                                                                                                ViewLookup.findChildView(2131362542, navRoot) as ImageView?
                                                                                            if (navThirdIcon != null) {
                                                                                                missingChildId = 2131362609
                                                                                                val navPanel =
                                                                                                    ViewLookup.findChildView(2131362609, navRoot) as FrameLayout?
                                                                                                if (navPanel != null) {
                                                                                                    missingChildId = 2131363019
                                                                                                    val navList =
                                                                                                        ViewLookup.findChildView(2131363019, navRoot) as RecyclerView?
                                                                                                    if (navList != null) {
                                                                                                        // The nav root must be a LinearLayout, or the cast
                                                                                                        // throws ClassCastException.
                                                                                                        val navViews = u38d1_2(
                                                                                                            navRoot as LinearLayout,
                                                                                                            navInput,
                                                                                                            navFrame,
                                                                                                            navFirstIcon,
                                                                                                            navSecondIcon,
                                                                                                            navThirdIcon,
                                                                                                            navPanel,
                                                                                                            navList
                                                                                                        )
                                                                                                        // This is the only successful return of kind 0, and
                                                                                                        // it requires root to be a FrameLayout.
                                                                                                        return AdViews(
                                                                                                            root as FrameLayout,
                                                                                                            adBannerViews,
                                                                                                            navViews
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // This is reached when any nav child is null.
                                                                            throw NullPointerException("Missing required view with ID: " + navRoot.resources.getResourceName(missingChildId))
                                                                        }
                                                                        // This is reached when navRoot itself is absent from
                                                                        // root.
                                                                        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362002))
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
                        }
                        // This is reached only when a content lookup after the input fails. It
                        // hands the failing ID to the throw below.
                        missingChildId = failedId
                    }
                    // This is also reached directly when the content input is null, with
                    // missingChildId still holding that input's ID.
                    throw NullPointerException("Missing required view with ID: " + contentRoot.resources.getResourceName(missingChildId))
                }
                // This is reached when contentRoot is absent, before any child is checked.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362001))
            }
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // kinds 1 and 2 must run while the host has an activity.
            1 -> return BrowserNavigator(
                host.rootBinding.value.bidTokenViews,
                host.requireActivity()
            )
            2 -> return BrowserController(
                host.rootBinding.value.adBannerViews,
                host.requireActivity()
            )
            3 -> {
                // The lazy value must be a Handler, or the cast throws. The posted runnable runs
                // later on that Handler's thread, after invoke has already returned Unit.
                val searchFragment = host
                (searchFragment.lazyHelper.value as android.os.Handler).post(io.bidmachine.media3.ui.u41e9_2(searchFragment, 8))
                return Unit
            }
            else -> {
                // Any kind above 3 lands here.
                host.setSearchVisible(true)
                com.bumptech.glide.u36de_2.ᩌ(2131952124)
                Prefs.save("")
                return Unit
            }
        }
    }
}
