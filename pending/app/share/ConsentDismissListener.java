package app.share;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.quadevik.player.app.act.LpSplashActivity;

import playlist.SplashHost;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashHost owner;

    public ConsentDismissListener(SplashHost host) {
        this.owner = host;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // Only checks the owner and reads a static value of the splash activity
        this.owner.getClass();
        int state = LpSplashActivity.state;
    }
}
