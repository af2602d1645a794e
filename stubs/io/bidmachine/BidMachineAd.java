/* Stand-in for the BidMachine SDK (io.bidmachine:ads, served only by its vendor repository): only the members the app calls. */
package io.bidmachine;

/**
 * A BidMachine ad. The static is one of the SDK's lazily made values: the text describing an
 * event of [ad].
 */
public abstract class BidMachineAd {
    public static Object ệ(BidMachineAd ad, String event) {
        return ad + ": " + event;
    }
}
