/*
 * Stores startTime plus duration as a deadline. isValid stays true until the current time in
 * milliseconds passes it.
 */
package com.torvolia.core.common.ad;

public final class ExpiryTime {
    long deadline;

    public ExpiryTime(long startTime, long duration) {
        deadline = startTime + duration;
    }

    public final boolean isValid() {
        return System.currentTimeMillis() <= deadline;
    }
}
