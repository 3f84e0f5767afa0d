/*
 * Lets the activity's window draw into or stay out of a display cutout on API 28 and newer. It
 * also stores the cutout's safe insets and the screen size in public fields for other code to
 * read. init clears and then fills the insets asynchronously, and it measures the screen size
 * right away. The inset fields read zero until the posted runnable runs. They stay zero below API
 * 28 and when no insets or cutout are reported.
 */
package com.zentelio.archery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.List;

public class NotchScreenHelper {
    Activity activity;
    String TAG = "NotchScreenHelper";

    /**
     * Safe insets in pixels, written only by initSafeArea.
     */
    public int topSafeHeight = 0;
    public int bottomSafeHeight = 0;
    public int leftSafeWidth = 0;
    public int rightSafeWidth = 0;


    /**
     * Stays 0 until initScreenSize has run.
     */
    public int screenWidth;
    public int screenHeight;

    public NotchScreenHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * SHORT_EDGES lets content extend into a cutout on the short screen edges. The layout flags
     * are ORed onto the current ones, so flags set earlier are kept.
     */
    public void enableNotch() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowLayoutHelper.setCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        window.setAttributes(layoutParams);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                decorView.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * NEVER keeps the window out of the cutout area, while the same layout flags as enableNotch
     * are still added.
     */
    public void disableNotch() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowLayoutHelper.setCutoutMode(
                layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
        window.setAttributes(layoutParams);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                decorView.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    public void init(){
        initSafeArea();
        initScreenSize();
    }
    public void initSafeArea() {
        Log.i(TAG, "initTopSafeHeight:");
        // Resetting before the API check clears values from any earlier call, even when nothing is
        // measured afterwards.
        topSafeHeight = 0;
        bottomSafeHeight = 0;
        leftSafeWidth = 0;
        rightSafeWidth = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        final View contentView = this.activity.getWindow().getDecorView();
        // Insets are only available once the view is attached, so read them on the next frame.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                WindowInsets windowInsets = contentView.getRootWindowInsets();
                Log.i(TAG, "1 windowInsets: isnull "+ (windowInsets == null));
                if (windowInsets == null) return;
                DisplayCutout cutout = windowInsets.getDisplayCutout();
                Log.i(TAG, "1 cutout: isnull "+ (cutout == null));
                if (cutout == null) return;
                // Only its size is used, and only for logging.
                List<Rect> list = cutout.getBoundingRects();

                topSafeHeight = cutout.getSafeInsetTop();
                bottomSafeHeight = cutout.getSafeInsetBottom();
                leftSafeWidth = cutout.getSafeInsetLeft();
                rightSafeWidth = cutout.getSafeInsetRight();

                Log.i(TAG, "1 topSafeHeight :"+topSafeHeight + " size= "+list.size());
                Log.i(TAG, "1 bottomSafeHeight :"+bottomSafeHeight + " size= "+list.size());
                Log.i(TAG, "1 leftSafeWidth :"+leftSafeWidth + " size= "+list.size());
                Log.i(TAG, "1 rightSafeWidth :"+rightSafeWidth + " size= "+list.size());

            }
        });
    }

    /**
     * getMetrics can leave out areas taken by system decorations. getRealSize, looked up by
     * reflection, replaces those values with the full display size, and any failure leaves the
     * getMetrics values in place.
     */
    public void initScreenSize() {
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            Point point = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display,
                    point);
            width = point.x;
            height = point.y;
        } catch (Throwable ignored) {
        }
        screenWidth = width;
        screenHeight = height;
    }
}
