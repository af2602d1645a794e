// Stand-in for Google UMP (com.google.android.ump:user-messaging-platform) ConsentForm: only the listener the app implements.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
