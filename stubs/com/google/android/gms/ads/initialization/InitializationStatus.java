/* Stand-in for Google Mobile Ads (play-services-ads): the status handed to an initialisation listener; the app reads none of its members. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
