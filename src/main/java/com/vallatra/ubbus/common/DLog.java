/*
 * Static logging helpers that write under one tag, each message prefixed with the calling file and
 * method by buildLogMsg. Error level is always written; the other levels only when
 * MyApplication.isMDebug() is true.
 */
package com.vallatra.ubbus.common;

import android.util.Log;

public class DLog
{
    static final String TAG = "USCC_Bus_Log";


    /**
     * Log Level Error
     */
    final public static void e(String msg)
    {
        // Errors skip the debug check.
        Log.e(TAG, buildLogMsg(msg));
    }

    /**
     * Log Level Warning
     */
    final public static void w(String msg)
    {
        if (MyApplication.isMDebug()) {
            Log.w(TAG, buildLogMsg(msg));
        }
    }

    /**
     * Log Level Information
     */
    final public static void i(String msg)
    {
        if (MyApplication.isMDebug()) {
            Log.i(TAG, buildLogMsg(msg));
        }
    }

    /**
     * Log Level Debug
     */
    final public static void d(String msg)
    {
        if (MyApplication.isMDebug()) {
            Log.d(TAG, buildLogMsg(msg));
        }
    }

    /**
     * Log Level Verbose
     */
    final public static void v(String msg)
    {
        if (MyApplication.isMDebug()) {
            Log.v(TAG, buildLogMsg(msg));
        }
    }

    final public static void custom(String msg) {
        if (MyApplication.isMDebug()) {
            // Verbose level with a fixed marker on both sides of the message.
            msg = "\uD83D\uDD0D " + buildLogMsg(msg) + " \uD83D\uDD0D";
            Log.v(TAG, msg);
        }
    }


    public static String buildLogMsg(String message)
    {
        // The frame index is counted from the stack-trace call itself, so the result depends on
        // call depth: reached through one DLog level method it names a different frame than when
        // buildLogMsg is called directly.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];

        StringBuilder sb = new StringBuilder();

        sb.append("[");
        // For example, "[AppManager::setContext]text", with ".java" removed from the file name.
        sb.append(ste.getFileName().replace(".java", ""));
        sb.append("::");
        sb.append(ste.getMethodName());
        sb.append("]");
        sb.append(message);

        return sb.toString();
    }
}
