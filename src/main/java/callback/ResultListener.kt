package callback

import java.io.Serializable

/** Hears the outcome of a baseline-profile install: a result code with its data, and diagnostics. */
interface ResultListener {
    fun onInstallResult(i: Int, serializable: Serializable?)

    fun onDiagnosticCompressed()
}
