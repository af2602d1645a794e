/*
 * Lets the user report content. Tapping one of six reason rows selects it and enables submit, the
 * text field shows a live character count, and the submit click is handed to ReportSubmitListener.
 * The details of the reported item are read lazily from intent extras. initParams clears any
 * pending callback before setting the layout, then starts with submit disabled and half
 * transparent.
 */
package com.quadevik.player.app.act

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import api.ApiHost
import app.ui.listener.ReportSubmitListener
import com.quadevik.player.app.R
import com.quadevik.player.app.base.EmptyMvpActivity
import common.ViewUtils
import app.deeplink.unregisterLocalReceiver
import databinding.ActPlayReportBinding

/**
 * 举报页面
 */
class LpReportActivity : EmptyMvpActivity() {

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0

        @JvmField
        val DEFAULT_REASON_INDEX: Int = DEFAULT_INDEX
    }

    val binding by lazy { ActPlayReportBinding.inflate(layoutInflater) }

    /**
     * Six codes in the same positions as the six rows in reasonViews, so one index addresses both
     * arrays.
     */
    val reasonCodes = arrayOf(
        "CHILD_PORN",
        "PROMOTE_TERRORISM",
        "HATEFUL_ABUSIVE",
        "VIOLENT_REPULSIVE",
        "TORTIOUS",
        "OTHER"
    )

    val reasonHint1 by lazy { getString(R.string.text_report_hint_1) }
    val reasonHint2 by lazy { getString(R.string.text_report_hint_2) }
    val reasonHint3 by lazy { getString(R.string.text_report_hint_3) }
    val reasonHint4 by lazy { getString(R.string.text_report_hint_4) }
    val reasonHint5 by lazy { getString(R.string.text_report_hint_5) }
    val reasonHint6 by lazy { getString(R.string.text_report_hint_6) }

    /**
     * -1 means no reason has been chosen. A tap stores that row's index, from 0 to 5.
     */
    var selectedReason = -1
    var submitting = false

    // What is reported, as DatabaseHolder.startReport hands it in: user, resource, source id,
    // level, the page it came from and the platform whose backend receives the report.
    val hintText by lazy { intent.getStringExtra("uid") ?: "" }
    val titleView by lazy { intent.getStringExtra("resource_id") ?: "" }
    val counterView by lazy { intent.getStringExtra("source_id") ?: "" }
    val backView by lazy { intent.getStringExtra("level") ?: "" }
    val editText = lazy { intent.getStringExtra("source") ?: "" }
    /**
     * Falls back to ApiHost.host when the intent has no platform extra.
     */
    val submitButton by lazy { intent.getStringExtra("platform") ?: ApiHost.host }

    val reasonViews: Array<LinearLayout> by lazy {
        arrayOf(
            binding.llReason0,
            binding.llReason1,
            binding.llReason2,
            binding.llReason3,
            binding.llReason4,
            binding.llReason5
        )
    }

    override fun initView() {
        ViewUtils.setOnClick(binding.ivBack) { finish() }
        // On a size change, the root is scrolled to x 0 while keeping its current y.
        binding.layoutRoot.setSizeChangeCallback { _, _ -> binding.layoutRoot.scrollTo(0, binding.layoutRoot.getScrollY()) }

        val length = reasonViews.size
        for (i in 0 until length) {
            val itemView = reasonViews[i]
            // Each row captures its own index. A tap marks only that row as selected, clears the
            // other rows and enables submit at full opacity.
            ViewUtils.setOnClick(itemView) {
                selectedReason = i
                for (index in 0 until length) {
                    reasonViews[index].isSelected = index == i
                }
                binding.btnCommit.setEnabled(true)
                binding.btnCommit.setAlpha(1.0f)
            }
        }

        // The click is passed to a ReportSubmitListener built with this activity.
        ViewUtils.setOnClick(binding.btnCommit) { ReportSubmitListener(this, 0).onClick(binding.btnCommit) }
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateCounter()
            }
        })
    }

    override fun initParams() {
        // Any pending callback is unregistered through unregisterLocalReceiver and set to null
        // before the layout is set.
        cancelCallback()
        setContentView(binding.root)
        updateCounter()
        // Submit stays disabled at half opacity until a reason row is tapped.
        binding.btnCommit.setEnabled(false)
        binding.btnCommit.setAlpha(0.5f)
    }

    fun cancelCallback() {
        pendingCallback?.let { unregisterLocalReceiver(it) }
        pendingCallback = null
    }

    fun hideKeyboard() {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        val view = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun updateCounter() {
        // Only shows the count against 100 and does not cut the text. For example, 37 characters
        // show as "37/100".
        val len = binding.etDescription.getText().length
        binding.tvCount.setText(len.toString() + "/100")
    }

}
