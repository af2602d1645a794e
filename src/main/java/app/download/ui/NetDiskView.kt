package app.download.ui

import app.download2.DownloadRecordTask
import mvp.DataSource

/** Model of the downloads page: the record load that is running, so a newer one can replace it. */
class NetDiskView : DataSource {
    var loadTask: DownloadRecordTask? = null
}
