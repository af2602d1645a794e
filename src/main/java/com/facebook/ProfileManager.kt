package com.facebook

/**
 * Keeps the current Facebook profile ([currentProfile]); the one instance comes from getInstance().
 * A profile set with writeToCache is also the one kept as [cachedProfile].
 */
class ProfileManager private constructor() {
    @Volatile
    var currentProfile: Profile? = null
        private set

    @Volatile
    var cachedProfile: Profile? = null
        private set

    fun setCurrentProfile(profile: Profile?, writeToCache: Boolean) {
        currentProfile = profile
        if (writeToCache) {
            cachedProfile = profile
        }
    }

    companion object {
        private val instance = ProfileManager()

        @JvmStatic
        fun getInstance(): ProfileManager = instance
    }
}
