package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the engine's UnityPlayer, which is not part of this project. It keeps the running
 * activity and logs each message sent to the engine; the engine itself is not rebuilt.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
