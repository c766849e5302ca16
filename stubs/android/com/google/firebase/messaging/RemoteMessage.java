// Stand-in for Firebase Cloud Messaging's RemoteMessage: one push message. It is built from a
// Bundle; the notification's title and body are the Bundle's strings "notification.title" and
// "notification.body", and a message with neither has no notification.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private static final String KEY_TITLE = "notification.title";
    private static final String KEY_BODY = "notification.body";

    private final Notification mNotification;

    public RemoteMessage(Bundle bundle) {
        String title = bundle.getString(KEY_TITLE);
        String body = bundle.getString(KEY_BODY);
        if (title == null && body == null) {
            mNotification = null;
        } else {
            mNotification = new Notification(title, body);
        }
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        private Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
