package com.google.firebase.crash;

/**
 * Stand-in for Firebase Crash's FirebaseCrash (firebase-crash is not served). It reports nothing
 * and keeps neither constructor argument.
 */
public class FirebaseCrash {
    public FirebaseCrash(Object firebaseApp, Object subscriber) {
    }
}
