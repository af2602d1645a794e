package com.moloco.sdk.adcache

// Update configuration
data class UpdateConfig(
    val postAnalyticsUrl: String?,
    val requestPeriodSeconds: Long?
)
