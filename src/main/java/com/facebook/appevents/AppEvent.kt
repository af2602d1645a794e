package com.facebook.appevents

/**
 * One app event of the bundled Facebook SDK (the app's own bundled class in this package),
 * collected into a session (SessionEventsState) until the batch is sent.
 */
class AppEvent
