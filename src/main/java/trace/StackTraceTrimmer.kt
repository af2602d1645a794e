package trace

/** Shortens a stack trace that is too deep to report whole. */
interface StackTraceTrimmer {
    fun trimStackTrace(trace: Array<StackTraceElement?>?): Array<StackTraceElement?>?
}
