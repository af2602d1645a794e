/* Stand-in for Firebase Performance (firebase-perf): only the members the app calls. */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

/**
 * The app-start trace: {@code ᤋ} is the time the process started (taken when the class loads),
 * {@code 㣑} the transport its traces are logged through.
 */
public class AppStartTrace {
    public static final Timer ᤋ = new Timer();

    public final TransportManager 㣑 = TransportManager.getInstance();
}
