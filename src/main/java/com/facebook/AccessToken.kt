package com.facebook

/**
 * The bundled Facebook SDK's access token of the signed-in Facebook user. The app signs nobody in
 * to Facebook, so the current token (㧷) stays null unless one is set.
 */
class AccessToken(@JvmField val token: String, @JvmField val userId: String) {
    companion object {
        @JvmField
        var 㧷: AccessToken? = null
    }
}
