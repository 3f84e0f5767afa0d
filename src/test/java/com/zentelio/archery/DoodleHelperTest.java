package com.zentelio.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.doodlemobile.platformmini.DGlobalPrefences;
import com.tornelor.fast.activities.ForceManifestOrientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DoodleHelperTest {
    private static final long DAY = 24 * 3600L;

    private MainActivity launch() {
        return Robolectric.buildActivity(ForceManifestOrientation.class).setup().get();
    }

    // Saves a streak that started the given number of days before today with the given count.
    private static void saveStreak(MainActivity activity, long daysAgo, int count) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("adsFree", Context.MODE_PRIVATE);
        prefs.edit().putLong("BonusTime", activity.internalGetServerTime() - daysAgo * DAY).putInt("BonusCount", count).commit();
    }

    @Test
    public void bonusCountIsDueTheDayAfterTheStreakLapsesLaterAndWaitsOnTheSameDay() {
        MainActivity activity = launch();
        saveStreak(activity, 3, 2);
        assertEquals(3, new DoodleHelper(activity).GetBonusCount());
        saveStreak(activity, 7, 6);
        assertEquals(0, new DoodleHelper(activity).GetBonusCount());
        saveStreak(activity, 5, 2);
        assertEquals(0, new DoodleHelper(activity).GetBonusCount());
        saveStreak(activity, 3, 3);
        assertEquals(-1, new DoodleHelper(activity).GetBonusCount());
        saveStreak(activity, 0, 0);
        assertEquals(-1, new DoodleHelper(activity).GetBonusCount());
    }

    @Test
    public void takingTheBonusCountsTheDueDayAndRestartsALapsedStreakFromToday() {
        MainActivity activity = launch();
        saveStreak(activity, 3, 2);
        DoodleHelper helper = new DoodleHelper(activity);
        helper.SetBonusGet();
        helper.SetBonusGet();
        assertEquals(3, new DoodleHelper(activity).GetBonusAlreadyGet());
        assertEquals(-1, new DoodleHelper(activity).GetBonusCount());

        saveStreak(activity, 9, 2);
        new DoodleHelper(activity).SetBonusGet();
        DoodleHelper restarted = new DoodleHelper(activity);
        assertEquals(0, restarted.GetBonusAlreadyGet());
        assertEquals(-1, restarted.GetBonusCount());
    }

    @Test
    public void adsFreeOnceSetSurvivesARestartAndIsNeverCleared() {
        launch().setAdsFree(true);
        MainActivity restarted = launch();
        assertTrue(restarted.doodleHelper.isAdsFree());
        restarted.setAdsFree(false);
        assertTrue(restarted.doodleHelper.isAdsFree());
        assertTrue(new DoodleHelper(restarted).isAdsFree());
    }

    @Test
    public void timeZoneIsTheRawOffsetInWholeHoursSecondsAndMilliseconds() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        try {
            assertEquals(5, DoodleHelper.GetTimeZone());
            assertEquals(19800, DoodleHelper.GetTimeZoneOffsetSecond());
            assertEquals(19800000, DoodleHelper.GetTimeZoneOffsetMills());
            assertEquals(5, DGlobalPrefences.GetTimeZone());
            assertEquals(19800, DGlobalPrefences.GetTimeZoneOffsetSecond());
            assertEquals(19800000, DGlobalPrefences.GetTimeZoneOffsetMills());
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
