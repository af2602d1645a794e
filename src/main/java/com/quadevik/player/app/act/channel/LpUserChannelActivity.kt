/*
 * Channel list screen. The top grid shows recommended channels pushed in by the presenter through
 * showItems. The lower list shows the user's channels, reloaded from ChannelStore on every resume.
 * Only one load subscription is held at a time: it is disposed before each new load and on
 * destroy. showChannels switches the labels and the load-more button on the size of the loaded
 * list. Tapping load-more hides that button until the activity is recreated.
 */
package com.quadevik.player.app.act.channel

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.account.UserIdProvider
import app.channel.ui.ChannelActionHandler
import app.channel.ui.ChannelListAdapter as ChannelAdapter
import app.channel.ui.UserChannelComposeView
import app.channel.ui.RecommendChannelAdapter as TopChannelAdapter
import app.channel.ui.UserChannelView

import com.quadevik.player.app.base.BaseMvpActivity

import app.ui.player.UserChannelBinding as ActivityUserChannelBinding

import disposal.SubscriptionHandle

import ext.disposeSafely
import ext.dp
import ext.dpToPx
import ext.formatLabel
import ext.onSingleClick

import lazyinit.LazyInit

import entity.ChannelItem

import mvp.DataSource
import mvp.MvpView

import platforms.PlatformLabels

import reactive.CallableSingle
import reactive.ScheduledSingle

import scheduling.BackgroundSchedulers

import uischeduler.UiSchedulers

class LpUserChannelActivity : BaseMvpActivity<DataSource, UserChannelView, UserChannelComposeView>(), UserChannelView {

  private val binding = LazyInit.of { ActivityUserChannelBinding.inflate(layoutInflater) }
  private val channelAdapter = LazyInit.of { ChannelAdapter() }
  /**
   * The same UserIdProvider instance is passed to the top adapter.
   */
  @JvmField val disposables = UserIdProvider()
  private val topAdapter = LazyInit.of { TopChannelAdapter(disposables) }
  /**
   * False when the intent has no extras or no KEY_USER_CLICK entry.
   */
  private val isUserClickHolder = LazyInit.of { intent.extras?.getBoolean(KEY_USER_CLICK, false) ?: false }
  private val platformLabels = PlatformLabels()
  var disposable: SubscriptionHandle? = null
  var channels: List<ChannelItem>? = null
  /**
   * Set to true by the load-more tap and never reset here; only recreate() starts it again at
   * false.
   */
  private var reachedEnd: Boolean = false

  override fun onDestroy() {
    disposable.disposeSafely()
    disposable = null
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // Disposing the previous load first stops an older result from arriving after a newer one and
    // overwriting it.
    disposable.disposeSafely()
    val single = CallableSingle { ChannelStore.loadChannels() }.subscribeOn(BackgroundSchedulers.IO)
    disposable = ScheduledSingle(single, UiSchedulers.main(), 0).subscribe({ list ->
      channels = list
      // channels is assigned before showChannels because the load-more check reads this.channels
      // and not the argument.
      showChannels(list)
    }, { })
  }

  override fun createModel(): DataSource? {
    return null
  }

  override fun createPresenter(): UserChannelComposeView {
    return UserChannelComposeView(4).apply { pendingShow = true }
  }

  override fun initView() {
    val views = getBinding()
    views.ivBack.onSingleClick { finish() }
    getTopAdapter().onItemClick = { channel ->
      ChannelNavigator.open(this@LpUserChannelActivity, channel)
    }

    channelAdapter.value.onItemClick = { channel ->
      ChannelNavigator.open(this@LpUserChannelActivity, channel)
    }
    channelAdapter.value.onRefresh = {
      recreate()
    }
    channelAdapter.value.clickHandler = ChannelActionHandler(this, 1)

    views.layoutLoadMore.onSingleClick {
      reachedEnd = true
      views.layoutLoadMore.visibility = View.GONE
    }
  }

  override fun initParams() {
    releaseResources()
    setContentView(getBinding().root)

    val views = getBinding()
    views.rvTop.layoutManager = GridLayoutManager(this@LpUserChannelActivity, 5)
    val adapter = getTopAdapter()
    val rvTop = views.rvTop
    rvTop.adapter = adapter

    // Side padding of the top grid, derived from the screen width
    val r = resources.displayMetrics.widthPixels - 280.dp
    val padding = Math.max(0, (20.dpToPx() * 10 - r) / 8)
    rvTop.setPadding(padding, 0, padding, 0)

    views.rvContent.layoutManager = LinearLayoutManager(this@LpUserChannelActivity)
    views.rvContent.adapter = channelAdapter.value
    // The event value is "click" when the intent flagged a user click, otherwise "auto".
    com.facebook.appevents.u30ac_2.Å("channellist_expose_and", if (isUserClickHolder.value) "click" else "auto")
  }

  override fun createView(): UserChannelView {
    return this
  }

  fun showChannels(data: List<ChannelItem>) {
    getBinding().tvChannelLabel.visibility = View.VISIBLE
    getBinding().rvTop.visibility = View.VISIBLE

    // For example, 11 stored channels show the button and 10 hide it, as does a null list; once
    // reachedEnd is true it stays hidden.
    getBinding().layoutLoadMore.visibility = if (!reachedEnd && (this.channels?.size?:0) > 10) View.VISIBLE else View.GONE
    getBinding().run {
      // An empty list hides the label, the list and the source line, but the adapter keeps its old
      // items.
      if (data.isEmpty()) {
        // 无数据
        tvRecommendLabel.visibility = View.GONE
        rvContent.visibility = View.GONE
        tvSource.visibility = View.GONE
      } else {
        tvRecommendLabel.visibility = View.VISIBLE
        rvContent.visibility = View.VISIBLE
        tvSource.visibility = View.VISIBLE
        // The source line names only the first item's platform, even if the list mixes platforms.
        val platform = data.first().platform
        tvSource.text = getString(2131952265, formatLabel(platformLabels.nameOf(platform)))
        channelAdapter.value.setItems(data, true)
      }
    }
  }

  /** The presenter started loading the recommended channels. */
  fun showLoading() {
    showLoadingDialog()
  }

  /** The presenter's load has ended, with or without a result. */
  fun onLoadFinished() {
    dismissLoadingDialog()
  }

  /** The recommended channels the presenter loaded, shown in the top grid. */
  @Suppress("UNCHECKED_CAST")
  fun showItems(items: List<Any?>) {
    // The presenter passes the list untyped; it is handed to the adapter as ChannelItem elements
    // without checking each one.
    getTopAdapter().setItems(items as List<ChannelItem>, true)
  }

  fun getBinding(): ActivityUserChannelBinding {
    return binding.value
  }

  fun getTopAdapter(): TopChannelAdapter {
    return topAdapter.value
  }

  companion object {
    const val INIT_VALUE = 0
  }

}
