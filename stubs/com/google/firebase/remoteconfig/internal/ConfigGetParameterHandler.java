// Stand-in for Firebase Remote Config ConfigGetParameterHandler: reads a value from the activated configs, else from
// the defaults. The real one tells personalization listeners which activated value was read; there is no
// personalization here, so notifyListeners has nobody to tell.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import org.json.JSONException;

import java.util.regex.Pattern;

public class ConfigGetParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    /** The value of key: activated, else default, else "". */
    public String getString(String key) {
        String value = getString(activatedCache, key);
        if (value != null) {
            notifyListeners(key, getConfigs(activatedCache));
            return value;
        }
        value = getString(defaultsCache, key);
        if (value != null) {
            return value;
        }
        logMissingValue(key, "String");
        return "";
    }

    public void notifyListeners(String key, ConfigContainer container) {
        // No personalization listeners exist in this stand-in.
    }

    public static ConfigContainer getConfigs(ConfigCacheClient cache) {
        return cache.getBlocking();
    }

    public static String getString(ConfigCacheClient cache, String key) {
        ConfigContainer container = getConfigs(cache);
        if (container == null) {
            return null;
        }
        try {
            return container.configs.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
