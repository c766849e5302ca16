/*
 * Turns each incoming push message into a short screen wake and, when the message carries a
 * notification part, a system notification. Tapping that notification opens MainActivity on tab 4
 * with the message title and body as extras. Messages without a notification part only wake the
 * screen.
 */
package com.vallatra.ubbus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFireBaseMessagingService";

    private static PowerManager.WakeLock mWakeLock;

    //FCM으로 부터 메세지를 받으면 호출되는 함수
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Taken for every message, with or without a notification part; the lock ends on its own 3
        // second timeout.
        PushUtils.acquireWakeLock(this);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        intent.putExtra("TAB_NUM", 4);

        if (remoteMessage.getNotification() != null) {

            // Notification 정보가 있는 형태로 메세지를 보낸 경우 RemoteMessage.getNotification()를 정상적으로 return한다.
            Log.d("FCM Log", "알림 메시지 : 전 :" + remoteMessage.getNotification().getBody());

            String messageBody = remoteMessage.getNotification().getBody();
            String messageTitle = remoteMessage.getNotification().getTitle();
            Log.d("FCM Log", "알림 메시지 : 후 :" + messageTitle);
            Log.d("FCM Log", "알림 메시지 : 후 :" + messageBody);

            intent.putExtra("title", messageTitle);
            intent.putExtra("body", messageBody);
            // With CLEAR_TOP an existing MainActivity in the task is brought forward and the
            // activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent whose extras are replaced by the latest message. An explicit
            // mutability flag such as FLAG_IMMUTABLE is required when targeting Android 12 and
            // above.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "Channel ID")
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle(messageTitle)
                            .setContentText(messageBody)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Must equal the id given to the builder above; creating a channel whose id already
            // exists does not add a second channel.
            String channelId = "Channel ID";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Channel Name",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);

            // Fixed id 0, so each new message replaces the previous notification instead of adding
            // another.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
