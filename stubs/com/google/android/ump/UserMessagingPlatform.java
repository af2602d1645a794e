// Stand-in for Google UMP (com.google.android.ump:user-messaging-platform) UserMessagingPlatform: consent is never
// required here, so no form is ever shown; callbacks are posted on the main looper like the real SDK's.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Info INFO = new Info();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    /** Consent is not required, so there is nothing to show: the listener is told at once (no error). */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(null));
    }

    /** Without a consent requirement there are no privacy options: the listener gets the SDK's error. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.")));
    }

    private static final class Info implements ConsentInformation {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            MAIN.post(onSuccess::onConsentInfoUpdateSuccess);
        }
    }
}
