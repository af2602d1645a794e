/*
 * Runs one of three context-bound actions picked by type, returns a lazy value from BuildInfo.ệ,
 * and builds databases from a Configuration. The same context serves all three roles, and only run
 * reads type.
 */
package io.bidmachine

import android.content.Context
import io.bidmachine.utils.ThrowableRunnable
import io.bidmachine.utils.lazy.LazyValue
import framework.DatabaseImpl
import database.Configuration
import database.Database
import database.DatabaseFactory

class ContextTask(@JvmField val context: Context, @JvmField val type: Int) : ThrowableRunnable,
    LazyValue<Any?>, DatabaseFactory {

    /**
     * Types 0 and 1 go to two different u413c_2 calls. Every other value, negatives included,
     * falls through to u212b_2.ệ.
     */
    override fun run() {
        when (type) {
            0 -> u413c_2.ệ(context)
            1 -> u413c_2.㐈(context)
            else -> u212b_2.ệ(context)
        }
    }

    override fun get(): Any? {
        return BuildInfo.ệ(context)
    }

    /**
     * The callback is checked before the name, so a configuration missing both reports the
     * callback error. An empty name is rejected the same way as a null one. The database gets this
     * task's context, not one taken from the configuration, and both flags are set to true.
     */
    override fun create(configuration: Configuration): Database {
        val callback = configuration.callback
        if (callback !== null) {
            val name = configuration.databaseName
            if (name !== null && name.length != 0) {
                val noBackupConfiguration = Configuration(
                    this.context,
                    name,
                    callback,
                    true,
                    true
                )

                return DatabaseImpl(
                    this.context,
                    name,
                    callback,
                    true,
                    true
                )
            } else {
                throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
            }
        } else {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
    }
}
