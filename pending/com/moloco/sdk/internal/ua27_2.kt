package com.moloco.sdk.internal

/**
 * The purchase-restore check the main screen and the start run against the app's BillingManager
 * (the first argument) when the billing client is ready: a BillingSession whose verified purchase
 * makes the user VIP.
 */
class ua27_2(billing: Any?, acknowledged: Boolean) : BillingSession(billing, acknowledged) {

    /** The BillingManager the check runs against, as the deferred subscription query reads it. */
    val 㣑: Any? get() = billing
}
