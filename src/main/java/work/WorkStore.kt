package work

import androidx.work.impl.WorkDatabase

/** WorkManager's store of work requests: the database their specs and tags are read from. */
class WorkStore(@JvmField val database: WorkDatabase)
