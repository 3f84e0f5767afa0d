package com.dm.doodlestorelibrary;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class DoodleStore {
    private static final String TAG = "DoodleStore";
    Activity activity;
    String base64EncodedPublicKey;

    private BillingDataSource billingDataSource;
    private String[] goodsSkus;
    private Goods[] goodsArray;
    static PurchaseFinishedListener purchaseFinishedListener;
    static InAppBillingStartConsumeListener inAppBillingStartConsumeListener;


    public static void setInAppBillingStartConsumeListener(DoodleStore.InAppBillingStartConsumeListener inAppBillingStartConsumeListener) {
        DoodleStore.inAppBillingStartConsumeListener = inAppBillingStartConsumeListener;
    }

    public interface InAppBillingStartConsumeListener {
        public void onInAppBillingStartConsume(Purchase purchase);
    }


    public static void setPurchaseFinishedListener(PurchaseFinishedListener purchaseFinishedListener) {
        DoodleStore.purchaseFinishedListener = purchaseFinishedListener;
    }

    public interface PurchaseFinishedListener {
        public void onPurchaseSuccess();

        public void onPurchaseFail(String msg);
    }

    public DoodleStore(String base64EncodedPublicKey, Goods... goods) {
        this.base64EncodedPublicKey = base64EncodedPublicKey;
        goodsArray = goods.clone();
        goodsSkus = new String[goods.length];
        for (int i = 0; i < goods.length; i++) {
            goodsSkus[i] = goods[i].sku;
        }
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
        Application application = activity.getApplication();
        billingDataSource = BillingDataSource.getInstance(application, goodsSkus, null, goodsSkus, base64EncodedPublicKey);
        billingDataSource.setListener(onIabPurchaseFinishedListener, onConsumeStartListener, onConsumeFinishedListener);
    }

    BillingDataSource.OnIabPurchaseFinishedListener onIabPurchaseFinishedListener = new BillingDataSource.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(BillingResult result, List<Purchase> purchase) {
            if (purchaseFinishedListener != null) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    purchaseFinishedListener.onPurchaseSuccess();
                } else {
                    purchaseFinishedListener.onPurchaseFail(result.getDebugMessage());
                }
            }
        }
    };


    BillingDataSource.OnConsumeStartListener onConsumeStartListener = new BillingDataSource.OnConsumeStartListener() {
        @Override
        public void onConsumeStart(Purchase purchase) {
            if (inAppBillingStartConsumeListener != null) {
                inAppBillingStartConsumeListener.onInAppBillingStartConsume(purchase);
            } else {
                consumePurchase(purchase);
            }
        }
    };


    public void consumePurchase(Purchase purchase) {
        if (billingDataSource == null) return;

        billingDataSource.doConsumePurchase(purchase);
    }

    BillingDataSource.OnConsumeFinishedListener onConsumeFinishedListener = new BillingDataSource.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase) {
            for (Goods goods : goodsArray) {
                if (purchase.getSkus().contains(goods.getSku())) {
                    goods.onPurchaseSuccess(purchase);
                }
            }
        }
    };

    public void buy(Goods goods) {
        buy(goods, "", "");
    }

    public void buy(Goods goods, String extroInfo1, String extroInfo2) {
        if (billingDataSource == null) return;
        int code = getBillingReportCode(goods);
        if (code != 0) {
            complain("Not support, sorry! code=" + code);
            return;
        }
        Log.i(TAG, "start purchase");
        billingDataSource.launchBillingFlow(activity, goods.getSku(), extroInfo1, extroInfo2);
    }

    int SERVICE_TIMEOUT = -3;
    int FEATURE_NOT_SUPPORTED = -2;
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;
    int DEVELOPER_ERROR = 5;
    int ERROR = 6;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
    int billingReportCode_NotSetup = 10000;
    int billingReportCode_Disconnect = 10001;
    int billingReportCode_CanNotPurchase = 10002;
    int billingReportCode_NoSkuDetails = 10003;
    int billingReportCode_Null = 10004;

    public int getBillingReportCode(Goods goods) {
        if (billingDataSource == null) return billingReportCode_Null;
        if (!billingDataSource.IsBillingSetupComplete()) {
            return billingDataSource.BillingReportCode();
        } else if (!billingDataSource.hasSkuDetails(goods.getSku())) {
            return billingReportCode_NoSkuDetails;
        } else if (!billingDataSource.canPurchase(goods.getSku())) {
            return billingReportCode_CanNotPurchase;
        } else return 0;
    }

    public String getPrice(Goods goods) {
        if (billingDataSource == null) return "";
        return billingDataSource.getSkuPrice(goods.getSku());
    }

    public void onResume() {
        if (billingDataSource != null) {
            billingDataSource.resume();
        }
    }

    public void onDestroy() {
        Log.d(TAG, "Destroying DoodleStore");
        if (billingDataSource != null) {
            billingDataSource.destory();
        }
        billingDataSource = null;
    }

    void complain(String message) {
        Log.e(TAG, "****Error: " + message);
        alert(message);
    }

    void alert(String message) {
        try {
            if (activity != null) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
