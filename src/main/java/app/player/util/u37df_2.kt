package app.player.util

import androidx.work.impl.WorkDatabase

/** The WorkManager job id generator: the database whose preferences keep the next job id. */
class u37df_2(@JvmField val 㣑: WorkDatabase)
