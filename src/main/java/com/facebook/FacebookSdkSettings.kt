package com.facebook

import android.content.Context
import android.content.pm.PackageManager
import com.quadevik.player.app.TheApplication
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The bundled Facebook SDK's process-wide settings: the application context (applicationContext), the Facebook
 * application id from the manifest's "com.facebook.sdk.ApplicationId" meta-data (getApplicationId, null when the
 * app declares none) and the executor its background work runs on (backgroundExecutor).
 */
object FacebookSdkSettings {

    private val executor: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    val applicationContext: Context
        get() = TheApplication.instance.applicationContext

    @JvmStatic
    fun applicationContext(): Context = applicationContext

    @JvmStatic
    fun getApplicationId(): String? {
        val context = applicationContext
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("com.facebook.sdk.ApplicationId")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun backgroundExecutor(): Executor = executor
}
