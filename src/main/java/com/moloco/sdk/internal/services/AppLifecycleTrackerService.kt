package com.moloco.sdk.internal.services

/** The SDK's app lifecycle tracker service, as a show tracker is handed it; the app calls none of its members. */
interface AppLifecycleTrackerService
