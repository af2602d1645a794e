package com.quadevik.player.app.act.subs

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.billing.AppSubInfo
import app.billing.BillingHelper
import app.billing.ProductPriceInfo
import app.common.IntentUtils
import com.facebook.appevents.u30ac_2
import com.quadevik.player.R
import com.quadevik.player.app.base.EmptyMvpActivity
import search.result.SearchResultHandler

/**
 * The subscription page: the weekly, yearly and lifetime plans Play Billing offers, one selected
 * (the yearly one at first), continue to buy it, and the terms and privacy links. Opened with
 * [SubsOpenParams] under "key_data".
 */
class LpSubsManagerActivity : EmptyMvpActivity() {

    companion object {
        /** The plan selected when the page opens: 0 weekly, 1 yearly, 2 lifetime. */
        @JvmField
        val initialPlanIndex: Int = 1
    }

    val params: SubsOpenParams by lazy {
        intent.getSerializableExtra("key_data") as SubsOpenParams? ?: SubsOpenParams("", "", true)
    }

    private val planViews: Array<FrameLayout> by lazy {
        arrayOf(findViewById(R.id.layoutPlanWeekly), findViewById(R.id.layoutPlanYearly), findViewById(R.id.layoutPlanLifetime))
    }

    var selectedIndex = initialPlanIndex

    override fun initParams() {
        setContentView(R.layout.activity_subs_manager)
        // The plans come from the billing client; a page opened before they arrived asks again.
        if (BillingHelper.pendingProducts.size < 3) {
            BillingHelper.loadProducts()
        }
    }

    override fun initView() {
        findViewById<View>(R.id.ivClose).setOnClickListener { finish() }
        findViewById<View>(R.id.tvTos).setOnClickListener { IntentUtils.openUrl(this, "https://vendor.example/terms/") }
        findViewById<View>(R.id.tvPp).setOnClickListener { IntentUtils.openUrl(this, "https://vendor.example/privacy/") }
        findViewById<View>(R.id.tvContinue).setOnClickListener { buySelected() }
        for (i in planViews.indices) {
            planViews[i].setOnClickListener { selectPlan(i) }
        }
        bindPlans()
        selectPlan(selectedIndex)
        u30ac_2.Å("premium_page_expose", params.source)
    }

    /** Shows each plan's price, with the struck-through reference price under it. */
    fun bindPlans() {
        val products = BillingHelper.pendingProducts
        val priceIds = arrayOf(R.id.tvPriceWeekly, R.id.tvPriceYearly, R.id.tvPriceLifetime)
        val oldIds = arrayOf(R.id.tvOldWeekly, R.id.tvOldYearly, R.id.tvOldLifetime)
        for (i in planViews.indices) {
            val plan = products.getOrNull(i) as ProductPriceInfo?
            findViewById<TextView>(priceIds[i]).text = plan?.getFormattedPrice() ?: ""
            val old = findViewById<TextView>(oldIds[i])
            old.text = plan?.formatPrice ?: ""
            old.paintFlags = old.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        findViewById<View>(R.id.tvUnavailable).visibility = if (products.size < 3) View.VISIBLE else View.GONE
    }

    fun selectPlan(index: Int) {
        selectedIndex = index
        for (i in planViews.indices) {
            planViews[i].isSelected = i == index
        }
    }

    /** Starts the purchase of the selected plan; nothing happens while the plans are not loaded. */
    fun buySelected() {
        val plan = BillingHelper.pendingProducts.getOrNull(selectedIndex) as ProductPriceInfo? ?: return
        val name = when (plan.productId) {
            "iplayer_premium_yearly" -> "yearly"
            "lplayer_premium_permanent" -> "lifetime"
            else -> "weekly"
        }
        val method = if (params.fromUser) "click" else "auto"
        BillingHelper.pendingInfo = AppSubInfo(plan.productId, "page", method, params.source, params.uid)
        u30ac_2.ᾴ("premium_click", SearchResultHandler(name, method, this, params.uid))
        BillingHelper.launchSubscription(this, plan)
    }
}
