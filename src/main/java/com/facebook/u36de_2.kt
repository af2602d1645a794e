package com.facebook

import org.json.JSONObject

/** Hears the answer to the Graph API "me" request: the user's data, or the error. */
interface u36de_2 {
    fun ệ(jsonObject: JSONObject?)

    fun 㵰(error: FacebookException?)
}
