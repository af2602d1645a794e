package app.task

import app.dispatch3.StartupTask
import com.facebook.internal.FeatureManager

/**
 * Turns on the app-events models: when the model feature is on, their load (StartupTask 14) runs
 * on a background thread.
 */
object PaidEventHandler {
    @JvmStatic
    fun process() {
        if (!FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest)) return
        Thread(StartupTask(14)).start()
    }
}
