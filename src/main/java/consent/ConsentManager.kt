package consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consenterror.ConsentErrorListener
import consentflow.GatherConsentListener

/**
 * GDPR consent through Google UMP: one instance per process holding the consent information.
 * gatherConsent updates the consent information and shows the consent form when one is required.
 */
class ConsentManager private constructor(context: Context) {

    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                instance ?: ConsentManager(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun gatherConsent(activity: Activity) {
            val listener = GatherConsentListener(0)
            getInstance(activity).consentInformation.requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters.Builder().build(),
                io.bidmachine.media3.exoplayer.source.u3408_2(23, activity, listener),
                ConsentErrorListener(listener, 20)
            )
        }
    }
}
