package com.google.firebase.database;

/**
 * Small replacement for the Firebase Realtime Database read listener.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
