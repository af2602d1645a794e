/*
 * Handles the dismissal of a consent form: if the dismissal reports an error, its message is
 * wrapped with a resource id and passed on, and a clean dismissal does nothing.
 */
package app.feed.cards

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentDismissListener : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        val err = formError
        if (err != null) {
            val msg = err.message
            com.bumptech.glide.u36de_2.`ᤋ`(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u3a12_2(msg, 2131755185)
            )
        }
    }
}
