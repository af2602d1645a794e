package com.moloco.sdk.internal.publisher

/** Provides data a show tracker reports with (the SDK's events, the bid's billing url); the app reads none of it. */
interface ShowTrackerDataProvider
