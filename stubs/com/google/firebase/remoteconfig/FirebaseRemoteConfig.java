// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config) FirebaseRemoteConfig: only the members the
// app calls. Settings, defaults and activated values are kept (in memory); there is no server, so a fetch fails (unless a
// test sets serverConfigs) and the real-time update stream reports a failed fetch (posted on the main looper). Tasks are
// the real play-services-tasks ones.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public final ConfigCacheClient fetchedConfigs = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigs = new ConfigCacheClient();
    private final ConfigCacheClient defaultConfigs = new ConfigCacheClient();
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final FirebaseABTesting abTesting = new FirebaseABTesting();
    public final ConfigGetParameterHandler configHandler = new ConfigGetParameterHandler(activatedConfigs, defaultConfigs);

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        main.post(() -> {
            if (listeners.contains(listener)) {
                listener.onError(new FirebaseRemoteConfigException("Unable to connect to the server. Check your connection and try again."));
            }
        });
        return () -> listeners.remove(listener);
    }

    /** The activated value of key, else its default, else "". */
    public String getString(String key) {
        return configHandler.getString(key);
    }

    /** What the server would answer; only a test sets it. */
    public JSONObject serverConfigs;

    /** With no serverConfigs there is no server to fetch from: the task fails. Else they become the fetched configs. */
    public Task<Void> fetch() {
        if (serverConfigs == null) {
            return Tasks.forException(new FirebaseRemoteConfigException("Unable to connect to the server. Check your connection and try again."));
        }
        fetchedConfigs.put(new ConfigContainer(serverConfigs, new JSONArray(), System.currentTimeMillis()));
        return Tasks.forResult(null);
    }

    /** The experiments of a config as one map of their string fields each. */
    public static List<Map<String, String>> toExperimentMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }
}
