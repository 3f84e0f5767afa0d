package com.dm.doodlestorelibrary;

import com.android.billingclient.api.Purchase;

public abstract class Goods {
    protected String sku;

    public Goods(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    // Called once a purchase of this goods has been consumed.
    public abstract void onPurchaseSuccess(Purchase purchase);
}
