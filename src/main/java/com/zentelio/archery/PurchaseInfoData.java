package com.zentelio.archery;

/**
 * Plain holder for one purchase's product id, consumption state, server type and purchase type.
 */
public class PurchaseInfoData {
    public String productId;
    public String consState;
    public String ServerType;
    public int PurchaseType;
    /**
     * The arguments take the purchase type before the server type, which is not the order of the
     * fields.
     */
    public static PurchaseInfoData GenData(String a_productId, String a_consState, int a_PurchaseType, String a_SeverType) {
        PurchaseInfoData data = new PurchaseInfoData();
        data.productId = a_productId;
        data.consState = a_consState;
        data.ServerType = a_SeverType;
        data.PurchaseType = a_PurchaseType;
        return data;
    }
}
