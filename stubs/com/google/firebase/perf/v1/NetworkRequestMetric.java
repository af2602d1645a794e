/* Stand-in for Firebase Performance (firebase-perf): the network request metric message, which the
   app only hands on as a type. */
package com.google.firebase.perf.v1;

public class NetworkRequestMetric {
}
