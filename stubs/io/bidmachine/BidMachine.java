/* Stand-in for the BidMachine SDK (io.bidmachine:ads, served only by its vendor repository): only the members the app calls. */
package io.bidmachine;

import java.util.List;

/**
 * The BidMachine SDK's entry point. The static is one of the SDK's lazily made values: the text
 * describing the networks registered for a source.
 */
public final class BidMachine {
    private BidMachine() {
    }

    /** [configs] were registered for [source]. */
    public static Object ች(String source, List<NetworkConfig> configs) {
        return "networks registered for " + source + ": " + configs;
    }
}
