package com.facebook

import api.ApiHost
import app.feed.cards.HotListParser
import app.feed.cards.ItemWrapper
import app.feed.cards.ListState
import app.util.DatabaseHolder
import java.util.concurrent.Callable

/**
 * Blocking loads for the home and search pages (the app's own class in Facebook's package), run on a
 * background scheduler: for a [ListState], the user's channels from the database, each wrapped
 * for the channel row (none of them recommended); kind 5 (the home page) and kind 10 (the search
 * page) the hot search phrases, asked of the backend once more after the first request failed.
 */
class u30ac_2 private constructor(private val kind: Int, private val target: Any?) : Callable<Any> {

    constructor(kind: Int) : this(kind, null)

    constructor(listState: ListState) : this(CHANNELS, listState)

    override fun call(): Any = when (kind) {
        CHANNELS -> DatabaseHolder.getDatabase()?.getSearchHotDao()?.getAllChannels()
            ?.map { ItemWrapper(it, false) } ?: emptyList<ItemWrapper>()
        5, 10 -> HotListParser.HOT_LIST_PARSER.apply(
            ApiHost.client(ApiHost.DEFAULT).endpoint(HOT_SEARCH_PATH).call()
        )
        else -> throw IllegalStateException("no load of kind $kind")
    }

    private companion object {
        const val CHANNELS = 0
        const val HOT_SEARCH_PATH = "/v1/app/recommend_hot_search_phrase"
    }
}
