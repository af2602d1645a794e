package io.bidmachine.media3.exoplayer.offline

import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.scheduler.RequirementsWatcher

/**
 * The download manager of the bundled media3 copy: here what it keeps of the requirements
 * watcher's reports (downloads wait while [notMetRequirements] is not 0).
 */
class DownloadManager {
    /** The requirements the watcher checks; set at its first report. */
    @JvmField
    var requirements: Requirements? = null

    /** The flags of the requirements not met at the last report; 0 when all are met. */
    @JvmField
    var notMetRequirements = 0

    companion object {
        /** Takes the watcher's report that the requirements [notMetRequirements] are not met. */
        @JvmStatic
        fun ች(manager: DownloadManager?, watcher: RequirementsWatcher?, notMetRequirements: Int) {
            manager!!.requirements = watcher?.requirements
            manager.notMetRequirements = notMetRequirements
        }
    }
}
