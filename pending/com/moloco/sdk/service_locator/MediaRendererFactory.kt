/*
 * Rather than constructing a MediaRenderer, looks one up in the config source held by ConfigHolder
 * under MediaRendererKey.key.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.config.ConfigProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRendererKey

object MediaRendererFactory : () -> MediaRenderer {
    override fun invoke(): MediaRenderer {
        return ConfigHolder.configSource.value.let { source ->
            val key = MediaRendererKey.key
            (source as ConfigProvider).get(clazz = MediaRenderer::class.java, key = key)
        }
    }
}
