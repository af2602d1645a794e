package entities

/** A queued analytics event (table_tba_event): its row id (0 until stored), time and payload. */
class CacheEventEntity(var id: Long, var time: Long, var content: String?)
