/*
 * Wraps a single immutable long, set once by the constructor.
 */
package com.moloco.sdk.internal.bidtoken;

public final class BidTokenValue {
    public final long value;

    public BidTokenValue(long value) {
        this.value = value;
    }
}
