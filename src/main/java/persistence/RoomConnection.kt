package persistence

/**
 * The database the DAOs run their transactions on: Room's RoomDatabase.
 */
typealias RoomConnection = androidx.room.RoomDatabase
