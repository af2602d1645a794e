/* Stand-in for the BidMachine SDK (io.bidmachine:ads, served only by its vendor repository): only the members the app calls. */
package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;

/**
 * The loader of BidMachine's Google Ad Manager network adapter. The static is one of the SDK's
 * lazily made values: the text describing the ad loaded for an ad unit.
 */
public class GAMLoader {
    public static Object 㛞(NetworkAdUnit adUnit, InternalGAMAd ad) {
        return "ad unit " + adUnit + " loaded " + ad;
    }
}
