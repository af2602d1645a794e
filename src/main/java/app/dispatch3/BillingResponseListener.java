/*
 * Adapts a Play Billing purchases query callback into a call on a wa instance. The constructor
 * fixes the target, the ra object and a kind code, and each response is forwarded with the billing
 * result and purchase list to wa.a when kind is 0, otherwise to wa.b.
 */
package app.dispatch3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.ra;
import com.inmobi.media.wa;

import java.util.List;

public final class BillingResponseListener implements PurchasesResponseListener {
    public final ra billing;
    public final int kind;
    public final wa target;

    public BillingResponseListener(wa target, ra billing, int kind) {
        this.kind = kind;
        this.target = target;
        this.billing = billing;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        switch (this.kind) {
            case 0:
                wa.a(this.target, this.billing, billingResult, purchases);
                return;
            default:
                wa.b(this.target, this.billing, billingResult, purchases);
                return;
        }
    }
}
