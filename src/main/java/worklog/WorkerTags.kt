package worklog

/** The log tag of WorkManager's constraint-tracking worker. */
object WorkerTags {
    @JvmField
    val tag = "WM-ConstraintTrkngWrkr"
}
