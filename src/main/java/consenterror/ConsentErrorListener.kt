package consenterror

import com.google.android.ump.ConsentInformation
import consentflow.GatherConsentListener

/** A failed consent-info update ends the gathering with that error (kind 20: the only one). */
class ConsentErrorListener(
    @JvmField val listener: GatherConsentListener,
    @JvmField val kind: Int,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: com.google.android.ump.FormError) {
        listener.onConsentFormDismissed(formError)
    }
}
