package persistence

/** Room's delete-or-update adapter of an entity: handle / handleMultiple run its statement. */
typealias DeletionAdapter<T> = androidx.room.EntityDeletionOrUpdateAdapter<T>
