/* Stand-in for the BidMachine SDK (io.bidmachine:ads, served only by its vendor repository): only the members the app calls. */
package io.bidmachine.ads.networks.gam;

/** An ad of BidMachine's Google Ad Manager network adapter. */
public abstract class InternalGAMAd {
}
