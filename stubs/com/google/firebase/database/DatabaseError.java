package com.google.firebase.database;

/**
 * Small replacement for a Firebase Realtime Database error: why a read failed.
 */
public class DatabaseError {
    final String message;

    DatabaseError(String message) {
        this.message = message;
    }
}
