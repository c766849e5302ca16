/*
 * Checks both ends of push handling under Robolectric. One end is the registration MenuActivity's
 * launch sends to an app server started inside the test; the other is what
 * MyFireBaseMessagingService does with a delivered Intent. Registration is asynchronous, so the
 * test waits until the server has recorded one, then compares it with the token and topics stored
 * in the Firebase messaging SharedPreferences. Messages are plain Intents whose notification.*
 * extras carry title and body. Posted notifications are read through the NotificationManager
 * shadow, and a tap is replayed by sending the content intent.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import appserver.AppServer;

/**
 * Push: the menu registers the Firebase stand-in's token with the app server and subscribes to
 * topic "dnc"; a message delivered to MyFireBaseMessagingService posts a notification that opens
 * MainActivity on the board tab.
 */
public class PushMessageTest extends AppTestBase {

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void deliver(Intent message) {
        // Each call builds and creates a fresh service and hands the message over as the start
        // Intent, so every delivery runs onStartCommand once.
        Robolectric.buildService(MyFireBaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void theMenuRegistersTheTokenWithTheDeviceIdAndSubscribesToDnc() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID gives the registration's device_id a known value to compare.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        // The server is closed in finally so that a failed assertion does not leave its ports
        // bound for later tests.
        AppServer server = AppServer.start(APP_PORT, APP_TLS_PORT, APP_VERSION);
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Robolectric.buildActivity(MenuActivity.class, launch).setup();
            // Waits until at least one registration is recorded; the get(0) below takes the first
            // one.
            idleUntil(() -> !server.getRegistrations().isEmpty());

            SharedPreferences firebase = app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            Map<String, String> registration = server.getRegistrations().get(0);
            assertEquals("https", registration.get("scheme"));
            assertEquals("a1b2c3d4e5f60708", registration.get("device_id"));
            // The expected token is whatever the preferences hold, so this checks that the app
            // sent the token it was given.
            assertEquals(firebase.getString("token", null), registration.get("token_id"));
            assertEquals("2", registration.get("send_type"));
            assertEquals("1", registration.get("os_type"));
            assertTrue(firebase.getStringSet("topics", null).contains("dnc"));
        } finally {
            server.close();
        }
    }

    @Test
    public void aMessagePostsANotificationThatOpensTheBoardTab() throws Exception {
        Intent message = new Intent();
        message.putExtra("notification.title", "Шинэ мэдээ");
        message.putExtra("notification.body", "Чиглэл 22 өөрчлөгдлөө");
        deliver(message);

        // Exactly one notification is posted for one message.
        assertEquals(1, shadowOf(notificationManager()).getAllNotifications().size());
        Notification notification = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals("Channel ID", notification.getChannelId());
        assertEquals("Шинэ мэдээ", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Чиглэл 22 өөрчлөгдлөө", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // a tap
        notification.contentIntent.send();
        // Sending a PendingIntent for an activity records it as the application's next started
        // activity, so its component can be read without a running screen.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        // Only the Intent carried by the notification selects pager item 4; the test adds no extra
        // of its own.
        assertEquals(4, main.viewPager.getCurrentItem());
    }

    @Test
    public void aMessageWithoutNotificationPostsNothing() {
        Intent message = new Intent();
        // Only a data extra is given, with no notification.title or notification.body.
        message.putExtra("data.key", "value");
        deliver(message);

        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }
}
