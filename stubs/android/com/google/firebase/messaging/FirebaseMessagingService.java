// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service the push service
// delivers messages to. Each start Intent carries one message in its extras (see RemoteMessage
// for the keys); the message is handed to onMessageReceived on the main thread and the service
// then stops itself for that start.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Runs on the main thread here; the real service calls this on a background thread.
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called for each delivered message. Does nothing unless overridden.
     */
    public void onMessageReceived(RemoteMessage message) {
    }
}
