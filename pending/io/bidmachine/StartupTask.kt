/*
 * Runs one startup job chosen by the type code given at construction: cache cleanup, media-cache
 * calls, session setup, app-state launching or app-locale restoration. The job codes are the
 * companion constants, and any other code runs the locale branch. Scheduling the app state does
 * not do the work itself. It posts a new task with TASK_EXECUTE_APP_STATE to a fresh single-thread
 * executor, so Runner.launch runs off the calling thread. The locale branch always ends by setting
 * LocaleManager.initialized.
 */
package io.bidmachine

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.u3408_2
import com.applovin.impl.DirectExecutor
import com.inmobi.media.Tc
import com.inmobi.media.aa
import files.FileUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import localelist.LocaleResult
import localelist.LocaleWrapper
import locales.ContextRef
import locales.LocaleAccess
import locales.LocaleManager
import locales.LocaleTags
import registry.RegistryIterator
import runner.Runner
import scope.Scope

class StartupTask(@JvmField val context: Context, @JvmField val type: Int) : Runnable {

    override fun run() {
        when (type) {
            // Empties cacheDir/exo but keeps the folder itself: subfolders are cleared through
            // FileUtils.clearDir and plain files are deleted. listFiles returns null when the
            // folder is absent, and then nothing happens. Any exception stops the remaining
            // deletions and is only printed.
            TASK_DELETE_TEMP_FILES -> {
                try {
                    val exoDir =
                        File(context.cacheDir.absolutePath + File.separator + "exo")
                    val files = exoDir.listFiles()
                    if (files != null) {
                        for (file in files) {
                            if (file.isDirectory) {
                                FileUtils.clearDir(file.absolutePath)
                            } else {
                                file.delete()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            TASK_MEDIA_SETUP -> aa.a(context)

            TASK_CLEAR_MEDIA_CACHE -> Tc.d(context)

            TASK_TRIM_MEDIA_CACHE -> Tc.b(context)

            TASK_SETUP_SESSION_MANAGER -> SessionManager.ệ(context)

            TASK_SCHEDULE_APP_STATE -> {

                // With zero core threads and an unbounded queue, the executor still starts one
                // worker for the submitted task. A keep-alive of 0 lets that worker end as soon as
                // the queue is empty.
                val runnableTasks = ThreadPoolExecutor(
                    0,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue()
                )

                runnableTasks.execute(StartupTask(context, TASK_EXECUTE_APP_STATE))
            }

            TASK_EXECUTE_APP_STATE -> {
                val worker = DirectExecutor(2)
                val scope: Scope = Runner.defaultScope
                Runner.launch(context, worker, scope, false)
            }
            else -> {
                // Reached for any type outside 0 to 6. Below API 33, only the initialized flag is
                // set.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 33) {
                    val componentName = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    val manager = context.packageManager

                    // A component that was never toggled reports the default state, which is not
                    // ENABLED, so the first run enters here. Enabling it at the end makes later
                    // runs skip the restore, because the setting persists.
                    if (manager.getComponentEnabledSetting(componentName)
                        != PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    ) {
                        val existingLocales: LocaleResult
                        if (sdkInt >= 33) {
                            // The first registered delegate that still has a context supplies the locale service
                            val iterator = RegistryIterator(LocaleManager.activeDelegates)
                            var localeService: Any? = null
                            while (iterator.hasNext()) {
                                // A cleared weak reference, or a delegate whose context is null,
                                // is skipped. If no delegate qualifies, or the locale service is
                                // absent, the result is EMPTY.
                                val delegate = (iterator.next() as WeakReference<*>).get() as LocaleManager? ?: continue
                                val delegateContext = (delegate as ContextRef).context ?: continue
                                localeService = delegateContext.getSystemService("locale")
                                break
                            }
                            existingLocales = if (localeService != null) {
                                LocaleResult(LocaleWrapper(LocaleAccess.getApplicationLocales(localeService)))
                            } else {
                                LocaleResult.EMPTY
                            }
                        } else {
                            existingLocales = LocaleManager.requestedLocales ?: LocaleResult.EMPTY
                        }
                        // Locales the app already has are left as they are. Only when there are
                        // none are the tags from u3408_2.㒡 applied through the system locale
                        // service.
                        if (existingLocales.locales.isEmpty()) {
                            val storedLocales = u3408_2.㒡(context)

                            val locales = context.getSystemService("locale")
                            if (locales != null) {
                                LocaleAccess.setApplicationLocales(locales, LocaleTags.forLanguageTags(storedLocales))
                            }
                        }
                        // DONT_KILL_APP keeps the component change from restarting the app
                        // process.
                        context.packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }

                }
                // Set on every pass through this branch, whether or not the restore ran.
                LocaleManager.initialized = true
            }
        }


    }

    companion object {

        /**
         * Codes 0 to 6 select the named jobs in run.
         */
        const val TASK_SETUP_SESSION_MANAGER: Int = 0
        const val TASK_DELETE_TEMP_FILES: Int = 1
        const val TASK_CLEAR_MEDIA_CACHE: Int = 2
        const val TASK_TRIM_MEDIA_CACHE: Int = 3
        const val TASK_MEDIA_SETUP: Int = 4
        const val TASK_SCHEDULE_APP_STATE: Int = 5
        const val TASK_EXECUTE_APP_STATE: Int = 6
    }
}
