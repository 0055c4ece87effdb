/*
 * Reads and writes small values in SharedPreferences, and stores LoginResponse.User and SaveAds
 * objects as Gson JSON strings under the fixed keys "user_info" and "save_ads". Every static
 * method first points the shared static preferences field at the default preferences for the
 * context. They therefore use a different file from the one the constructor opens under
 * Const.SHARE_NAME. Each write calls commit, which persists synchronously on the calling thread.
 */
package com.example.apptienghan2.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.apptienghan2.model.LoginResponse;
import com.example.apptienghan2.model.SaveAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SharePreferenceUtils {
    private SharedPreferences.Editor editor;
    /**
     * The static field is shared by all instances and by every static method, and each call
     * overwrites it.
     */
    private static SharedPreferences preferences;


    public SharePreferenceUtils(Context context) {
        // Uses the file named by Const.SHARE_NAME, not the default preferences file that the
        // static methods read and write.
        preferences = context.getSharedPreferences(Const.SHARE_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }



    /**
     * thêm key và value
     */
    public static void insertStringData(Context context, String key, String value) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // commit blocks until the write finishes and returns a success flag, which is ignored
        // here.
        edit.commit();
    }

    public static int getIntData(Context context, String key) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key yields 10, not 0. If the key holds a non-int value, getInt throws
        // ClassCastException.
        return preferences.getInt(key, 10);
    }

    public static void insertIntData(Context context, String key, int value) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static boolean getBooleanData(Context context, String key) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, false);
    }

    public static void insertBooleanData(Context context, String key, boolean value) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static String getStringData(Context context, String key) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key yields an empty string rather than null.
        return preferences.getString(key, "");
    }

    public static void saveUserInfor(Context context, LoginResponse.User object) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("user_info", new Gson().toJson(object));
        edit.commit();
    }

    public static LoginResponse.User getUserInfo(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When nothing has been saved, json is null and Gson.fromJson returns null, so callers
        // receive a null user.
        String json = preferences.getString("user_info", null);
        // The anonymous TypeToken subclass captures the full type so that Gson can rebuild the
        // object.
        Type type = new TypeToken<LoginResponse.User>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static void saveAds(Context context, SaveAds object) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("save_ads", new Gson().toJson(object));
        edit.commit();
    }

    public static SaveAds getNumberAds(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // As with getUserInfo, if "save_ads" has never been written, this method returns null.
        String json = preferences.getString("save_ads", null);
        Type type = new TypeToken<SaveAds>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static void deleteSave(Context context, String key) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        // clear removes every entry in the default preferences regardless of the key argument,
        // including the saved user and ads data.
        edit.clear().commit();
    }

    public static void deleteKeySave(Context context, String key) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        // Only the given key is removed; all other entries stay.
        edit.remove(key).commit();
    }
}
