package com.facebook.appevents

/**
 * One app event of the bundled Facebook SDK (the app's own bundled class in this package),
 * collected into a session (u3c04_2) until the batch is sent.
 */
class AppEvent
