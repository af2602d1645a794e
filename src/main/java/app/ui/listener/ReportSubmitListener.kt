/*
 * Handles taps on the report screen. Kind 0 validates an optional email, builds a JSON violation
 * report from the activity's fields and sends it; any other kind goes back. The submitting flag is
 * set before the request goes out and blocks repeat taps. The request's result goes to a
 * ReportSubscriber built from the activity and the chosen reason index.
 */
package app.ui.listener

import android.view.View
import api.ApiHost
import okhttp3.MediaType
import app.callback.MediaTypeParser
import okhttp3.RequestBody
import app.callback.RequestBodyFactory
import app.player.util.DispatchHandler
import executors.SyncExecutor
import app.subscriber.ReportSubscriber
import app.uithread.UiHandler
import com.bumptech.glide.u36de_2
import com.facebook.appevents.u40c6_2
import com.quadevik.player.R
import com.quadevik.player.app.act.LpReportActivity
import java.util.regex.Pattern
import org.json.JSONObject

class ReportSubmitListener(val activity: LpReportActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.run { when (kind) {
        0 -> {
            if (submitting) return
            val email = binding.emailInput.text.toString().trim()
            if (email.isNotEmpty() && !Pattern.compile("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$").matcher(email).matches()) {
                u36de_2.䃮(R.string.email_invalid); return
            }
            val baseUrl = ApiHost.baseUrl; val client = ApiHost.clientFor(submitButton)
            var reasonIndex = 0
            // The first selected reason wins; if none is selected the index stays 0.
            for (i in reasonViews.indices) if (reasonViews[i].isSelected) { reasonIndex = i; break }
            hideKeyboard()
            submitting = true
            var requestJson = ""
            try {
                var description = ""
                // Free text is sent only when the last reason is selected; every other reason
                // sends an empty description.
                if (reasonIndex == reasonCodes.size - 1) description = binding.etDescription.text.toString().trim()
                val jsonObject = JSONObject()
                jsonObject.put("uid", hintText); jsonObject.put("resource_id", titleView)
                jsonObject.put("type", reasonCodes[reasonIndex])
                jsonObject.put("level", backView); jsonObject.put("description", description)
                jsonObject.put("informer_email", email)
                jsonObject.put("source_id", counterView)
                // Both search origins map to SEARCH_PAGE, and any other value, e.g. "home", falls
                // back to LAND_PAGE.
                val outStr = when (editText.value) { "playpage" -> "PLAY_PAGE"; "channel" -> "CHANNEL"; "search_video" -> "SEARCH_PAGE"; "search_folder" -> "SEARCH_PAGE"; else -> "LAND_PAGE" }
                jsonObject.put("report_source", outStr)
                jsonObject.put("app_name", getString(R.string.app_name))
                // The value stays 1.0.0 if the package lookup throws, while a null versionName
                // becomes an empty string.
                var appVersion = "1.0.0"
                val info = packageManager
                try { appVersion = info.getPackageInfo(packageName, 0).versionName ?: "" }
                catch (_: Exception) {}
                jsonObject.put("app_version", appVersion)
                requestJson = jsonObject.toString()
            } catch (e: Exception) {
                // The error is only printed. The request is still sent with whatever requestJson
                // holds, which is empty if the throw came before it was assigned.
                e.printStackTrace()
            }
            val mediaType: MediaType = MediaTypeParser.parse("application/json; charset=utf-8")
            val body: RequestBody = RequestBodyFactory.create(mediaType, requestJson)
            // The request goes to the violation report endpoint with the JSON body, with
            // SyncExecutor.executor and UiHandler.instance() passed along the chain.
            client.newRequest("/v1/app/violate_report")
                .body(body).㬨(SyncExecutor.executor)
                .Ώ(UiHandler.instance())
                .㨛(ReportSubscriber(u40c6_2(activity, reasonIndex, 15),
                    DispatchHandler(activity, 10)))
        }
        else -> onBackPressed()
        } }
    }
}
