/*
 * Bundles the app id, analytics url, context, request period and client options together.
 */
package com.moloco.sdk.adcache

import android.content.Context

data class InitConfig(
    val appId: String,
    val postAnalyticsUrl: String,
    val context: Context,
    val requestPeriodSeconds: Long,
    val clientOptions: Map<*, *>
)
