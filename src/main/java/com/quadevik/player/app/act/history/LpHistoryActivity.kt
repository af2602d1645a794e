/*
 * A history screen that shows its entries in a RecyclerView and, on every resume, runs a mapped
 * request whose success and error are both passed to one callback object. The view binding and the
 * adapter are each created lazily on first access, so initParams, initView and onResume all work
 * on the same instances. initParams sets the binding as the content view and attaches the adapter.
 * initView wires the back and delete-all buttons through guarded click listeners and gives the
 * adapter its item callbacks.
 */
package com.quadevik.player.app.act.history

import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ErrorConsumer
import callbacks.ResultConsumer
import com.facebook.appevents.u1ca0_2
import com.facebook.internal.u413c_2
import com.quadevik.player.app.base.EmptyMvpActivity
import databinding.ActivityHistoryBinding
import handlers.ItemCallback
import app.history.list.HistoryAdapter
import app.history.list.HistoryClickListener
import listeners.HistoryActionListener
import observers.CallbackObserver
import operators.MappedSource
import schedulers.WorkSchedulers
import threading.MainScheduler
import utils.AppUtils

class LpHistoryActivity : EmptyMvpActivity() {

    private val binding by lazy {
        ActivityHistoryBinding.inflate(layoutInflater)
    }
    val adapter by lazy {
        HistoryAdapter()
    }

    override fun onResume() {
        super.onResume()
        val callback = com.ironsource.sdk.controller.u3408_2(this, 25)
        val source = u1ca0_2.㖺(100)
        val mapper = u413c_2(100)
        val request = MappedSource(source, mapper, 2)
            .㬨(WorkSchedulers.io)
            .Ώ(MainScheduler.get())
        val onSuccess = ResultConsumer(0, callback)
        val onError = ErrorConsumer(0, callback)
        request.㨛(CallbackObserver(onSuccess, onError))
    }

    override fun initView() {
        binding.ivBack.apply {
            AppUtils.setOnSafeClickListener(binding.ivBack, HistoryClickListener(this@LpHistoryActivity, 0))
            adapter.onItemClick = ItemCallback(this@LpHistoryActivity, 10)
        }
        binding.ivAllDelete.apply {
            AppUtils.setOnSafeClickListener(binding.ivAllDelete, HistoryClickListener(this@LpHistoryActivity, 1))
            adapter.dataSet = HistoryActionListener(this@LpHistoryActivity, 4)
        }
    }

    override fun initParams() {
        releaseResources()
        setContentView(binding.root)
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(this@LpHistoryActivity)
            // The qualifier is needed because inside apply a bare adapter resolves to the
            // RecyclerView's own property, which would then be assigned to itself.
            adapter = this@LpHistoryActivity.adapter
        }
    }
}
