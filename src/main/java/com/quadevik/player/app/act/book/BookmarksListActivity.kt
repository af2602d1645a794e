/*
 * Shows the stored bookmarks in a vertical list. initParams sets the content view and attaches the
 * adapter, and initView wires the back button and item clicks. Each onResume reloads every
 * bookmark on the IO scheduler and hands the result to the adapter on the main scheduler.
 */
package com.quadevik.player.app.act.book

import androidx.recyclerview.widget.LinearLayoutManager

import app.download.SwitchLambda
import bookmark.BookmarksAdapter

import com.quadevik.player.app.base.EmptyMvpActivity

import databinding.ActivityBookmarksListBinding

import lazyinit.LazyInit

import reactive.CallableSingle
import reactive.ScheduledSingle

import scheduling.BackgroundSchedulers

import uischeduler.UiSchedulers

class BookmarksListActivity : EmptyMvpActivity() {

    val binding = LazyInit.of { ActivityBookmarksListBinding.inflate(layoutInflater) }
    val adapter = BookmarksAdapter()

    override fun onResume() {
        super.onResume()
        // Loading on each resume, not once in onCreate, means bookmarks changed while another
        // screen was in front show up on return. Errors are swallowed, so the adapter keeps its
        // previous items.
        val single = CallableSingle { BookmarkStore.loadAll() }.subscribeOn(BackgroundSchedulers.IO)
        ScheduledSingle(single, UiSchedulers.main(), 0).subscribe({ bookmarks ->
            adapter.setItems(bookmarks)
        }, { })
    }

    override fun initView() {
        binding.value.ivBack.setOnClickListener { finish() }
        adapter.onItemClick = { bookmark ->
            BookmarkNavigator.open(this, bookmark)
        }
        // The item listener is a SwitchLambda bound to this activity with the argument 2; it is
        // set apart from onItemClick.
        adapter.itemListener = SwitchLambda(this, 2)
    }

    override fun initParams() {
        releaseResources()
        setContentView(binding.value.root)
        binding.value.rvBookmarks.layoutManager = LinearLayoutManager(this)
        binding.value.rvBookmarks.adapter = adapter
        com.facebook.appevents.u30ac_2.ᔇ("bookmarkspage_visit_and")
    }

    companion object {
        const val ZERO_VALUE = 0
    }

}
