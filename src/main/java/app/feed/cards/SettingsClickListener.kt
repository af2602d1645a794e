/*
 * Handles taps on settings rows, with kind picking the action. The actions are a rewarded-ad
 * prompt, privacy consent options, the privacy or terms page, a tap counter that toggles debug
 * mode, copying the device's Android ID, a support email draft, and a cache-deletion confirmation.
 * Every action works from owner.activity. Both dialogs pass their confirm step to
 * RewardedAdShower, but with different codes.
 */
package app.feed.cards

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.deeplink.formatFileSize
import app.dialog.ConfirmDialog
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentManager
import debug.DebugConfig
import app.common.IntentUtils
import com.quadevik.player.R

class SettingsClickListener(val owner: HomeState, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If reading the ID throws, str keeps this initial value and that is what gets copied.
        var str = ""
        when (kind) {
            0 -> {
                val a = owner.activity
                val dialog = ConfirmDialog(a, "", a.getString(R.string.no_ad_current_found), a.getString(R.string.watch_ad_to_unlock_all_feature), a.getString(R.string.watch_ad))
                // Confirming runs RewardedAdShower with code 1, while the cache dialog below uses
                // code 2.
                dialog.onAction = { RewardedAdShower(owner, 1).invoke() }
                dialog.show()
                com.facebook.appevents.u30ac_2.ᔇ("initiative_RV_click")
            }
            1 -> {
                // Consent gathering is started before the privacy options form is shown, and
                // ConsentDismissListener receives the form's dismissal.
                ConsentManager.gatherConsent(owner.activity)
                UserMessagingPlatform.showPrivacyOptionsForm(owner.activity, ConsentDismissListener())
            }
            2 -> IntentUtils.openUrl(owner.activity, "https://mediaviewer.example/privacy/")
            3 -> {
                val activity = owner.activity
                IntentUtils.openUrl(activity, "https://mediaviewer.example/terms/")
            }
            4 -> {
                // The count lives in owner and only grows here. Debug turns on once it passes 10,
                // for example 10 becoming 11 on a tap, and further taps keep it on.
                owner.pageCount += 1
                DebugConfig.enabled = owner.pageCount > 10
            }
            5 -> {
                val ctx = owner.activity
                try {
                    // The ID is read by its settings key, and a failure is only printed.
                    str = Settings.System.getString(ctx.contentResolver, "android_id")
                } catch (e4: Exception) {
                    e4.printStackTrace()
                }
                try {
                    (ctx.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText("label", str))
                } catch (e5: Exception) {
                    e5.printStackTrace()
                }
                // The confirmation message shows even if either step above failed, because both
                // exceptions are caught.
                com.bumptech.glide.u36de_2.ᩌ(R.string.android_id_copied)
            }
            6 -> {
                val f = owner.activity
                try {
                    // Builds a mailto URI with encoded subject and body. The empty catch means a
                    // device with no mail app simply does nothing on the tap.
                    f.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode("contact@mediaviewer.example") + "?subject=" + Uri.encode(Uri.encode("")) + "&body=" + Uri.encode(""))))
                } catch (ex: Exception) {
                }
            }
            else -> {
                // No dialog appears while owner.timestamp is 0. Otherwise that value is formatted
                // as a file size inside the message.
                if (owner.timestamp != 0L) {
                    val context = owner.activity
                    val dialog = ConfirmDialog(context, context.getString(R.string.delete_all_cache), context.getString(R.string.no_ad_current_found), context.getString(R.string.delete_history), context.getString(R.string.delete_all_cache_message, formatFileSize(owner.timestamp, "#")))
                    dialog.onAction = { RewardedAdShower(owner, 2).invoke() }
                    dialog.show()
                }
            }
        }
    }
}
