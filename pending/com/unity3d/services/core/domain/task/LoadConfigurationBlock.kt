/*
 * Starts a configuration load through the loader held in a shared reference, handing it a callback
 * built from the shared config holder and the owner.
 */
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.configuration.Configuration
import com.unity3d.services.core.configuration.IConfigurationLoader
import kotlin.jvm.internal.Ref

internal class LoadConfigurationBlock(
    private val configurationLoader: Ref.ObjectRef<IConfigurationLoader>,
    private val config: Ref.ObjectRef<Configuration>,
    private val owner: InitializeStateConfigWithLoader
) {
    suspend fun invokeSuspend() {
        // The loader is read from the holder at call time, so whichever loader was last stored
        // there is used.
        configurationLoader.element.loadConfiguration(
            LoadConfigurationCallback(config, owner)
        )
    }
}
