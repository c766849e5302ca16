/*
 * Keeps one shared wake lock that turns the screen on briefly. acquireWakeLock stores a new lock
 * in the static field on each call, and releaseWakeLock frees it only while it is still held.
 */
package com.vallatra.ubbus;

import android.content.Context;
import android.os.PowerManager;

public class PushUtils {

    private static PowerManager.WakeLock mWakeLock;

    public static void acquireWakeLock(Context context) {

        PowerManager pMgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);

        // 3초 뒤 자동 해제되는 화면 켜짐 잠금
        mWakeLock = pMgr.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "My:Tag");
        // Replacing the field on each call leaves any earlier lock to expire on its own timeout.
        mWakeLock.acquire(3000L);

    }

    public static void releaseWakeLock() {

        // a lock its 3 s timeout has already released must not be released again
        if(mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }

    }

}
