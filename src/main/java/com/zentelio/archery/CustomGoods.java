/*
 * A purchasable item for the store library that holds a sku, an increment and an ad-free flag. On
 * a successful purchase it passes its flag to the activity's setAdsFree and sends
 * "OnPurchaseSuccess" with the sku to the Unity object named by MainActivity.UnityPlatformObjName.
 */
package com.zentelio.archery;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.dm.doodlestorelibrary.Goods;
import com.unity3d.player.UnityPlayer;

public class CustomGoods extends Goods {
	private boolean adFree = false;
	private Activity mainActivity;
	private int increment;

	/**
	 * The activity must be a MainActivity at run time, because onPurchaseSuccess casts it.
	 */
	public CustomGoods(Activity mainActivity, String sku, int increment,
			boolean adFree) {
		super(sku);
		this.mainActivity = mainActivity;
		this.increment = increment;
		this.adFree = adFree;
	}

	/**
	 * 物品购买成功后将被调用
	 * 
	 * @param purchase
	 *            Purchase对象
	 */
	@Override
	public final void onPurchaseSuccess(Purchase purchase) {
		((MainActivity) mainActivity).setAdsFree(adFree);
		UnityPlayer.UnitySendMessage(MainActivity.UnityPlatformObjName,"OnPurchaseSuccess", sku);
	}
}
