/*
 * Forces landscape on a transparent window and finishes itself after 200 ms.
 */
package com.zentelio.archery;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;

public class OrientationFixActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lock to landscape on a transparent window, then close shortly after.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The Handler is tied to the thread running onCreate, so finish runs there after the
        // delay.
        new Handler().postDelayed(this::finish, 200);
    }
}
