// Stand-in for Firebase Remote Config ConfigStorageClient: where one config cache keeps its container. There is no
// disk file here; the container lives as long as the process.
package com.google.firebase.remoteconfig.internal;

public class ConfigStorageClient {
    private ConfigContainer stored;

    public synchronized ConfigContainer read() {
        return stored;
    }

    public synchronized void write(ConfigContainer container) {
        stored = container;
    }

    public synchronized void clear() {
        stored = null;
    }
}
