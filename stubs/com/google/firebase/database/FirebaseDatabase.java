package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

/**
 * Small replacement for the Firebase Realtime Database client (the service can't be had here):
 * it reads nodes over the database's REST form, {url}/{path}.json.
 */
public class FirebaseDatabase {
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url.endsWith("/") ? url : url + "/";
    }

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase(FirebaseApp.getInstance().getDatabaseUrl());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(url + path + ".json");
    }
}
