package com.facebook.appevents

/**
 * The bundled Facebook SDK's key of one event session (the app's own bundled class in this
 * package): the session store (glide AppEventCollection) keys its sessions, and stored events their lists,
 * by it.
 */
class AccessTokenAppIdPair
