// Stand-in for Firebase Performance's com.google.firebase.perf.config.RemoteConfigManager (the
// performance SDK's remote-config access); only what the app calls: the process-wide instance.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
