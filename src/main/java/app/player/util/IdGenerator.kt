package app.player.util

import androidx.work.impl.WorkDatabase

/** The WorkManager job id generator: the database whose preferences keep the next job id. */
class IdGenerator(@JvmField val workDatabase: WorkDatabase)
