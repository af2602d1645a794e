/* Stand-in for Firebase Performance (firebase-perf): only the members the app calls. */
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

/**
 * Hands metrics to the performance backend ({@code ਧ} logs a trace with the app's process state).
 * The stand-in has no backend: it counts the traces it was given and sends nothing.
 */
public class TransportManager {
    private static final TransportManager INSTANCE = new TransportManager();
    private int loggedTraces;

    public static TransportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void ਧ(TraceMetric metric, ApplicationProcessState state) {
        loggedTraces++;
    }
}
