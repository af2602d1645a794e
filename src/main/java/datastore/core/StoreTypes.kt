package datastore.core

import kotlinx.coroutines.CompletableDeferred
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes a store's value from and to its file. */
interface DataSerializer<T> {
    val defaultValue: T

    suspend fun readFrom(input: InputStream): T

    suspend fun writeTo(value: T, output: OutputStream)
}

/** Moves stored data of an older form to the current one before the store is first read. */
interface Migration<T> {
    suspend fun shouldMigrate(currentData: T): Boolean

    suspend fun migrate(currentData: T): T

    suspend fun cleanUp()
}

/** A request to the store's actor. */
sealed class StoreMessage

/** An update; response gets the new value, or the error that stopped it. */
class UpdateMessage(val response: CompletableDeferred<Any?>) : StoreMessage()

/**
 * The initialisation task that runs migrations: each one that wants the data migrates it in turn,
 * the result is written once, and then each applied migration cleans up.
 */
fun <T> migrationInitializer(migrations: List<Migration<T>>): suspend (InitDataUpdater<T>) -> Unit = { api ->
    val cleanUps = ArrayList<Migration<T>>()
    api.updateData { start ->
        var data = start
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                cleanUps.add(migration)
                data = migration.migrate(data)
            }
        }
        data
    }
    for (migration in cleanUps) migration.cleanUp()
}
