/*
 * Forwards every Google Play services connection failure's ConnectionResult unchanged to y6.a,
 * keeping no state of its own.
 */
package app.dispatch3;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.y6;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        y6.a(connectionResult);
    }
}
