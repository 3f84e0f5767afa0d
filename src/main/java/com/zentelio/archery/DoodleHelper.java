/*
 * Keeps an ads-free flag and a daily bonus streak in the private "adsFree" preferences file,
 * loading both in the constructor and committing each change straight back. GetBonusCount and
 * SetBonusGet share one rule: both divide the activity's server time and the stored bonusTime by
 * DAY, and compare the gap with bonusCount + 1. GetBonusCount only reports the outcome, while
 * SetBonusGet records it, so a caller reads before it claims. The static time-zone helpers are
 * independent and use only the device's raw zone offset.
 */
package com.zentelio.archery;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;

public class DoodleHelper {
    /**
     * Milliseconds in one hour, used to turn the millisecond raw offset into whole hours.
     */
    private static final int HOUR = 1000 * 60 * 60;
    /**
     * Seconds in one day; both server time and bonusTime are divided by it to get comparable day
     * numbers.
     */
    private static final long DAY = 3600 * 24;
    private static final String BONUS_TIME = "BonusTime";
    private static final String BONUS_COUNT = "BonusCount";
    private MainActivity activity;
    private boolean adsFree;
    private SharedPreferences prefs;
    private int bonusCount;
    private long bonusTime;

    public static int GetTimeZone() {
        // Integer division truncates, so a raw offset of 19800000 ms (+5:30) gives 5.
        int time_zone = TimeZone.getDefault().getRawOffset() / HOUR;
        System.out.println("time_zone: " + time_zone + "  Unix TimeStamp: " + System.currentTimeMillis());
        return time_zone;
    }

    public static int GetTimeZoneOffsetSecond() {
        return TimeZone.getDefault().getRawOffset() / 1000;
    }

    public static int GetTimeZoneOffsetMills() {
        return TimeZone.getDefault().getRawOffset();
    }

    /**
     * Missing keys load as false, 0 and 0, so a fresh install starts with no streak.
     */
    public DoodleHelper(MainActivity activity) {
        this.activity = activity;
        prefs =  activity.getSharedPreferences("adsFree",Context.MODE_PRIVATE);
        adsFree = prefs.getBoolean("adsFree", false);

        bonusCount = prefs.getInt(BONUS_COUNT, 0);
        bonusTime = prefs.getLong(BONUS_TIME, 0);

    }

    public int GetBonusAlreadyGet() {
        return bonusCount;
    }

    /**
     * Returns 0 when the streak is broken, the next streak position when exactly one more day has
     * passed, and -1 otherwise or when server time is unavailable. Example: bonusCount 2 with
     * bonusTime on day 100 returns 3 on day 103, 0 on day 105 and -1 on day 102.
     */
    public int GetBonusCount() {
        if(activity == null) {
            return -1;
        }
        long server = activity.internalGetServerTime();
        if(server == -1) {
            return -1;
        }
        long serverday = server / DAY;
        long myday = bonusTime / DAY ;
        long day = serverday - myday;
        if(day > bonusCount + 1) {
            return 0;
        }
        else if(day == bonusCount + 1) {
            // The position wraps after seven claims, so bonusCount 6 on its due day gives 7 % 7 =
            // 0.
            return (bonusCount + 1) % 7;
        }
        return -1;
    }
    public void SetBonusGet() {
        if(activity == null) {
            return ;
        }
        long server = activity.internalGetServerTime();
        if(server == -1) {
            return;
        }
        long serverday = server / DAY;
        long myday = bonusTime / DAY;
        long day = serverday - myday;
        // bonusTime moves only here, so later gaps are counted from the day this streak began.
        if(day > bonusCount + 1) {
            bonusCount = 0;
            bonusTime = server;

            prefs.edit().putInt(BONUS_COUNT, bonusCount).commit();
            prefs.edit().putLong(BONUS_TIME, bonusTime).commit();
        }
        else if(day == bonusCount + 1) {
            // bonusTime stays unchanged, so the next claim is due when the gap reaches the new
            // bonusCount + 1.
            ++bonusCount;
            prefs.edit().putInt(BONUS_COUNT, bonusCount).commit();
        }
    }
    public void setAdsFree(boolean adsfree) {
        if (adsFree != adsfree) {
            // Once true has been stored, this check blocks every later change, including a change
            // back to false.
            if (!prefs.getBoolean("adsFree", false)) {
                adsFree = adsfree;
                prefs.edit().putBoolean("adsFree", adsfree).commit();
            }
        }
    }

    public boolean isAdsFree() {
        return adsFree;
    }

}
