package com.google.firebase;

import android.content.Context;

/**
 * Small replacement for the Firebase app (the Firebase service can't be had here): it holds the
 * database URL that the app's string resource firebase_database_url names.
 */
public class FirebaseApp {
    private static FirebaseApp instance;
    private final String databaseUrl;

    private FirebaseApp(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    public static FirebaseApp initializeApp(Context context) {
        int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
        instance = new FirebaseApp(context.getString(id));
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized");
        }
        return instance;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }
}
