// Stand-in for Firebase Remote Config ConfigCacheClient: one of the fetched, activated and default config caches,
// with its last task (cachedTask) and its storage. Tasks are the real play-services-tasks ones.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    public final ConfigStorageClient storage = new ConfigStorageClient();
    public Task<ConfigContainer> cachedTask;

    /** The stored container (null when none). */
    public synchronized Task<ConfigContainer> get() {
        if (cachedTask == null || (cachedTask.isComplete() && !cachedTask.isSuccessful())) {
            cachedTask = Tasks.forResult(storage.read());
        }
        return cachedTask;
    }

    /** Stores the container and answers it. */
    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        storage.write(container);
        cachedTask = Tasks.forResult(container);
        return cachedTask;
    }

    /** The stored container now, or null. */
    public synchronized ConfigContainer getBlocking() {
        Task<ConfigContainer> task = get();
        return task.isSuccessful() ? task.getResult() : null;
    }
}
