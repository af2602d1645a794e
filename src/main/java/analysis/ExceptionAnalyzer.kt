package analysis

/** The exception analysis of the bundled Facebook SDK; [enable] turns it on once. */
object ExceptionAnalyzer {
    @JvmField
    @Volatile
    var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
