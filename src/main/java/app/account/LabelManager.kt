/*
 * Keeps the current platform's user id and its de-duplicated user labels in memory, mirrored to
 * preferences. initialize() reads the stored id, then loads the saved label set on the background
 * scheduler and applies it on the main thread through UserIdSource's parse and apply instances.
 * saveLabels() merges new labels, rewrites the stored set and starts an upload. labelNames holds
 * the ids already in labels and is what duplicates are checked against.
 */
package app.account

import android.text.TextUtils
import api.ApiHost
import operators.MappedRequest as SingleStage
import reactive.SyncRequest
import cloud.model.UserLabel
import app.mainthread.MainThreadScheduler
import appprefs.PrefsConfig as PreferenceStore
import app.scheduler.TaskSchedulers
import app.tracking.BackgroundTask as PlatformTask
import org.json.JSONObject

object LabelManager {

    var userId: String = ""
    var labels: MutableList<UserLabel> = mutableListOf()
    val labelNames = mutableListOf<String>()
    val prefsLazy = lazy(com.ironsource.mediationsdk.ua27_2(7))
    var platform: String = ""


    fun initialize() {
        val p = ApiHost.platform
        platform = p
        // The quickearn platform uses the bare key and any other platform gets a suffix, so
        // platform "xyz" reads "user_id_xyz".
        val key = if ("quickearn" == p) "user_id" else "user_id_$p"
        val sp = prefsLazy.value as PreferenceStore
        userId = sp.getString(key, "") ?: ""
        // read the stored label set in the background, then apply it on the main thread
        val loadStage = SingleStage(SyncRequest(PlatformTask(p, 2)), UserIdSource.parseLabelSet, 2)
            .subscribeOn(TaskSchedulers.background)
        SingleStage(loadStage, MainThreadScheduler.get(), 0)
            .subscribe(UserIdSource.applyLabels, UserIdSource.ignoreLabelError)
    }

    fun saveLabels(platform: String, labels: List<UserLabel>) {
        if (ApiHost.platform != platform) return
        if (labels.isEmpty()) return
        var modified = false
        for (label in labels) {
            if (!labelNames.contains(label.labelId)) {
                labelNames.add(label.labelId ?: "")
                this.labels.add(label)
                modified = true
            }
        }
        if (modified) {
            // The set is rebuilt from every label in memory, not only the new ones, so the stored
            // value reflects the whole merged list.
            val set = HashSet<String>()
            for (label in this.labels) {
                val json = try {
                    JSONObject().apply {
                        put("id", label.labelId ?: "")
                        put("name", label.labelName ?: "")
                        put("firstCode", label.firstCode ?: "")
                        put("secondCode", label.secondCode ?: "")
                    }.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                // An entry whose JSON building threw becomes an empty string and is left out of
                // the set.
                if (!TextUtils.isEmpty(json)) {
                    set.add(json)
                }
            }
            // Same key scheme as the user id; platform here equals ApiHost.platform because of the
            // check at the top.
            val key = if ("quickearn" == platform) "user_labels" else "user_labels_$platform"
            (prefsLazy.value as PreferenceStore).putStringSet(key, set)
            PushPoolUploader.uploadLabels(null)
        }
    }
}
