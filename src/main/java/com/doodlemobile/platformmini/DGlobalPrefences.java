package com.doodlemobile.platformmini;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.TimeZone;

public class DGlobalPrefences {
    private static final String KEY_ISFIRSTOPEN = "isfirstopen";
    private static final String KEY_USERCOUNTRY = "usercountry";
    private static final String KEY_WRITE_EXTERNAL_STORAGE = "writeexternalstorage";
    private static final String KEY_USERCOUNTRY_CACHE_CONTROL = "usercountrycachecontrol";
    private static final String KEY_USERCOUNTRY_LAST_MODIFIDE = "usercountrylastmodified";

    private static final String KEY_APPVERSIONCODE = "appversioncode";
    private static final String KEY_APPVERSIONNAME = "appversionname";
    private static final String KEY_MOREGAMESCACHETIME = "moregamescachetime";
    private static final String KEY_MOREGAMESSHOULDUPDATE = "moregamesshouldupdate";
    private static final String KEY_MOREGAMESUPDATE = "moregamesupdatetime";
    private static final String KEY_FULLSCREENGAME = "fullscreengame";
    private static final String KEY_CONSUMORDERID = "consumorderid";
    private static final String KEY_LASTSAVED_SERVERTIME = "lastsavedservertime";
    private static final String KEY_LASTSAVED_LOCALTIME = "lastsavedlocaltime";
    private static final String KEY_LASTSAVED_NETWORKAVILABLE = "lastsavednetworkavilable";
    private static final String KEY_LASTSAVED_RUNNINGTIME = "lastsavedrunningtime";

    private static final String BONUS_COUNT = "BonusCount";
    private static final String BONUS_TIME = "BonusTime";

    private static final String FILE_DM_PREFERENCES = ".dmgames_prefs";
    public static final String FVtail = "&referrer=utm_source%3DFV_";
    public static final String FStail = "&referrer=utm_source%3DFS_";

    private static Context mContext = null;
    private static boolean mFirstOpen = true;
    private static Integer mAppVersionCode = -1;
    private static String mAppVersionName = null;
    private static String mConsumOrderId = "";
    private static long mMoreGamesCacheTime = -1;
    private static boolean mIsMoreGamesShouldReload = false;
    private static int mFullScreenShowTimes = 0;
    private static String mMoreGamesUpdateTime = null;
    private static boolean mbWRITE_EXTERNAL_STORAGE = false;

    //服务器时间
    public static long serverTime = 0;

    public DGlobalPrefences(Context context) {
        if (context == null) {
            throw new RuntimeException("SharedPreferences init failed: context can't be null");
        }
        mContext = context;
        if (isFirstOpen()) {
            setIsFirstOpen(false);
        }
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        mFirstOpen = pref.getBoolean(KEY_ISFIRSTOPEN, true);
        mAppVersionCode = pref.getInt(KEY_APPVERSIONCODE, -1);
        mAppVersionName = pref.getString(KEY_APPVERSIONNAME, null);
        mMoreGamesCacheTime = pref.getLong(KEY_MOREGAMESCACHETIME, -1);
        mIsMoreGamesShouldReload = pref.getBoolean(KEY_MOREGAMESSHOULDUPDATE, false);
        mMoreGamesUpdateTime = pref.getString(KEY_MOREGAMESUPDATE, null);

        bonusCount = pref.getInt(BONUS_COUNT, 0);
        bonusTime = pref.getLong(BONUS_TIME, 0);
        serverTime = 0;
    }

    public static void setIsFirstOpen(boolean _mFirstOpen) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        mFirstOpen = _mFirstOpen;
        pref.edit().putBoolean(KEY_ISFIRSTOPEN, mFirstOpen).commit();
    }

    public static boolean isFirstOpen() {
        return mFirstOpen;
    }

    public static int getAppVersionCode() {
        return mAppVersionCode;
    }

    public static void setAppVersionCode(int code) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        mAppVersionCode = code;
        pref.edit().putInt(KEY_APPVERSIONCODE, mAppVersionCode).commit();
    }

    public static String getAppVersionName() {
        return mAppVersionName;
    }

    public static void setAppVersionName(String str) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        mAppVersionName = str;
        pref.edit().putString(KEY_APPVERSIONNAME, mAppVersionName).commit();
    }


    public static long getMoreGamesCacheTime() {
        return mMoreGamesCacheTime;
    }

    public static void setMoreGamesCacheTime(long time) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        mMoreGamesCacheTime = time;
        pref.edit().putLong(KEY_MOREGAMESCACHETIME, mMoreGamesCacheTime).commit();
    }

    public static void setMoreGamesReload(boolean needLoad) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        pref.edit().putBoolean(KEY_MOREGAMESSHOULDUPDATE, needLoad).commit();
        mIsMoreGamesShouldReload = needLoad;
    }

    public static boolean getMoreGamesReload() {
        return mIsMoreGamesShouldReload;
    }

    public static void setMoreGamesUpdateTime(String time) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        mMoreGamesUpdateTime = time;
        pref.edit().putString(KEY_MOREGAMESUPDATE, time).commit();
    }

    public static String getMoreGamesUpdateTime() {
        return mMoreGamesUpdateTime;
    }

    public static void setFullScreenShowTimes(String key, int value) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        pref.edit().putInt(key, value).commit();
    }

    public static int getFullScreenShowTimes(String key) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        mFullScreenShowTimes = pref.getInt(key, 0);
        return mFullScreenShowTimes;
    }

    public static void setConsumOrderId(String key) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        pref.edit().putString(KEY_CONSUMORDERID, key).commit();
    }

    public static String getConsumOrderId() {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        mConsumOrderId = pref.getString(KEY_CONSUMORDERID, null);
        return mConsumOrderId;
    }

    public static void setPermission_WRITE_EXTERNAL_STORAGE(boolean isAllowed) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        pref.edit().putBoolean(KEY_WRITE_EXTERNAL_STORAGE, isAllowed).commit();
    }

    public static boolean getPermission_WRITE_EXTERNAL_STORAGE() {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        mbWRITE_EXTERNAL_STORAGE = pref.getBoolean(KEY_WRITE_EXTERNAL_STORAGE, false);
        return mbWRITE_EXTERNAL_STORAGE;
    }

    public static int GetTimeZone() {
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

    private static final long DAY = 24 * 3600L;
    private static final int HOUR = 3600 * 1000;
    private static int bonusCount = 0;
    private static long bonusTime = 0;

    public static int GetBonusAlreadyGet() {
        return bonusCount;
    }
    
    //返回-1表示时间无效或暂不可领取，0表示连续天数中断，否则返回 (已领天数+1) % 7
    public static int GetBonusDayCount(long time) {
        if (time == -1) {
            return -1; 
        }
        long gap = (time / DAY) - (bonusTime / DAY);
        if (gap > bonusCount + 1) {
            return 0;
        } else if (gap == bonusCount + 1) {
            return (bonusCount + 1) % 7;
        } else {
            return -1;
        }
    }

    public static void SetBonusDay(long time) {
        SharedPreferences pref = mContext.getSharedPreferences(FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
        if (time == -1) {
            return;
        }
        long gap = (time / DAY) - (bonusTime / DAY);
        Log.e("123", "daySpan: " + gap);
        if (gap > bonusCount + 1) {
            bonusCount = 0;
            bonusTime = time;
            pref.edit().putInt(BONUS_COUNT, bonusCount).commit();
            pref.edit().putLong(BONUS_TIME, bonusTime).commit();
        } else if (gap == bonusCount + 1) {
            bonusCount += 1;
            pref.edit().putInt(BONUS_COUNT, bonusCount).commit();
        }
    }
}
