package com.moloco.sdk.adcache

/**
 * Represents an event tag.
 *
 * @property key Tag key.
 * @property value Tag value.
 **/
data class EventTag(val key: String, val value: String)
