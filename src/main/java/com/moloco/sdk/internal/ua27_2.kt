package com.moloco.sdk.internal

import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import functions.EventConsumer

/**
 * The purchase-restore check the main screen and the start run against the app's BillingManager
 * (the first argument) when the billing client is ready: a BillingSession whose verified purchase
 * makes the user VIP.
 */
class ua27_2(billing: Any?, acknowledged: Boolean) : BillingSession(billing, acknowledged), EventConsumer {
    /**
     * As a list's exposure record (a dispatcher's default payload): which rows have been reported
     * visible, each index once; [kind] names the list.
     */
    constructor(kind: Int) : this(null, false) {
        this.kind = kind
    }

    @JvmField
    var kind: Int = 0

    @JvmField
    val exposedRows: MutableSet<Int> = LinkedHashSet()

    /** Row [index] became visible; returns true the first time. */
    fun ች(index: Int): Boolean = exposedRows.add(index)


    /** The BillingManager the check runs against, as the deferred subscription query reads it; as the billing logger's transport holder, its transport. */
    var 㣑: Any? = billing

    /** As the billing logger's transport holder (㣑 the transport): set when the transport could not be set up. */
    @JvmField
    var ழ: Boolean = false

    constructor() : this(null, false)

    /** Sends a billing log event through the transport; nothing is sent once setting it up failed. */
    fun ழ(event: com.google.android.gms.internal.play_billing.zzhe) {
        if (ழ) {
            com.google.android.gms.internal.play_billing.zzb.zzk("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (㣑 as transport.TransportHub.Transport).send(event)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.zzb.zzl("BillingLogger", "logging failed.", e)
        }
    }

    /**
     * As the search page's consumer of the hot search phrases ([billing] the LpCmmSearchActivity,
     * [acknowledged] whether it was opened without a keyword): the phrases fill the rolling hint and
     * the hot list; opened without a keyword, the hot list shows and the hint starts rolling.
     */
    override fun accept(value: Any) {
        val activity = billing as LpCmmSearchActivity
        val phrases = value as List<*>
        val binding = activity.getBinding()
        binding.wheelText.setData(phrases)
        binding.lvKeywords.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, phrases)
        if (acknowledged) {
            binding.layoutHot.isVisible = true
            binding.wheelText.start()
        }
    }
}
