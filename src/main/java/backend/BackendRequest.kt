package backend

import com.facebook.AccessToken
import org.json.JSONObject

/** One app-indexing upload: the view-tree [message], the Facebook app it belongs to and the user's token. */
class BackendRequest private constructor(@JvmField val body: JSONObject) {
    companion object {
        /** The request for [message]; null without a Facebook application id to send it for. */
        @JvmStatic
        fun build(message: String, token: AccessToken?, applicationId: String?): BackendRequest? {
            if (applicationId.isNullOrEmpty()) return null
            val body = JSONObject()
            body.put("tree", message)
            body.put("app_id", applicationId)
            if (token != null) body.put("access_token", token.token)
            return BackendRequest(body)
        }
    }
}
