package app.share;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.quadevik.player.app.act.LpSplashActivity;

/**
 * Callback for when the consent form is dismissed. The FormError, whether null or not, is never
 * read.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final LpSplashActivity owner;

    public ConsentDismissListener(LpSplashActivity host) {
        this.owner = host;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // Only checks the owner and reads a static value of the splash activity
        this.owner.getClass();
        int state = LpSplashActivity.DEFAULT_FLAG;
    }
}
