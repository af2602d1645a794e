package app.adapters

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

/**
 * Room's insertion adapter for a DAO whose entity callers hand over untyped: subclasses give the
 * INSERT statement and bind the entity's columns; insert runs it.
 */
abstract class InsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<Any>(database)
