package com.applovin.impl

import app.account.RemoteConfigFetchHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer

/**
 * Continuation of remote-config activation (kind 8), run once the fetched and the activated
 * configs are both loaded: a fetched config that failed, is missing or is the one already active
 * gives false; otherwise it becomes the activated config and [RemoteConfigFetchHandler] finishes
 * the activation.
 */
class RemoteConfigActivation(
    private val config: FirebaseRemoteConfig,
    private val fetchedTask: Task<ConfigContainer?>,
    private val activatedTask: Task<ConfigContainer?>,
    private val kind: Int
) : Continuation<List<Task<*>>, Task<Any?>> {

    override fun then(task: Task<List<Task<*>>>): Task<Any?> {
        val fetched = if (fetchedTask.isSuccessful) fetchedTask.result else null
        if (fetched == null) return Tasks.forResult(false)
        if (activatedTask.isSuccessful) {
            val activated = activatedTask.result
            if (activated != null && fetched.fetchTime == activated.fetchTime) return Tasks.forResult(false)
        }
        @Suppress("UNCHECKED_CAST")
        val stored = config.activatedConfigs.put(fetched) as Task<Any?>
        return stored.continueWith(config.executor, RemoteConfigFetchHandler(config))
    }
}
