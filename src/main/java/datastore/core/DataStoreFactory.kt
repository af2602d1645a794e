/*
 * Builds an HwInfoStorage whose only initializer wraps the given migrations, using a
 * DefaultHandler and the caller's coroutine scope.
 */
package datastore.core

import handler.DefaultHandler
import kotlinx.coroutines.CoroutineScope
import java.io.File

fun <US> create(
    serializer: DataSerializer<US>,
    migrations: List<Migration<US>> = listOf(),
    scope: CoroutineScope,
    produceFile: () -> File
) = HwInfoStorage(
    produceFile,
    serializer,
    listOf(migrationInitializer(migrations)),
    DefaultHandler(),
    scope
)
