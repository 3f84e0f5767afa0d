package com.dm.doodlestorelibrary;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BillingDataSource implements PurchasesUpdatedListener, BillingClientStateListener {
    private static final String TAG = "BillingDataSource";
    private static final int billingReportCode_NotSetup = 10000;
    private static final int billingReportCode_Disconnect = 10001;

    static BillingDataSource instance;

    BillingClient billingClient;
    private final List<String> inAppSkus;
    private final List<String> autoConsumeSkus;
    private final Map<String, SkuDetails> skuDetailsMap = new ConcurrentHashMap<>();
    // Purchases handed on to be consumed, by purchase token.
    private final Map<String, Purchase> purchasesToConsume = new ConcurrentHashMap<>();
    private volatile boolean billingSetupComplete = false;
    private volatile int billingReportCode = billingReportCode_NotSetup;

    private OnIabPurchaseFinishedListener onIabPurchaseFinishedListener;
    private OnConsumeStartListener onConsumeStartListener;
    private OnConsumeFinishedListener onConsumeFinishedListener;

    public interface OnIabPurchaseFinishedListener {
        public void onIabPurchaseFinished(BillingResult result, List<Purchase> purchase);
    }

    public interface OnConsumeStartListener {
        public void onConsumeStart(Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        public void onConsumeFinished(Purchase purchase);
    }

    public static synchronized BillingDataSource getInstance(Application application, String[] inAppSkus,
                                                             String[] subscriptionSkus, String[] autoConsumeSkus,
                                                             String base64EncodedPublicKey) {
        if (instance == null) {
            instance = new BillingDataSource(application, inAppSkus, autoConsumeSkus);
        }
        return instance;
    }

    private BillingDataSource(Application application, String[] inAppSkus, String[] autoConsumeSkus) {
        this.inAppSkus = Arrays.asList(inAppSkus);
        this.autoConsumeSkus = Arrays.asList(autoConsumeSkus);
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(this);
    }

    public void setListener(OnIabPurchaseFinishedListener onIabPurchaseFinishedListener,
                            OnConsumeStartListener onConsumeStartListener,
                            OnConsumeFinishedListener onConsumeFinishedListener) {
        this.onIabPurchaseFinishedListener = onIabPurchaseFinishedListener;
        this.onConsumeStartListener = onConsumeStartListener;
        this.onConsumeFinishedListener = onConsumeFinishedListener;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int code = billingResult.getResponseCode();
        Log.d(TAG, "onBillingSetupFinished: " + code + " " + billingResult.getDebugMessage());
        if (code != BillingClient.BillingResponseCode.OK) {
            billingReportCode = code;
            return;
        }
        billingSetupComplete = true;
        querySkuDetails();
        refreshPurchases();
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
        billingSetupComplete = false;
        billingReportCode = billingReportCode_Disconnect;
    }

    public boolean IsBillingSetupComplete() {
        return billingSetupComplete;
    }

    public int BillingReportCode() {
        return billingReportCode;
    }

    private void querySkuDetails() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(inAppSkus)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
                Log.e(TAG, "querySkuDetails: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                return;
            }
            for (SkuDetails skuDetails : skuDetailsList) {
                skuDetailsMap.put(skuDetails.getSku(), skuDetails);
            }
        });
    }

    private void refreshPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                processPurchaseList(purchases);
            }
        });
    }

    public boolean hasSkuDetails(String sku) {
        return skuDetailsMap.containsKey(sku);
    }

    public String getSkuPrice(String sku) {
        SkuDetails skuDetails = skuDetailsMap.get(sku);
        return skuDetails == null ? "" : skuDetails.getPrice();
    }

    public boolean canPurchase(String sku) {
        for (Purchase purchase : purchasesToConsume.values()) {
            if (purchase.getSkus().contains(sku)) return false;
        }
        return true;
    }

    public void launchBillingFlow(Activity activity, String sku, String obfuscatedAccountId, String obfuscatedProfileId) {
        SkuDetails skuDetails = skuDetailsMap.get(sku);
        if (skuDetails == null) {
            Log.e(TAG, "No SkuDetails for " + sku);
            return;
        }
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
        if (!TextUtils.isEmpty(obfuscatedAccountId)) builder.setObfuscatedAccountId(obfuscatedAccountId);
        if (!TextUtils.isEmpty(obfuscatedProfileId)) builder.setObfuscatedProfileId(obfuscatedProfileId);
        billingClient.launchBillingFlow(activity, builder.build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.d(TAG, "onPurchasesUpdated: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchaseList(purchases);
        }
        if (onIabPurchaseFinishedListener != null) {
            onIabPurchaseFinishedListener.onIabPurchaseFinished(billingResult, purchases);
        }
    }

    // Hands each paid purchase of an auto-consume sku, once, to the consume-start listener.
    private void processPurchaseList(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            boolean autoConsume = false;
            for (String sku : purchase.getSkus()) {
                autoConsume |= autoConsumeSkus.contains(sku);
            }
            if (!autoConsume || purchasesToConsume.put(purchase.getPurchaseToken(), purchase) != null) continue;
            if (onConsumeStartListener != null) {
                onConsumeStartListener.onConsumeStart(purchase);
            }
        }
    }

    public void doConsumePurchase(Purchase purchase) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(params, (billingResult, purchaseToken) -> {
            // A purchase that failed to consume is still held by the store and comes back with the next reload.
            purchasesToConsume.remove(purchase.getPurchaseToken());
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "consume failed: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                return;
            }
            if (onConsumeFinishedListener != null) {
                onConsumeFinishedListener.onConsumeFinished(purchase);
            }
        });
    }

    public void resume() {
        if (billingSetupComplete) {
            refreshPurchases();
        }
    }

    public void destory() {
        billingClient.endConnection();
        instance = null;
    }
}
