package com.facebook

import org.json.JSONObject

/** Hears the answer to the Graph API "me" request: the user's data, or the error. */
interface GraphMeRequestCallback {
    fun onSuccess(jsonObject: JSONObject?)

    fun onFailure(error: FacebookException?)
}
