package com.facebook

/**
 * The paging state of a channel's list of recent uploads: ழ whether more pages remain, 㣑 whether a
 * page is being loaded, 㰄 the API client of the channel's platform and pageListener who hears each loaded
 * page. The load-more step reads the same values as hasMore, isLoading and apiClient.
 *
 * The Int argument is the compiled default-argument mask the callers pass; it carries no state.
 */
class ChannelUploadsPaging(@Suppress("UNUSED_PARAMETER") defaults: Int = 0) {
    @JvmField
    var ழ: Boolean = false

    @JvmField
    var 㣑: Boolean = false

    @JvmField
    var 㰄: Any? = null

    @JvmField
    var pageListener: Any? = null

    var hasMore: Boolean
        get() = ழ
        set(value) {
            ழ = value
        }

    var isLoading: Boolean
        get() = 㣑
        set(value) {
            㣑 = value
        }

    val apiClient: Any?
        get() = 㰄
}
