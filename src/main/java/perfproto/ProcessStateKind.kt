package perfproto

/** The app's process state while a metric was taken (Firebase Performance's ApplicationProcessState). */
typealias ProcessStateKind = com.google.firebase.perf.v1.ApplicationProcessState
