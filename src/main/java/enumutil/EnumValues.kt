package enumutil

import app.deeplink.NetworkType

/**
 * The values of the app's enums by kind, for the compiled `when` tables that switch over them:
 * kind 2 is the connectivity type (app.network's table).
 */
object EnumValues {
    @JvmStatic
    fun values(kind: Int): Array<out Enum<*>> = when (kind) {
        2 -> NetworkType.values()
        else -> throw IllegalArgumentException("no enum of kind $kind")
    }
}
