/*
 * Runs one purchase query against the billing client and hands the outcome to a listener, as a
 * Callable whose return statements all return null. Query type 0 pages through owned purchases and
 * answers a PurchasesResponseListener. Any other type pages through purchase history and answers a
 * PurchaseHistoryResponseListener, so the listener passed in must match the type. Both paths
 * request pages with a continuation token and turn each page's parallel data and signature lists
 * into objects. They report failures to the client through 㒡, and they stop at the first failure
 * or when no further token comes back.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.zzcz;
import com.facebook.appevents.u40c6_2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class PurchaseQueryTask implements Callable {

    /**
     * Cast only at delivery to the listener type that matches the query type, so a mismatch fails
     * with ClassCastException after the query has already run.
     */
    public final Object listener;
    public final com.android.billingclient.api.u1ec7_2 client;
    public final String itemType;
    /**
     * 0 selects the owned-purchases query, and every other value selects the history query.
     */
    public final int type;

    /**
     * The parameter named type carries the item type. queryType is the value that selects the
     * branch.
     */
    public PurchaseQueryTask(com.android.billingclient.api.u1ec7_2 billingClient, String type, Object listener, int queryType) {
        this.type = queryType;
        this.itemType = type;
        this.listener = listener;
        this.client = billingClient;
    }

    @Override
    public final Object call() {
        zzcz result;
        String token;
        if (this.type == 0) {
            com.android.billingclient.api.u1ec7_2 c = this.client;
            String t = this.itemType;
            zzb.zzj("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(t)));
            ArrayList<Purchase> list = new ArrayList<>();
            boolean advanced = c.ガ;
            boolean subs = c.㰄;
            com.android.billingclient.api.PendingPurchasesParams pp = c.ࡏ;
            // Throws NullPointerException if ࡏ is null, before any request is made.
            pp.getClass();
            Bundle extras = zzb.zzc(advanced, subs, true, pp.ệ, c.ች);
            // A null token asks for the first page. Later iterations pass the token that the
            // previous page returned. The extras Bundle is built once and reused for every page.
            token = null;
            pages:
            while (true) {
                Bundle bundle;
                try {
                    // The request method, and the leading int it receives, depend on the client's
                    // ガ and 㰄 flags. The zzi form takes no extras.
                    if (c.ガ) {
                        bundle = c.䇩.zzj(c.㰄 ? 19 : 9, c.㛞.getPackageName(), t, token, extras);
                    } else {
                        bundle = c.䇩.zzi(3, c.㛞.getPackageName(), t, token);
                    }
                } catch (Exception e) {
                    // Any exception from the request ends the query with a failure result and no
                    // purchases, even when earlier pages succeeded.
                    com.android.billingclient.api.BillingResult br = com.android.billingclient.api.u41e9_2.㾯;
                    c.㒡(com.android.billingclient.api.zzcb.zza(52, 9, br));
                    zzb.zzl("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                    result = new zzcz(br, null);
                    break;
                }
                u40c6_2 r = com.android.billingclient.api.u1ca0_2.ệ(bundle, "getPurchase()");
                com.android.billingclient.api.BillingResult br = (com.android.billingclient.api.BillingResult) r.㰄;
                // Success is tested by reference, so only the 㵰 instance itself counts. Any other
                // result ends the query after r.㣑 and 9 are passed to 㒡.
                if (br != com.android.billingclient.api.u41e9_2.㵰) {
                    c.㒡(com.android.billingclient.api.zzcb.zza(r.㣑, 9, br));
                    result = new zzcz(br, null);
                    break;
                }
                ArrayList<String> names = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                boolean error = false;
                // The three lists are parallel and are walked by the data list's size, so the
                // signature and name lists need at least as many entries.
                for (int i = 0; i < data.size(); i++) {
                    String jsonData = data.get(i);
                    String signature = signatures.get(i);
                    String sku = (String) names.get(i);
                    zzb.zzj("BillingClient", "Sku is owned: ".concat(String.valueOf(sku)));
                    try {
                        Purchase p = new Purchase(jsonData, signature);
                        // A purchase with an empty or null token is still kept. It only sets
                        // error, which leads to a single report after the page, however many
                        // purchases were affected.
                        if (TextUtils.isEmpty(p.getPurchaseToken())) {
                            zzb.zzk("BillingClient", "BUG: empty/null token!");
                            error = true;
                        }
                        list.add(p);
                    } catch (JSONException e) {
                        // One entry that cannot be decoded aborts the whole query and drops the
                        // purchases already collected. break pages leaves the outer loop, not only
                        // the for loop.
                        zzb.zzl("BillingClient", "Got an exception trying to decode the purchase!", e);
                        BillingResult err = com.android.billingclient.api.u41e9_2.㟟;
                        c.㒡(com.android.billingclient.api.zzcb.zza(51, 9, err));
                        result = new zzcz(err, null);
                        break pages;
                    }
                }
                if (error) {
                    c.㒡(com.android.billingclient.api.zzcb.zza(26, 9, com.android.billingclient.api.u41e9_2.㟟));
                }
                // Purchases accumulate in list across pages. For example, if the first page
                // returns a token and the second returns none, the result is one success that
                // holds the purchases of both pages.
                token = bundle.getString("INAPP_CONTINUATION_TOKEN");
                zzb.zzj("BillingClient", "Continuation token: ".concat(String.valueOf(token)));
                if (TextUtils.isEmpty(token)) {
                    result = new zzcz(com.android.billingclient.api.u41e9_2.㵰, list);
                    break;
                }
            }
        } else {
            com.android.billingclient.api.u1ec7_2 c = this.client;
            String t = this.itemType;
            zzb.zzj("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(t)));
            ArrayList<PurchaseHistoryRecord> list = new ArrayList<>();
            boolean advanced = c.ガ;
            boolean subs = c.㰄;
            com.android.billingclient.api.PendingPurchasesParams pp = c.ࡏ;
            pp.getClass();
            Bundle extras = zzb.zzc(advanced, subs, true, pp.ệ, c.ች);
            token = null;
            // The outcome is held in first, a BillingResult, and second, the record list or null.
            // Both are read back by cast before delivery.
            AdConfig2 history;
            while (true) {
                // Checked on every iteration. When c.㾯 is false, the result is ὀ with no records,
                // and no request is made.
                if (!c.㾯) {
                    zzb.zzk("BillingClient", "getPurchaseHistory is not supported on current device");
                    history = new AdConfig2(0, com.android.billingclient.api.u41e9_2.ὀ, null);
                    break;
                }
                Bundle bundle;
                try {
                    // Unlike the owned path, only RemoteException is caught here. Other exceptions
                    // from the request propagate out of call.
                    bundle = c.䇩.zzh(6, c.㛞.getPackageName(), t, token, extras);
                } catch (RemoteException e) {
                    zzb.zzl("BillingClient", "Got exception trying to get purchase history, try to reconnect", e);
                    BillingResult br = com.android.billingclient.api.u41e9_2.㾯;
                    c.㒡(com.android.billingclient.api.zzcb.zza(59, 11, br));
                    history = new AdConfig2(0, br, null);
                    break;
                }
                u40c6_2 r = com.android.billingclient.api.u1ca0_2.ệ(bundle, "getPurchaseHistory()");
                com.android.billingclient.api.BillingResult br = (com.android.billingclient.api.BillingResult) r.㰄;
                // Same reference test and reporting as the owned path, but tagged with 11 instead
                // of 9.
                if (br != com.android.billingclient.api.u41e9_2.㵰) {
                    c.㒡(com.android.billingclient.api.zzcb.zza(r.㣑, 11, br));
                    history = new AdConfig2(0, br, null);
                    break;
                }
                ArrayList<String> names = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                boolean error = false;
                for (int i = 0; i < data.size(); i++) {
                    String jsonData = data.get(i);
                    String signature = signatures.get(i);
                    String sku = (String) names.get(i);
                    zzb.zzj("BillingClient", "Purchase record found for sku : ".concat(String.valueOf(sku)));
                    try {
                        PurchaseHistoryRecord rec = new PurchaseHistoryRecord(jsonData, signature);
                        if (TextUtils.isEmpty(rec.getPurchaseToken())) {
                            zzb.zzk("BillingClient", "BUG: empty/null token!");
                            error = true;
                        }
                        list.add(rec);
                    } catch (JSONException e) {
                        // On a decoding failure this path answers the listener itself and returns
                        // at once, instead of breaking out of the loop as the owned path does.
                        zzb.zzl("BillingClient", "Got an exception trying to decode the purchase!", e);
                        BillingResult err = com.android.billingclient.api.u41e9_2.㟟;
                        c.㒡(com.android.billingclient.api.zzcb.zza(51, 11, err));
                        history = new AdConfig2(0, err, null);
                        BillingResult errResult = (BillingResult) history.first;
                        ArrayList errRecords = (ArrayList) history.second;
                        ((PurchaseHistoryResponseListener) this.listener).onPurchaseHistoryResponse(errResult, errRecords);
                        return null;
                    }
                }
                if (error) {
                    c.㒡(com.android.billingclient.api.zzcb.zza(26, 11, com.android.billingclient.api.u41e9_2.㟟));
                }
                // An empty or missing continuation token ends paging with 㵰 and every record
                // collected across the pages.
                token = bundle.getString("INAPP_CONTINUATION_TOKEN");
                zzb.zzj("BillingClient", "Continuation token: ".concat(String.valueOf(token)));
                if (TextUtils.isEmpty(token)) {
                    history = new AdConfig2(0, com.android.billingclient.api.u41e9_2.㵰, list);
                    break;
                }
            }
            // Every break from the loop ends up here, so the listener gets exactly one callback,
            // whether the query succeeded or failed.
            BillingResult historyResult = (BillingResult) history.first;
            ArrayList records = (ArrayList) history.second;
            ((PurchaseHistoryResponseListener) this.listener).onPurchaseHistoryResponse(historyResult, records);
            return null;
        }
        // Only the owned path reaches this point. When result.zzb() is null, the value from
        // zzai.zzk() is passed as the second argument instead.
        if (result.zzb() != null) {
            ((PurchasesResponseListener) this.listener).onQueryPurchasesResponse(result.zza(), result.zzb());
        } else {
            ((PurchasesResponseListener) this.listener).onQueryPurchasesResponse(result.zza(), zzai.zzk());
        }
        return null;
    }
}
