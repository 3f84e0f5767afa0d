/*
 * Static wrappers that log a message at warning level under a "doodle" or "purchase" tag.
 */
package com.zentelio.archery;

import android.util.Log;

public class LogUtils {
    public static void out(String msg)
    {
        Log.w("doodle", msg);
    }
    public static void purchase(String msg)
    {
        Log.w("purchase", msg);
    }
}
