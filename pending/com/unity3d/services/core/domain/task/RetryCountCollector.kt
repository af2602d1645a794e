/*
 * Runs one configuration load attempt for the owner: it sends a retry metric when the attempt is
 * not the first, then switches to the owner's IO dispatcher and delegates to
 * LoadConfigurationBlock with the same shared loader and config holders.
 */
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.configuration.Configuration
import com.unity3d.services.core.configuration.IConfigurationLoader
import com.unity3d.services.core.configuration.InitializeEventsMetricSender
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Loads the configuration on the IO dispatcher, reporting each retry attempt.
 */
internal class RetryCountCollector(
    private val owner: InitializeStateConfigWithLoader,
    private val configurationLoader: Ref.ObjectRef<IConfigurationLoader>,
    private val config: Ref.ObjectRef<Configuration>
) {
    suspend fun invoke(retryCount: Int) {
        // A retryCount of 0 sends nothing, while 1 or more sends one event per call.
        if (retryCount > 0) { // Log only if it's a retry
            InitializeEventsMetricSender.getInstance().onRetryConfig()
        }

        // withContext suspends the caller until the load block returns, then resumes on the
        // caller's own context.
        withContext(owner.dispatchers.io) {
            LoadConfigurationBlock(
                configurationLoader,
                config,
                owner
            ).invokeSuspend()
        }
    }
}
