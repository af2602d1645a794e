/*
 * Builds a DataStoreService over the private "moloco_sdk_preferences" SharedPreferences, obtained
 * from u127d_2.ች(null).
 */
package com.moloco.sdk.service_locator

import android.content.Context
import android.support.v4.media.session.u127d_2
import com.moloco.sdk.internal.services.DataStoreService

object PreferencesStoreFactory : () -> DataStoreService {

    override fun invoke(): DataStoreService {
        // Each call wraps a new DataStoreService around the preferences file with that name.
        return DataStoreService(
            u127d_2.ች(null).getSharedPreferences(
                "moloco_sdk_preferences",
                Context.MODE_PRIVATE
            )
        )
    }
}
