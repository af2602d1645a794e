package util

/** Checks of the media parsers' state. */
object A3SettingsHelper {
    /** Returns [output]; throws IllegalStateException when no output was set up (tracks not created yet). */
    @JvmStatic
    fun <T> resetOutput(output: T?): T = checkNotNull(output) { "no track output" }
}
