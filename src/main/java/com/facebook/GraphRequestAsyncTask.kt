package com.facebook

import android.os.AsyncTask
import graph.GraphRequests
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Sends a batch of Graph API requests in the background and hands each request's callback its
 * answer on the main thread (the app's own bundled class in this package).
 */
@Suppress("DEPRECATION")
class GraphRequestAsyncTask(private val batch: GraphRequestBatch) : AsyncTask<Void, Void, List<JSONObject?>>() {

    override fun doInBackground(vararg params: Void?): List<JSONObject?> {
        val client = OkHttpClient()
        return batch.map { item ->
            val request = item as GraphRequests.Request
            val form = FormBody.Builder()
            val keys = request.params.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                form.add(key, request.params.get(key).toString())
            }
            request.accessToken?.let { form.add("access_token", it) }
            try {
                client.newCall(Request.Builder().url(GraphRequests.GRAPH_URL + "/" + request.graphPath).post(form.build()).build())
                    .execute().use { response -> if (response.isSuccessful) JSONObject(response.body?.string() ?: "{}") else null }
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onPostExecute(result: List<JSONObject?>) {
        batch.forEachIndexed { i, item -> (item as GraphRequests.Request).callback?.onCompleted(result[i]) }
    }
}
