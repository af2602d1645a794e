package com.facebook

/**
 * Keeps the current Facebook profile ([currentProfile]); the one instance comes from 㐈.ࡏ().
 * A profile set with writeToCache is also the one kept as [cachedProfile].
 */
class u39f7_2 private constructor() {
    @Volatile
    var currentProfile: Profile? = null
        private set

    @Volatile
    var cachedProfile: Profile? = null
        private set

    fun ệ(profile: Profile?, writeToCache: Boolean) {
        currentProfile = profile
        if (writeToCache) {
            cachedProfile = profile
        }
    }

    companion object 㐈 {
        private val instance = u39f7_2()

        @JvmStatic
        fun ࡏ(): u39f7_2 = instance
    }
}
