/* Stand-in for Firebase Performance (firebase-perf): only the members the app calls. */
package com.google.firebase.perf.util;

/** A point in time: the wall clock when the timer is made, in microseconds. */
public class Timer {
    public final long micros = System.currentTimeMillis() * 1000L;
}
