package perfproto

/** Builds a trace metric (Firebase Performance's TraceMetric.Builder). */
typealias MetricBuilder = com.google.firebase.perf.v1.TraceMetric.Builder
