// Stand-in for Firebase's FirebaseApp: holds the application's context for the Firebase Cloud
// Messaging stand-in. FirebaseInitProvider initializes it when the app's process starts.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp sDefault;

    private final Context mApplicationContext;

    private FirebaseApp(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        // Replaces any earlier app; the real call returns the existing default one.
        sDefault = new FirebaseApp(context);
        return sDefault;
    }

    public static FirebaseApp getInstance() {
        if (sDefault == null) {
            throw new IllegalStateException("FirebaseApp is not initialized: the manifest must register com.google.firebase.provider.FirebaseInitProvider");
        }
        return sDefault;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }
}
