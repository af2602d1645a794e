/* Stand-in for Firebase Performance (firebase-perf): only the members the app calls. */
package com.google.firebase.perf.v1;

/** A trace metric message; the stand-in's carries no fields. */
public class TraceMetric {
    /** Builds a trace metric. */
    public static class Builder {
        public TraceMetric build() {
            return new TraceMetric();
        }
    }
}
