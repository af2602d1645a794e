package traces

import trace.StackTraceTrimmer

/** Shortens the stack traces stored with crash reports (a [StackTraceTrimmer] under the name the diagnostics helper uses). */
interface TraceTrimmer : StackTraceTrimmer
