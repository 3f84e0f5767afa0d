package com.dm.doodlestorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.tornelor.fast.activities.ForceManifestOrientation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private static final BillingResult OK = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.OK).build();

    private ActivityController<ForceManifestOrientation> controller;
    private ForceManifestOrientation activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(ForceManifestOrientation.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void withoutAStoreBuyingComplainsAndGrantsNothing() {
        activity.Buy("coin_499");

        assertEquals("Not support, sorry! code=3", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.doodleHelper.isAdsFree());
        assertEquals(Collections.emptyList(), engineMessages());
    }

    @Test
    public void aPaidPurchaseIsConsumedAndGranted() throws Exception {
        BillingClient store = playStore();

        assertEquals("$4.99", activity.GetPrice("coin_499"));
        activity.Buy("coin_199");
        verify(store).launchBillingFlow(any(), any());
        BillingDataSource.instance.onPurchasesUpdated(OK, Arrays.asList(purchase("coin_199")));
        assertFalse(activity.doodleHelper.isAdsFree());

        BillingDataSource.instance.onPurchasesUpdated(OK, Arrays.asList(purchase("coin_499")));
        assertTrue(activity.doodleHelper.isAdsFree());
        assertEquals(Arrays.asList("_Platform.OnPurchaseSuccess(coin_199)", "_Platform.OnPurchaseSuccess(coin_499)"),
                engineMessages());
    }

    // The store's part: a connected client that knows two products' prices, holds no purchase
    // and consumes what it is asked to.
    private BillingClient playStore() throws Exception {
        BillingClient store = mock(BillingClient.class);
        List<SkuDetails> details = Arrays.asList(skuDetails("coin_199", "$1.99"), skuDetails("coin_499", "$4.99"));
        doAnswer(call -> {
            ((SkuDetailsResponseListener) call.getArgument(1)).onSkuDetailsResponse(OK, details);
            return null;
        }).when(store).querySkuDetailsAsync(any(), any());
        doAnswer(call -> {
            ((PurchasesResponseListener) call.getArgument(1)).onQueryPurchasesResponse(OK, new ArrayList<>());
            return null;
        }).when(store).queryPurchasesAsync(anyString(), any());
        doAnswer(call -> {
            String token = ((ConsumeParams) call.getArgument(0)).getPurchaseToken();
            ((ConsumeResponseListener) call.getArgument(1)).onConsumeResponse(OK, token);
            return null;
        }).when(store).consumeAsync(any(), any());
        BillingDataSource.instance.billingClient = store;
        BillingDataSource.instance.onBillingSetupFinished(OK);
        return store;
    }

    private static SkuDetails skuDetails(String sku, String price) throws Exception {
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"" + price + "\"}");
    }

    private static Purchase purchase(String sku) throws Exception {
        return new Purchase("{\"orderId\":\"order-" + sku + "\",\"productId\":\"" + sku
                + "\",\"purchaseState\":0,\"purchaseToken\":\"token-" + sku + "\"}", "signature");
    }

    private static List<String> engineMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
