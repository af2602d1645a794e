package com.facebook

import android.content.Context
import android.content.pm.PackageManager
import com.quadevik.player.app.TheApplication
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The bundled Facebook SDK's process-wide settings: the application context (ệ), the Facebook
 * application id from the manifest's "com.facebook.sdk.ApplicationId" meta-data (ች, null when the
 * app declares none) and the executor its background work runs on (ਧ).
 */
object u1f40_2 {

    private val executor: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    val ệ: Context
        get() = TheApplication.instance.applicationContext

    @JvmStatic
    fun ệ(): Context = ệ

    @JvmStatic
    fun ች(): String? {
        val context = ệ
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("com.facebook.sdk.ApplicationId")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun ਧ(): Executor = executor
}
