/* Stand-in for Firebase Performance (firebase-perf): only the members the app calls. */
package com.google.firebase.perf.v1;

/** A performance metric message; one with no fields set encodes to no bytes. */
public class PerfMetric {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
