package com.zentelio.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.tornelor.fast.activities.ForceManifestOrientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsTheGameAndShowsTheFirstLaunchDialogOnce() {
        ActivityController<ForceManifestOrientation> first = Robolectric.buildActivity(ForceManifestOrientation.class).setup();
        ForceManifestOrientation activity = first.get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertTrue(activity.notchScreenHelper.screenWidth > 0);

        int orientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertEquals(orientation, activity.getRequestedOrientation());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrientationFixActivity.class.getName(), next.getComponent().getClassName());
        OrientationFixActivity fix = Robolectric.buildActivity(OrientationFixActivity.class, next).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, fix.getRequestedOrientation());
        assertFalse(fix.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(fix.isFinishing());

        first.destroy();
        Robolectric.buildActivity(ForceManifestOrientation.class).setup().destroy();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
