package com.zentelio.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.doodlemobile.platformmini.DGlobalPrefences;
import com.tornelor.fast.activities.ForceManifestOrientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final long DAY = 24 * 3600L;

    @Test
    public void globalPreferencesReadBackAfterANewInstance() {
        Application application = RuntimeEnvironment.getApplication();
        new DGlobalPrefences(application);
        DGlobalPrefences.setAppVersionCode(12);
        DGlobalPrefences.setAppVersionName("1.2");
        DGlobalPrefences.setMoreGamesCacheTime(3600);
        DGlobalPrefences.setMoreGamesReload(true);
        DGlobalPrefences.setMoreGamesUpdateTime("2026-12-18");
        assertEquals("2026-12-18", DGlobalPrefences.getMoreGamesUpdateTime());
        DGlobalPrefences.setFullScreenShowTimes("Interstitial", 3);
        DGlobalPrefences.setConsumOrderId("GPA.1");
        DGlobalPrefences.setPermission_WRITE_EXTERNAL_STORAGE(true);

        new DGlobalPrefences(application);
        assertFalse(DGlobalPrefences.isFirstOpen());
        assertEquals(12, DGlobalPrefences.getAppVersionCode());
        assertEquals("1.2", DGlobalPrefences.getAppVersionName());
        assertEquals(3600, DGlobalPrefences.getMoreGamesCacheTime());
        assertTrue(DGlobalPrefences.getMoreGamesReload());
        assertEquals("2026-12-18", DGlobalPrefences.getMoreGamesUpdateTime());
        assertEquals(3, DGlobalPrefences.getFullScreenShowTimes("Interstitial"));
        assertEquals(0, DGlobalPrefences.getFullScreenShowTimes("Video"));
        assertEquals("GPA.1", DGlobalPrefences.getConsumOrderId());
        assertTrue(DGlobalPrefences.getPermission_WRITE_EXTERNAL_STORAGE());
    }

    @Test
    public void globalBonusDayFollowsTheStreakOnGivenTimes() {
        Application application = RuntimeEnvironment.getApplication();
        new DGlobalPrefences(application);
        assertEquals(-1, DGlobalPrefences.GetBonusDayCount(-1));
        assertEquals(0, DGlobalPrefences.GetBonusDayCount(100 * DAY));
        DGlobalPrefences.SetBonusDay(100 * DAY);
        assertEquals(-1, DGlobalPrefences.GetBonusDayCount(100 * DAY + 3600));
        assertEquals(1, DGlobalPrefences.GetBonusDayCount(101 * DAY));
        DGlobalPrefences.SetBonusDay(101 * DAY + 5);
        DGlobalPrefences.SetBonusDay(101 * DAY + 6);

        new DGlobalPrefences(application);
        assertEquals(1, DGlobalPrefences.GetBonusAlreadyGet());
        assertEquals(2, DGlobalPrefences.GetBonusDayCount(102 * DAY));
        assertEquals(0, DGlobalPrefences.GetBonusDayCount(103 * DAY));
        DGlobalPrefences.SetBonusDay(103 * DAY);
        assertEquals(0, DGlobalPrefences.GetBonusAlreadyGet());
        assertEquals(1, DGlobalPrefences.GetBonusDayCount(104 * DAY));
    }

    @Test
    public void gamePreferencesAndSharedPreferencesHelperReadBackAfterANewInstance() {
        MainActivity activity = Robolectric.buildActivity(ForceManifestOrientation.class).setup().get();
        GamePreferences.onCreate(activity);
        GamePreferences.getInstance().setAdsFree(true);
        GamePreferences.onCreate(activity);
        assertTrue(GamePreferences.getInstance().isAdsFree());

        new SharedPreferencesHelper(activity, "scores").putValue("name", "Robin");
        new SharedPreferencesHelper(activity, "scores").putInt("best", 42);
        SharedPreferencesHelper helper = new SharedPreferencesHelper(activity, "scores");
        assertEquals("Robin", helper.getValue("name", ""));
        assertEquals(42, helper.getInt("best", 0));
        assertEquals("none", helper.getValue("missing", "none"));
    }
}
