package com.zentelio.archery;

import android.content.Intent;
import android.os.Bundle;

import com.dm.doodlestorelibrary.DoodleStore;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.simple.parser.Cache;

public class MainActivity extends UnityPlayerActivity {
    // The engine's object that receives the platform's messages.
    public static final String UnityPlatformObjName = "_Platform";
    // The store's products; all but coin_199 and gift1 turn ads off.
    private static final String[] coin_ids = new String[] {"coin_199", "coin_499",
            "coin_999", "coin_1999", "coin_4999", "coin_9999", "gift1", "gift2"};
    private static final String base64EncodedPublicKey = "YOUR_APP_KEY";

    public DoodleHelper doodleHelper;
    public NotchScreenHelper notchScreenHelper;
    private DoodleStore doodleStore;
    private CustomGoods[] goods;
    private DialogEditName dialogEditName;
    private DialogSendMessage dialogSendMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doodleHelper = new DoodleHelper(this);
        notchScreenHelper = new NotchScreenHelper(this);
        notchScreenHelper.enableNotch();
        notchScreenHelper.init();

        goods = new CustomGoods[coin_ids.length];
        for (int i = 0; i < coin_ids.length; i++) {
            goods[i] = new CustomGoods(this, coin_ids[i], 0, i != 0 && i != 6);
        }
        doodleStore = new DoodleStore(base64EncodedPublicKey, goods);
        doodleStore.onCreate(this);

        Cache.showFirstLaunchDialog(this);
        startActivity(new Intent(this, OrientationFixActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        doodleStore.onResume();
    }

    @Override
    protected void onDestroy() {
        doodleStore.onDestroy();
        super.onDestroy();
    }

    public void ShowEditNameDialog() {
        runOnUiThread(() -> {
            if (dialogEditName == null) dialogEditName = new DialogEditName(this);
            dialogEditName.show();
        });
    }

    public void ShowSendMessageDialog() {
        runOnUiThread(() -> {
            if (dialogSendMessage == null) dialogSendMessage = new DialogSendMessage(this);
            dialogSendMessage.show();
        });
    }

    public void Buy(String sku) {
        runOnUiThread(() -> {
            CustomGoods item = findGoods(sku);
            if (item != null) doodleStore.buy(item);
        });
    }

    public String GetPrice(String sku) {
        CustomGoods item = findGoods(sku);
        return item == null ? "" : doodleStore.getPrice(item);
    }

    private CustomGoods findGoods(String sku) {
        for (CustomGoods item : goods) {
            if (item.getSku().equals(sku)) return item;
        }
        return null;
    }

    public static void TextUserName(String name) {
        UnityPlayer.UnitySendMessage(UnityPlatformObjName, "TextUserName", name);
    }

    public static void TextMessage(String message) {
        UnityPlayer.UnitySendMessage(UnityPlatformObjName, "TextMessage", message);
    }

    public void setAdsFree(boolean adsFree) {
        doodleHelper.setAdsFree(adsFree);
    }

    // Seconds, -1 when unknown. The game's server is not part of this project: the device clock
    // stands in for its time.
    public long internalGetServerTime() {
        return System.currentTimeMillis() / 1000;
    }
}
