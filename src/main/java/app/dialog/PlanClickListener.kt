/*
 * Handles the premium dialog's buttons, with kind choosing the action. Kind 0 closes the dialog, 1
 * buys the selected plan, 2 opens the terms page and any other kind opens the privacy page. Every
 * action except closing casts the dialog's activityContext to Activity, which throws if it is not
 * one.
 */
package app.dialog

import android.app.Activity
import android.view.View
import app.billing.AppSubInfo
import app.billing.BillingHelper
import app.billing.ProductPriceInfo
import app.common.IntentUtils
import app.deeplink.ParamFiller

// One listener class serves all buttons of the premium dialog; kind selects the action.
class PlanClickListener(val owner: PremiumDialog, val kind: Int) : View.OnClickListener {

	override fun onClick(view: View?) {
		val dialog = owner
		when (kind) {
			0 -> {
				dialog.cancel()
			}
			1 -> {
				val selected = dialog.selectedItem
				// Without a selection the click does nothing, and the dialog stays open.
				if (selected != null) {
					val item = selected as ProductPriceInfo
					val when1 = item.productId
					// The plan label sent with the event follows the product id: the yearly id
					// gives "yearly" and the permanent id gives "lifetime". Any other id,
					// including an unknown one, gives "weekly".
					val plan =
						if (when1 == "iplayer_premium_yearly") {
							"yearly"
						} else if (when1 == "lplayer_premium_permanent") {
							"lifetime"
						} else {
							"weekly"
						}
					// The pending info, tagged with source "popup", is assigned before the
					// subscription is launched.
					BillingHelper.pendingInfo = AppSubInfo(item.productId, "popup", "auto", "AD", "")
					com.facebook.appevents.u30ac_2.ᾴ("premium_click", ParamFiller(plan, 7))
					val activity = dialog.activityContext as Activity
					BillingHelper.launchSubscription(activity, selected)
				}
			}
			2 -> {
				IntentUtils.openUrl(
					dialog.activityContext as Activity,
					"https://vendor.example/terms/"
				)
			}
			else -> {
				IntentUtils.openUrl(
					dialog.activityContext as Activity,
					"https://vendor.example/privacy/"
				)
			}
		}
	}
}
