package consentflow

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * The end of one consent gathering (update, then the form when required): kind 1 is the splash
 * screen's, kind 0 the settings drawer's. A failure is logged with its source; the app goes on
 * either way, since ads are requested under whatever consent UMP holds.
 */
class GatherConsentListener(@JvmField val kind: Int) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            val source = if (kind == 1) "splash" else "settings"
            Log.w("network_disk", "consent ($source): ${formError.errorCode} ${formError.message}")
        }
    }
}
