/*
 * Returns whatever UnityAdsModule.mainDispatcher yields, typed as ImageItemViewHolder. It needs
 * only the module and makes no registry lookups.
 */
package com.unity3d.services.core.di

import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x2 (
        private val module: UnityAdsModule
): () -> ImageItemViewHolder {

        override fun invoke(): ImageItemViewHolder {
                return module.mainDispatcher()
        }
}
