package com.moloco.sdk.adcache

import analytics.AnalyticsEventParser

/**
 * Provides an ability to build an event.
 *
 * @param name The name of the event.
 * @param processor The processor to use
 * @property tags [EventTag]s to associate with the event.
 */
class EventBuilder(
    val name: String,
    val processor: AnalyticsEventParser
) {
    /**
     * Timestamp when the event was created on the device side.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var createdAt: Long = 0L

    /**
     * The cap applies only through addTag; adding to this public list directly can exceed 10.
     */
    val tags = mutableListOf<EventTag>()

    /**
     * Add a tag to the event. The tag is ignored once 10 tags were added
     * or when the key or the value is longer than 50 characters.
     *
     * @param key Tag key.
     * @param value Tag value.
     */
    fun addTag(key: String, value: String) {
        // Rejected tags are dropped silently: with 10 tags present, or a 51-character key or
        // value, nothing is added and nothing signals it.
        if (tags.size < 10 && key.length <= 50 && value.length <= 50) {
            tags.add(EventTag(key, value))
        }
    }

    companion object
}
