package io.bidmachine

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Background work on [context], picked by [kind]: 1 deletes the video cache (cacheDir/exo, whose
 * size the settings page shows), 5 writes the app's baseline profile on a one-thread pool, as
 * the profile installer does some seconds after start.
 */
class u3724_2(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> File(context.cacheDir, "exo").deleteRecursively()
            5 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                .execute { ProfileInstaller.writeProfile(context) }
            else -> throw IllegalStateException("no background task of kind $kind")
        }
    }
}
