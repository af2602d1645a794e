/* Stand-in for Firebase Performance (firebase-perf): only the members the app calls. */
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;

/**
 * Hands metrics to the performance backend ({@code ਧ} logs a trace with the app's process state,
 * {@code log} builds and logs any metric). The stand-in has no backend: it counts the metrics it
 * was given and sends nothing.
 */
public class TransportManager {
    private static final TransportManager INSTANCE = new TransportManager();
    private int loggedTraces;
    private int loggedMetrics;

    public static TransportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void ਧ(TraceMetric metric, ApplicationProcessState state) {
        loggedTraces++;
    }

    public synchronized void log(PerfMetric.Builder builder, ApplicationProcessState state) {
        builder.build();
        loggedMetrics++;
    }
}
