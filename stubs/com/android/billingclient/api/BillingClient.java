// Stand-in for Google Play Billing (com.android.billingclient:billing) BillingClient: connects; queries answer no purchases and no
// products (unpaid); a purchase flow answers that billing is unavailable. Only a test's own call
// (setTestProducts / setTestPurchases) gives it products or purchases. Callbacks are posted on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {
        }
    }

    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    /** For tests only: the products that later product queries answer with. */
    public static synchronized void setTestProducts(List<ProductDetails> products) {
        testProducts.clear();
        testProducts.addAll(products);
    }

    /** For tests only: the purchases that later purchase queries of that product type answer with. */
    public static synchronized void setTestPurchases(String productType, List<Purchase> purchases) {
        testPurchases.put(productType, new ArrayList<>(purchases));
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract int getConnectionState();

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new Impl(listener);
        }
    }

    private static final class Impl extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private int state = ConnectionState.DISCONNECTED;

        Impl(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }

        private static BillingResult result(int code, String message) {
            return new BillingResult(code, message);
        }

        private BillingResult notReady() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }

        @Override
        public int getConnectionState() {
            return state;
        }

        @Override
        public boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            if (isReady()) {
                main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
                return;
            }
            state = ConnectionState.CONNECTING;
            main.post(() -> {
                state = ConnectionState.CONNECTED;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            });
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (!isReady()) {
                BillingResult r = notReady();
                main.post(() -> listener.onQueryPurchasesResponse(r, new ArrayList<>()));
                return;
            }
            List<Purchase> found = new ArrayList<>();
            synchronized (BillingClient.class) {
                List<Purchase> set = testPurchases.get(params.productType);
                if (set != null) {
                    found.addAll(set);
                }
            }
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            if (!isReady()) {
                BillingResult r = notReady();
                main.post(() -> listener.onProductDetailsResponse(r, new ArrayList<>()));
                return;
            }
            List<ProductDetails> found = new ArrayList<>();
            synchronized (BillingClient.class) {
                for (QueryProductDetailsParams.Product wanted : params.products) {
                    for (ProductDetails d : testProducts) {
                        if (d.getProductId().equals(wanted.productId) && d.getProductType().equals(wanted.productType)) {
                            found.add(d);
                        }
                    }
                }
            }
            main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                return notReady();
            }
            BillingResult r = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device.");
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(r, null));
            return r;
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            BillingResult r = isReady() ? result(BillingResponseCode.OK, "") : notReady();
            main.post(() -> listener.onAcknowledgePurchaseResponse(r));
        }
    }
}
