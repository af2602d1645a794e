package com.facebook.internal

import app.util.DatabaseHolder

/**
 * Session limits of crash reporting: at most maxEvents custom exception events per session. Also
 * the mapper of the history loads (LpHistoryActivity, SubscriptionHelper): a limit to the newest
 * play-history rows.
 */
class u413c_2(@JvmField val maxEvents: Int) : (Any?) -> Any? {
    override fun invoke(limit: Any?): Any? = DatabaseHolder.getDatabase()?.getDownloadDao()?.recent(limit as Int) ?: emptyList<Any?>()
}
