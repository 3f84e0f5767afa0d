/*
 * Runs in-app billing for coin and gift products and reports rewards to Unity. createBilling
 * builds the IabHelper and its three listeners; once setup succeeds, an inventory query consumes
 * one product the user still owns. callBilling starts a purchase, and each successful purchase is
 * then consumed. The consume listener records the order id in the "purchaseX" preferences, may
 * turn on ads-free mode, and sends the SKU to Unity's "_Platform" object. The activity has to
 * forward its results to handleActivityResult, and callBilling needs createBilling to have run
 * first.
 */
package com.zentelio.archery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.IabResult;
import com.doodlemobile.gamecenter.billing.util.Inventory;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.unity3d.player.UnityPlayer;

import java.util.UUID;

public class PurchaseHelper 
{ 
	//For in-app purchase
	public static final int MSG_COIN_199 = 100001;
	public static final int MSG_COIN_499 = 100002;
	public static final int MSG_COIN_999 = 100003;
	public static final int MSG_COIN_2499 = 100004;
	public static final int MSG_COIN_4999 = 100005;
	public static final int MSG_COIN_9999 = 100006;
	public static final int MSG_Gift1 = 100007;
	public static final int MSG_Gift2 = 100008;
	/**
	 * Each SKU's index is its offset from MSG_COIN_199 in GetMessageId. The consume listener also
	 * uses the index: positions 0 ("coin_199") and 6 ("gift1") are the only ones that don't grant
	 * ads-free.
	 */
	public static String[] coin_ids = new String[] {"coin_199", "coin_499",
			"coin_999", "coin_1999", "coin_4999", "coin_9999", "gift1", "gift2"};
	
	private String base64EncodedPublicKey = "YOUR_APP_KEY";
	
	

	//data members
	private MainActivity activity;
	public PurchaseHelper (MainActivity mainActivity)
	{
		activity = mainActivity;
	}
	/**
	 * Returns MSG_COIN_199 plus the index of the matching SKU. For example, "coin_999" at index 2
	 * gives 100003. A null or unknown id falls back to MSG_COIN_199 (100001).
	 */
	public static int GetMessageId(String id)
	{
		if(id==null) return MSG_COIN_199;
		//find it
		for (int i = 0 ; i < coin_ids.length;i++)
		{
			if(coin_ids[i].equals(id))return MSG_COIN_199 + i;
		}
		return MSG_COIN_199;
	}
	

	/**
	 * Nulls the listeners after disposal, so a late callback can't reuse them. Any exception is
	 * printed and swallowed.
	 */
	public void onDestroy()
	{
		LogUtils.purchase("==purchase helper onDestroy");
		try {
			if (mIabHelper != null) mIabHelper.dispose();
			mIabHelper = null;
			mGotInventoryListener = null;
			mPurchaseFinishedListener = null;
			mConsumeFinishedListener = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private static final int REQUESTCODE = 101;
	/**
	 * Returns false without a helper. Otherwise the helper decides whether the result belonged to
	 * its purchase flow.
	 */
	public boolean handleActivityResult (int requestCode, int resultCode, Intent data)
	{
		LogUtils.purchase("==handle activity result: "+requestCode +"  " +resultCode + "  " + data);
		if (mIabHelper != null)
		{
			return mIabHelper.handleActivityResult(requestCode, resultCode, data);
		}
		return false;
	}
		
	/**
	 * Every call sends a fresh random payload. Any failure is only printed, including a null
	 * helper when createBilling never ran.
	 */
	public void callBilling( String purchaseID)
	{
		try {
			LogUtils.purchase("=== call billing!"+purchaseID);
			mIabHelper.launchPurchaseFlow(activity, purchaseID, REQUESTCODE, mPurchaseFinishedListener,
					"geniusking"+UUID.randomUUID().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    private IabHelper mIabHelper;
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
	private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;
	private IabHelper.QueryInventoryFinishedListener mGotInventoryListener;	
	
	/**
	 * Reports whether an order id was stored by SetOrderIdExist. It yields false when the key is
	 * absent or reading fails.
	 */
	boolean CheckOrderIdExist (String id)
	{
		try {
			SharedPreferences prefs = activity.getSharedPreferences("purchaseX", Context.MODE_PRIVATE);			
			return prefs.getBoolean(id, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Null ids are skipped. commit() writes the flag synchronously before the reward is sent.
	 */
	void SetOrderIdExist(String id)
	{
		if(id==null) return;
		try {
			SharedPreferences prefs = activity.getSharedPreferences("purchaseX", Context.MODE_PRIVATE);			
			prefs.edit().putBoolean(id, true).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The helper is built before the listeners are assigned. The setup callback reads
	 * mGotInventoryListener from the field at the moment it runs.
	 */
	public void createBilling()
	{
		//billing
		try {
			mIabHelper = new IabHelper(activity,
					base64EncodedPublicKey);
		} catch (Exception e1) {
		}
		if (this.mIabHelper != null)
		{
			mIabHelper.enableDebugLogging(true);
			this.mIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				@Override
				public void onIabSetupFinished(IabResult result) {
					LogUtils.purchase("==== on iabsetup finished!");
					// A null setup result is treated as success and still queries the inventory.
					if(result!=null)
					{
						if (!result.isSuccess()) {
							return;
						}
					}
	     				
					mIabHelper.queryInventoryAsync(mGotInventoryListener);
				}
			});
		}
		//config listeners		
		//define event for billing
		mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
			@Override
			public void onIabPurchaseFinished(IabResult result, Purchase info) {
				LogUtils.purchase("=== on purchase finished!"+result);
				// Only an explicit failure returns silently. A null result still goes on to
				// consume.
				if(result!=null)
				{
					if (result.isFailure()) {
						return;
					} 
				}
				
				LogUtils.purchase("=== try to consume the purchase" + info);
				mIabHelper.consumeAsync(info,
						mConsumeFinishedListener);
			}
		};

		mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
			@Override
			public void onConsumeFinished(Purchase info, IabResult result) {
				LogUtils.purchase("=== on consume finished!  " + info + "  " + result);
				if(result==null){
					
					return;
				}
				
				// response 6 for an order not recorded yet still counts as a success
				if (result.isSuccess()
						|| (result.getResponse() == 6 && !CheckOrderIdExist(info.getOrderId()))) {

					Toast.makeText(activity,
							"Purchase successful. Good Luck!",
							Toast.LENGTH_LONG).show();

					try {
						// Storing the order id makes a later response 6 for the same order fall
						// into the error branch instead of granting the reward again.
						SetOrderIdExist(info.getOrderId());
						String id = info.getSku();
						if (id != null) {
							// If the SKU isn't in coin_ids, the toast still shows and the order id
							// is recorded, but Unity gets no message.
							for (int i = 0; i < coin_ids.length; i++) {
								if (id.equals(coin_ids[i])) {
									// send message to unity
									if(i != 0 && i != 6)
									{
										if(activity != null)
										{
											activity.setAdsFree(true);
										}
									}
									UnityPlayer.UnitySendMessage("_Platform", "OnPurchaseSuccess", id);									
									break;
								}

							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}


				} else {

					LogUtils.purchase("=====purchase error:  " + result);

					// This covers every non-success consume except an unrecorded response 6.
					Toast.makeText(activity,
							"Error Purchasing. If money charged, reopen the game.",
							Toast.LENGTH_LONG).show();
				}

			}
		};
		
		mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
			@Override
			public void onQueryInventoryFinished(IabResult result,
					Inventory inventory) {
				LogUtils.purchase("=== on query inventory finished!  " + result +"  " + inventory);
				if(result!=null)
				{
					if (!result.isFailure()) {						
						// The loop stops after the first owned SKU that has a purchase object, so
						// each query consumes at most one product in coin_ids order.
						for (int i = 0; i < coin_ids.length; i++) {
							if (inventory.hasPurchase(coin_ids[i])) {
								Purchase info = inventory.getPurchase(coin_ids[i]);
								if (info != null) {
									LogUtils.purchase("=== try to consume the purchase" + info);
									mIabHelper.consumeAsync(info,
											mConsumeFinishedListener);
									break;
								}

							}
						}
					}
				}
			}
		};
	}

}
