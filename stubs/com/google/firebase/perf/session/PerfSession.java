/* Stand-in for Firebase Performance (firebase-perf): only the members the app calls. */
package com.google.firebase.perf.session;

/** One performance session; the app only hands it on. */
public class PerfSession {
}
