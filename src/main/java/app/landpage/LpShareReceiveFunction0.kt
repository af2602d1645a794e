/*
 * Runs one of nine branches for LpShareReceiveActivity, chosen by the kind fixed at construction,
 * and returns the result as Any?. Kinds 0, 3, 4 and 5 read open parameters from the intent or from
 * getOpenParams and fall back to a default when they are absent. Kinds 1 and 2 start subscription
 * management or record a share, and both return Unit. Kind 6 inflates a layout and binds its views
 * by hand into SettingsPageViews, throwing when one is missing. Kind 7 and any other kind build a
 * VideoRow or a BrowserBarController from views of the activity's binding.
 */
package app.landpage

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.search.ui.BrowserBarController
import callbacks.PurchaseCallback
import com.facebook.appevents.u30ac_2
import com.quadevik.player.app.act.sr.LandPageOpenParams
import com.quadevik.player.app.act.sr.LpShareReceiveActivity
import com.quadevik.player.app.act.subs.LpSubsManagerActivity
import com.quadevik.player.app.act.subs.SubsOpenParams
import com.quadevik.player.app.widget.LexendTextView
import api.ApiHost
import header.IcdHeadBinding
import app.ui.player.BrowserBarBinding
import app.ui.player.SettingsPageViews
import views.ViewFinder

// Callbacks of LpShareReceiveActivity, selected by kind
class LpShareReceiveFunction0(private val activity: LpShareReceiveActivity, private val kind: Int) : () -> Any? {
    /**
     * Callers must cast the result to what their kind yields: LandPageOpenParams or null, Unit,
     * String, Int, SettingsPageViews, VideoRow or BrowserBarController.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Returns null when the intent carries no extra under this key, so the caller has to
            // handle that case.
            0 -> activity.intent.getParcelableExtra<LandPageOpenParams>("it_params_opn")
            1 -> {
                // Without card info the subscription screen still opens, with an empty user id.
                val userId = activity.cardInfo?.userId ?: ""
                val intent = Intent(activity, LpSubsManagerActivity::class.java)
                // The open params carry the user id, the source tag "landpage" and true.
                intent.putExtra("key_data", SubsOpenParams(userId, "landpage", true))
                activity.startActivity(intent)
                u30ac_2.ᾴ("home_premium", PurchaseCallback(18))
                Unit
            }
            2 -> {
                // Records the share first and then updates the subscribe state, passing false to
                // both, and returns Unit like kind 1.
                activity.recordShare(false)
                activity.updateSubscribeState(false)
                Unit
            }
            // Missing open params give an empty link id rather than null, so kind 3 always yields
            // a String.
            3 -> activity.getOpenParams()?.linkId ?: ""
            // An absent platform and an empty one both fall back to ApiHost.host; a non-empty
            // platform is returned unchanged.
            4 -> (activity.getOpenParams()?.platform ?: "").let { if (it.isEmpty()) ApiHost.host else it }
            // -1 is returned only when there are no open params; otherwise the params' mode is
            // passed through.
            5 -> activity.getOpenParams()?.openMode ?: -1
            6 -> {
                // Binds the inflated layout by hand; a missing view is reported by its resource name
                val view = activity.layoutInflater.inflate(2131558441, null, false)
                // missingId is set to each ID just before it is looked up, so when a lookup
                // returns null the exception names that view.
                var missingId = 2131362000
                // The labelled run lets failed lookups in the outer view jump past the head-view
                // throw to the final throw, which resolves the name through the outer view.
                run missing@{
                    // If this first lookup fails, execution reaches the final throw with missingId
                    // still holding this ID.
                    val browserBarView = ViewFinder.findChildView(2131362000, view)
                    if (browserBarView != null) {
                        // The browser bar child gets its own binding before the remaining lookups.
                        val browserBar = BrowserBarBinding.bind(browserBarView)
                        missingId = 2131362007
                        val firstImage = ViewFinder.findChildView(2131362007, view) as ImageView?
                        if (firstImage != null) {
                            missingId = 2131362283
                            // This view is later cast to LinearLayout, and its children are
                            // searched separately from the outer view.
                            val headView = ViewFinder.findChildView(2131362283, view)
                            if (headView != null) {
                                missingId = 2131362607
                                // From here to the head text, every lookup searches inside
                                // headView instead of the outer view.
                                val headFirstFrame = ViewFinder.findChildView(2131362607, headView) as FrameLayout?
                                if (headFirstFrame != null) {
                                    missingId = 2131362632
                                    val headSecondFrame = ViewFinder.findChildView(2131362632, headView) as FrameLayout?
                                    if (headSecondFrame != null) {
                                        missingId = 2131362647
                                        val headThirdFrame = ViewFinder.findChildView(2131362647, headView) as FrameLayout?
                                        if (headThirdFrame != null) {
                                            // headMissingId tracks the remaining head lookups and
                                            // is copied into missingId at the end of the head
                                            // block when one of them fails.
                                            var headMissingId = 2131362655
                                            val headCard = ViewFinder.findChildView(2131362655, headView) as CardView?
                                            if (headCard != null) {
                                                headMissingId = 2131363019
                                                val headList = ViewFinder.findChildView(2131363019, headView) as RecyclerView?
                                                if (headList != null) {
                                                    headMissingId = 2131363660
                                                    // These three LexendTextView lookups are only
                                                    // checked for presence; none of them is stored in
                                                    // the head binding.
                                                    if ((ViewFinder.findChildView(2131363660, headView) as LexendTextView?) != null) {
                                                        headMissingId = 2131363670
                                                        if ((ViewFinder.findChildView(2131363670, headView) as LexendTextView?) != null) {
                                                            headMissingId = 2131363694
                                                            if ((ViewFinder.findChildView(2131363694, headView) as LexendTextView?) != null) {
                                                                headMissingId = 2131363699
                                                                val headText = ViewFinder.findChildView(2131363699, headView) as TextView?
                                                                if (headText != null) {
                                                                    // The head binding is filled field by field only
                                                                    // after every head view is found; the LinearLayout
                                                                    // cast of headView throws a ClassCastException if
                                                                    // the view has another type.
                                                                    val head = IcdHeadBinding()
                                                                    head.rootLayout = headView as LinearLayout
                                                                    head.firstFrame = headFirstFrame
                                                                    head.secondFrame = headSecondFrame
                                                                    head.thirdFrame = headThirdFrame
                                                                    head.cardView = headCard
                                                                    head.recyclerView = headList
                                                                    head.textView = headText
                                                                    // outerMissingId tracks the next three outer lookups
                                                                    // and is copied into missingId only when one of them
                                                                    // fails.
                                                                    var outerMissingId = 2131362519
                                                                    val secondImage = ViewFinder.findChildView(2131362519, view) as ImageView?
                                                                    if (secondImage != null) {
                                                                        outerMissingId = 2131362618
                                                                        val row = ViewFinder.findChildView(2131362618, view) as LinearLayout?
                                                                        if (row != null) {
                                                                            outerMissingId = 2131362643
                                                                            val firstFrame = ViewFinder.findChildView(2131362643, view) as FrameLayout?
                                                                            if (firstFrame != null) {
                                                                                // This lookup uses the same ID as the third head
                                                                                // frame, now searched in the outer view; missingId
                                                                                // still holds that ID from the head stage, so a
                                                                                // failure here reports it.
                                                                                val secondFrame = ViewFinder.findChildView(2131362647, view) as FrameLayout?
                                                                                if (secondFrame != null) {
                                                                                    // From the list onward, each failed lookup records
                                                                                    // its ID directly in missingId.
                                                                                    missingId = 2131363037
                                                                                    val list = ViewFinder.findChildView(2131363037, view) as RecyclerView?
                                                                                    if (list != null) {
                                                                                        missingId = 2131363633
                                                                                        val firstText = ViewFinder.findChildView(2131363633, view) as TextView?
                                                                                        if (firstText != null) {
                                                                                            missingId = 2131363656
                                                                                            val secondText = ViewFinder.findChildView(2131363656, view) as TextView?
                                                                                            if (secondText != null) {
                                                                                                missingId = 2131363684
                                                                                                val thirdText = ViewFinder.findChildView(2131363684, view) as TextView?
                                                                                                if (thirdText != null) {
                                                                                                    missingId = 2131363687
                                                                                                    val fourthText = ViewFinder.findChildView(2131363687, view) as TextView?
                                                                                                    if (fourthText != null) {
                                                                                                        // This is the only normal exit of kind 6; every
                                                                                                        // other path ends in one of the two throws.
                                                                                                        return SettingsPageViews(
                                                                                                            view as ConstraintLayout,
                                                                                                            browserBar,
                                                                                                            firstImage,
                                                                                                            head,
                                                                                                            secondImage,
                                                                                                            row,
                                                                                                            firstFrame,
                                                                                                            secondFrame,
                                                                                                            list,
                                                                                                            firstText,
                                                                                                            secondText,
                                                                                                            thirdText,
                                                                                                            fourthText,
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when any lookup after the first frame
                                                                                // fails; it skips the head-view throw, so the final
                                                                                // throw reports missingId.
                                                                                return@missing
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached when the second image, the row or the
                                                                    // first frame is missing.
                                                                    missingId = outerMissingId
                                                                    return@missing
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // A failed head lookup falls through to the throw
                                            // below with its own ID.
                                            missingId = headMissingId
                                        }
                                    }
                                }
                                // Covers failures inside headView and resolves the resource name
                                // through headView's resources.
                                throw NullPointerException("Missing required view with ID: " + headView.resources.getResourceName(missingId))
                            }
                        }
                    }
                }
                // Covers the browser bar, the first image, the head view itself and every outer
                // lookup after the head block.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Each call builds a new VideoRow over the binding's toggle views, and the else branch
            // likewise builds a new BrowserBarController for any kind outside 0 to 7.
            7 -> VideoRow(activity.getBinding().toggleViews)
            else -> BrowserBarController(activity, activity.getBinding().profileViews)
        }
    }
}
