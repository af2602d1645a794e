/*
 * Wraps one named SharedPreferences behind a lazy value that is created when a helper first needs
 * it. Every helper goes through mSharedPreferences, which casts the lazy result, and each write
 * stores one key and calls apply. The companion's two instances must be assigned before any read,
 * or UninitializedPropertyAccessException is thrown.
 */
package appprefs

import android.content.SharedPreferences
import com.quadevik.player.app.TheApplication
import netdisk.CacheTaskRunner
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import java.util.HashSet

class PrefsConfig(ctx: TheApplication,name:String) {
    val preferences: LazyValue2<*>

    val prefsName:String


    companion object{
           lateinit  var defaultStore: PrefsConfig


          lateinit var sharedStore: PrefsConfig

    }
    init {
        // prefsName is set before this is passed to CacheTaskRunner, so the object handed on
        // already carries its name.
        this.prefsName = name
        // SharedPreferences are created on first access
        this.preferences = LazyFactory.create(CacheTaskRunner(4,ctx,this));

    }
    /**
     * The result is nullable because SharedPreferences.getString returns a nullable String.
     */
    fun getString(key: String, defaultValue: String):String?
    {
        val spf = this.mSharedPreferences;
        return spf.getString(key, defaultValue)
    }
    val mSharedPreferences: SharedPreferences
        get() = this.preferences.getValue() as SharedPreferences
    fun getInt(key: String, defaultValue: Int):Int
    {
        val spf = this.mSharedPreferences;
        return spf.getInt(key, defaultValue)
    }
    fun putInt(key: String, value: Int) {
        val spf = this.mSharedPreferences;
        val edit = spf.edit();
        edit.putInt(key, value);
        edit.apply();
    }
    fun putStringSet(key: String, value: HashSet<String>) {
        val spf = this.mSharedPreferences;
        val edit = spf.edit();
        edit.putStringSet(key, value);
        edit.apply();
    }
    fun putString(key: String, value: String) {
        val spf = this.mSharedPreferences;
        val edit = spf.edit();
        edit.putString(key, value);
        edit.apply();
    }


}
