package com.bumptech.glide.manager

import app.billing.MultiLambda
import app.download.AppSession
import model.LpImageInfo
import appprefs.PrefsConfig
import kotlin.reflect.KProperty

/**
 * A pair: its first part 㙶 and a second part. The stored settings (appprefs.Prefs, prefs.Prefs)
 * use it as a preference delegate: 㙶 is the key, the second part the default value, whose type
 * (String, Boolean, Long or Int) decides how the value is stored. Values live in the main
 * preferences (PrefsConfig.defaultStore), or in the cache preferences (sharedStore) when 㰄 is set.
 * Writing goes through MultiLambda's preference step. The pointer input of the Compose hosts
 * uses it as (changes, input event). The image viewer uses it as the address lookup of its picture.
 */
class u3c04_2(@JvmField val 㙶: Any?, @JvmField val second: Any?) {

    /** Kept in the cache preferences rather than the main ones. */
    @JvmField
    var 㰄: Boolean = false

    private val store: PrefsConfig
        get() = if (㰄) PrefsConfig.sharedStore else PrefsConfig.defaultStore

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = read(property) as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) = write(value, property)

    /** The stored value of the preference, or the default when none is stored. */
    fun read(property: KProperty<*>?): Any? {
        val key = 㙶 as String
        val prefs = store.mSharedPreferences
        return when (val default = second) {
            is Boolean -> prefs.getBoolean(key, default)
            is Long -> prefs.getLong(key, default)
            is Int -> prefs.getInt(key, default)
            else -> prefs.getString(key, default as String?) ?: default
        }
    }

    fun write(value: Any?, property: KProperty<*>?) {
        MultiLambda(15, value, this).invoke(store)
    }

    /** The image viewer's address lookup of the picture [info] shows ([㙶]). */
    constructor(info: LpImageInfo) : this(info, null)

    /** As the image viewer's address lookup: where the found address goes; cleared when the viewer closes. */
    @JvmField
    var 㣑: ((String) -> Unit)? = null

    /** Looks up the address of the picture's file; a found one goes to [㣑] (if still set) on the main thread. */
    fun 䇩() {
        val info = 㙶 as LpImageInfo
        val file = info.fileInfo ?: return
        AppSession.resolveFileUrl(file.fileId ?: "", file.namespace?.uid ?: "", info.platform) { url ->
            val address = url as String
            if (address.isNotEmpty()) 㣑?.invoke(address)
            Unit
        }
    }
}
