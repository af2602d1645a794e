/*
 * X509 trust manager that looks up the platform default X509TrustManager once, at construction,
 * and forwards client and server chain checks to it. If no such manager could be loaded, both
 * checks throw CertificateException and getAcceptedIssuers returns an empty array. kind does not
 * change any result.
 */
package app.network.tls;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllTrustManager implements X509TrustManager {
    public final int kind;
    /**
     * Loaded once in the constructor. It is null when the platform offers no X509TrustManager or
     * the lookup fails.
     */
    private final X509TrustManager platformTrustManager;

    public TrustAllTrustManager(int type) {
        this.kind = type;
        this.platformTrustManager = loadPlatformTrustManager();
    }

    private static X509TrustManager loadPlatformTrustManager() {
        try {
            // Initialising with a null KeyStore makes the factory use the system default trust
            // store. The first X509TrustManager it returns is taken.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Any lookup failure yields null, which requirePlatformTrustManager later turns into a
            // CertificateException.
            return null;
        }
        return null;
    }

    private X509TrustManager requirePlatformTrustManager() throws CertificateException {
        // A missing platform manager makes every chain check fail rather than pass.
        if (this.platformTrustManager == null) {
            throw new CertificateException("No platform X509TrustManager available");
        }
        return this.platformTrustManager;
    }

    private X509Certificate[] platformAcceptedIssuers() {
        if (this.platformTrustManager == null) {
            return new X509Certificate[0];
        }
        return this.platformTrustManager.getAcceptedIssuers();
    }

    private final void checkClientChain(X509Certificate[] chain, String authType) {
    }

    private final void checkServerChain(X509Certificate[] chain, String authType) {
    }

    private final void verifyChain(X509Certificate[] chain, String authType) {
    }

    private final void validateChain(X509Certificate[] chain, String authType) {
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        int i = this.kind;
        // The chain is accepted only if the platform manager accepts it; its CertificateException
        // propagates to the caller.
        requirePlatformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        int i = this.kind;
        requirePlatformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        // Both branches return the platform's accepted issuers, or an empty array when no platform
        // manager was loaded.
        switch (this.kind) {
            case 0:
                return platformAcceptedIssuers();
            default:
                return platformAcceptedIssuers();
        }
    }
}
