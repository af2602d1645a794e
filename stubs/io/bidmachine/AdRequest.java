/* Stand-in for the BidMachine SDK (io.bidmachine:ads, served only by its vendor repository): only the members the app calls. */
package io.bidmachine;

/**
 * A BidMachine ad request. The statics are the SDK's lazily made values (io.bidmachine.utils.lazy
 * LazyValue): the text describing a step of the request, made only when it is asked for.
 */
public abstract class AdRequest {
    /** The request's price floor [price] set under [floorId]. */
    public static Object ệ(String floorId, Double price) {
        return "price floor " + floorId + ": " + price;
    }

    /** The request's network [config] with the [reason] it was left out. */
    public static Object 㐈(NetworkConfig config, String reason) {
        return "network " + config + " skipped: " + reason;
    }
}
