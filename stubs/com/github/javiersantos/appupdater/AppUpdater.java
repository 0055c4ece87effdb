package com.github.javiersantos.appupdater;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app-store update checker: there is no store here, so no update is found.
 */
public class AppUpdater {
    public AppUpdater(Context context) {
    }

    public void start() {
        Log.i("AppUpdater", "No update available");
    }
}
