/*
 * Builds an InitCache that combines the held InitConfig, a private SharedPreferences-backed store
 * and its own IO coroutine scope.
 */
package com.moloco.sdk.service_locator

import android.content.Context
import android.support.v4.media.session.u127d_2
import com.moloco.sdk.internal.services.init.DataStoreInitCacheAdapter
import com.moloco.sdk.internal.services.init.InitCache
import com.moloco.sdk.internal.services.init.InitConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object InitCacheFactory : () -> InitCache {

    override fun invoke(): InitCache {

        // The cast throws ClassCastException unless the lazy holds an InitConfig; the store works
        // on Dispatchers.IO, and SupervisorJob keeps one failed child coroutine from cancelling
        // the scope's others.
        return InitCache(
            initConfigStore = InitConfigHolder.initConfigLazy.value as InitConfig,
            cacheStore = DataStoreInitCacheAdapter(
                sharedPreferences = u127d_2.ች(null)
                    .getSharedPreferences(
                        "moloco_sdk_init_cache",
                        Context.MODE_PRIVATE
                    ),
                Dispatchers.IO
            ),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        )
    }
}
