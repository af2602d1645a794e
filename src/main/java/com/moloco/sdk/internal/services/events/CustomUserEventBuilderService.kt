package com.moloco.sdk.internal.services.events

/** The SDK's custom user event builder service, as a show tracker is handed it; the app calls none of its members. */
interface CustomUserEventBuilderService
