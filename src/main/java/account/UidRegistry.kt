package account

/** Guards the stored user id sources: a lookup and the insert or update after it run under [lock]. */
object UidRegistry {
    @JvmField
    val lock = Any()
}
