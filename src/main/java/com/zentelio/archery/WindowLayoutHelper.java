package com.zentelio.archery;

import android.view.WindowManager;

/**
 * Sets {@link WindowManager.LayoutParams#layoutInDisplayCutoutMode}, a field
 * available only in API level 28 (Android 9) and newer. Keeping the access in
 * this separate class means the field is only touched when callers have
 * checked the API level.
 */
public final class WindowLayoutHelper {
    /**
     * Call only when SDK_INT is 28 or higher. The change applies once the params are passed to
     * Window.setAttributes.
     */
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams,
                                     int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    private WindowLayoutHelper() {
        // Utility class.
    }
}
