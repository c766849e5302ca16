// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: gives the app's push token and
// subscribes it to topics. The token is made once (a random UUID) and kept for the app's
// installation; the subscribed topics are kept beside it. Both live in the app's SharedPreferences
// file "com.google.firebase.messaging", under "token" (a string) and "topics" (a string set).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static final String PREFERENCES_NAME = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";

    private static final FirebaseMessaging sInstance = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        // fails here, not later, when the init provider has not run
        FirebaseApp.getInstance();
        return sInstance;
    }

    public Task<String> getToken() {
        SharedPreferences preferences = getPreferences();
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        // Returns a task that is already complete; the real token task completes asynchronously.
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        SharedPreferences preferences = getPreferences();
        // the set handed out by SharedPreferences must not be changed in place
        Set<String> topics = new HashSet<>(preferences.getStringSet(KEY_TOPICS, new HashSet<String>()));
        // Any topic name is stored; the real call rejects names outside the allowed topic pattern.
        topics.add(topic);
        preferences.edit().putStringSet(KEY_TOPICS, topics).apply();
        return Tasks.forResult(null);
    }

    private SharedPreferences getPreferences() {
        return FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
