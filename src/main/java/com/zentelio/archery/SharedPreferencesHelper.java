package com.zentelio.archery;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one private preferences file, named by the constructor's key, with string and int getters
 * and setters. Getters return the given default for a missing key. Each setter commits
 * synchronously, so the value is stored before it returns.
 */
public class SharedPreferencesHelper {
    Context mContext;
    SharedPreferences mSp;
    SharedPreferences.Editor mEditor;

    public SharedPreferencesHelper(Context mContext, String key)
    {
        this.mContext = mContext;
        mSp = mContext.getSharedPreferences(key,Context.MODE_PRIVATE);
        // Every put replaces this editor with a fresh one before writing.
        mEditor = mSp.edit();
    }

    public void putValue(String key,String value)
    {
        mEditor = mSp.edit();//获取编辑器
        mEditor.putString(key,value);
        mEditor.commit();
    }

    public String getValue(String key,String default_value){
        return mSp.getString(key,default_value);//通过键值对将数据读取出
    }

    public void putInt(String key,int value)
    {
        mEditor = mSp.edit();//获取编辑器
        mEditor.putInt(key,value);
        mEditor.commit();
    }
    public int getInt(String key,int default_value){
        return mSp.getInt(key,default_value);//通过键值对将数据读取出
    }
}
