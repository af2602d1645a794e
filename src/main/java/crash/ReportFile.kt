package crash

/** A stored crash report of the bundled Facebook SDK. */
interface ReportFile {
    /** Whether it holds what a sent report needs. */
    fun isValid(): Boolean

    /** Deletes its file once it was sent. */
    fun clear()
}
