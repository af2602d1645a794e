// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config) ConfigContainer: one set of config
// values with its fetch time and the A/B experiments that came with it. Only the members the app reads.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;
    public final JSONArray experiments;
    public final long fetchTime;

    public ConfigContainer(JSONObject configs, JSONArray experiments, long fetchTime) {
        this.configs = configs;
        this.experiments = experiments;
        this.fetchTime = fetchTime;
    }
}
