/*
 * Hostname verifier that hands every check to the platform default verifier from
 * HttpsURLConnection. kind selects between two branches that do the same thing, so it never
 * changes the result.
 */
package app.network.tls;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    public final int kind;

    public AcceptAllHostnameVerifier(int type) {
        this.kind = type;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String s, SSLSession session) {
        switch (this.kind) {
            case 0:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, session);
            default:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, session);
        }
    }
}
