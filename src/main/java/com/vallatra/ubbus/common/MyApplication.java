/*
 * Application subclass that, at process start, records whether the package is debuggable, points
 * the ad file directory at a folder under the app's files dir, and loads the device id, locale,
 * swipe value and ad list from private SharedPreferences into the AppManager and ADScenario
 * singletons. setSharedPreferencesData writes one of those groups back, chosen by an integer key.
 * A lifecycle callback counts started activities to track foreground, background and
 * returned-to-foreground status, and passes the status to AppManager on every activity start and
 * stop.
 */
package com.vallatra.ubbus.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MyApplication extends Application {
    private static final String PREF_NAME = "com.vallatra.ubbus";
    private static final String PROPERTY_DEVICEID = "device_id";
    private static final String PROPERTY_LANGUAGE = "language";
    private static final String PROPERTY_SWIPED = "sw_swiped";
    private static final String PROPERTY_AD_VER = "ad_ver";
    private static final String PROPERTY_AD_COUNT = "ad_count";
    /**
     * Per-item keys get the item index appended, so item 2's URL is stored under ad_file_url_2;
     * ad_count tells how many indices are valid.
     */
    private static final String PROPERTY_AD_FILE_NAME = "ad_file_name_";
    private static final String PROPERTY_AD_FILE_SIZE = "ad_file_size_";
    private static final String PROPERTY_AD_FILE_TIME = "ad_file_time_";
    private static final String PROPERTY_AD_FILE_URL = "ad_file_url_";

    /**
     * Static so isMDebug can be read without the Application instance; it stays false until
     * onCreate runs.
     */
    private static boolean mDebug = false;

    public enum AppStatus {
        BACKGROUND,           // app is background
        RETURNED_TO_FOREGROUND,       // app returned to foreground(or first launch)
        FOREGROUND                   // app is foreground
    }

    /**
     * Starts as FOREGROUND; the first activity start changes it to RETURNED_TO_FOREGROUND, so
     * isReturnedForground is also true on first launch.
     */
    private AppStatus mAppStatus = AppStatus.FOREGROUND;

    @Override
    public void onCreate() {
        super.onCreate();
        mDebug = isDebuggable(this);
        // Ad files go into a SCENARIO folder inside the app's private files directory; the path
        // already ends with a slash, so file names can be appended directly.
        AppManager.getInstance().setMADFileDir(this.getApplicationContext().getFilesDir().getAbsolutePath() + "/SCENARIO/");
        // Application.onCreate runs before any activity is created, so the singletons hold the
        // saved values before the first screen reads them.
        getSharedPreferencesData();
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
    }

    /**
     * Reads FLAG_DEBUGGABLE from the installed package's ApplicationInfo; if the package lookup
     * fails, the result is false.
     */
    private boolean isDebuggable(Context context)
    {
        PackageManager pm = context.getPackageManager();
        boolean debuggable = false;
        try
        {
            ApplicationInfo appinfo = pm.getApplicationInfo(context.getPackageName(), 0);
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        catch(PackageManager.NameNotFoundException e)
        {
            /* disregard, assume we are not debuggable */
        }
        return debuggable;
    }

    private void getSharedPreferencesData() {
        SharedPreferences preferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        AppManager appManager = AppManager.getInstance();
        // Missing keys fall back to defaults: an empty device id and swipe value, and the marker
        // init for the locale, which the end of this method replaces.
        appManager.setMDeviceID(preferences.getString(PROPERTY_DEVICEID, ""));
        DLog.d("DEVICEID " + appManager.getDeviceID());
        appManager.setLocaleInit(preferences.getString(PROPERTY_LANGUAGE, "init"));
        DLog.d("LOCALE " + appManager.getMLocale());
        appManager.setSwiped(preferences.getString(PROPERTY_SWIPED, ""));
        DLog.d("SWIPED " + appManager.getMSwiped());
        ADScenario adScenario = ADScenario.getInstance();
        adScenario.initVer(preferences.getInt(PROPERTY_AD_VER, 0));
        DLog.d("AD Version " + adScenario.getMVersion());
        int iCount = preferences.getInt(PROPERTY_AD_COUNT, 0);
        int I;
        // Randomly choose whether the stored ad items are loaded in forward or reverse order
        double dValue = Math.random();
        // The integer part of iCount × dValue lies in 0..iCount−1, and its parity picks the order,
        // so the split is not always even. With 1 item the forward loop is always taken. With 3
        // items, the values 0, 1 and 2 give forward, reverse and forward, so forward is chosen 2
        // times in 3.
        I = (int)(0 + iCount * dValue) % 2;
        DLog.d("ADScenario Item get I : " + I);
        if (I == 0) {
            for (int i =0; i < iCount; i++) {
                ADItemVO adItemVO = new ADItemVO();
                adItemVO.setMFileName(preferences.getString(PROPERTY_AD_FILE_NAME + i, ""));
                adItemVO.setMFileSize(preferences.getInt(PROPERTY_AD_FILE_SIZE + i, 0));
                adItemVO.setMDisplayTime(preferences.getInt(PROPERTY_AD_FILE_TIME + i, 0));
                adItemVO.setMURL(preferences.getString(PROPERTY_AD_FILE_URL + i, ""));
                // Items are passed to ADScenario in loop order, so the reverse branch hands over
                // the highest index first.
                adScenario.setADItem(adItemVO);
                DLog.d("ADScenario Item get " + adItemVO);
            }
        } else {
            for (int i = ((iCount - 1)); i >= 0; i--) {
                ADItemVO adItemVO = new ADItemVO();
                adItemVO.setMFileName(preferences.getString(PROPERTY_AD_FILE_NAME + i, ""));
                adItemVO.setMFileSize(preferences.getInt(PROPERTY_AD_FILE_SIZE + i, 0));
                adItemVO.setMDisplayTime(preferences.getInt(PROPERTY_AD_FILE_TIME + i, 0));
                adItemVO.setMURL(preferences.getString(PROPERTY_AD_FILE_URL + i, ""));
                adScenario.setADItem(adItemVO);
                DLog.d("ADScenario Item get " + adItemVO);
            }
        }
        // set hard coded locale setting..
        if ( appManager.getMLocale().equals("init") ) {
            appManager.setLocale("mn");
            setSharedPreferencesData(2);
        }
    }

    /**
     * The key selects what is saved: 1 the device id, 2 the locale, 3 the ad version, 4 the whole
     * ad list, 5 the swipe value. Any other key commits an empty edit.
     */
    public void setSharedPreferencesData(int key) {
        SharedPreferences preferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (key == 1) {
            editor.putString(PROPERTY_DEVICEID, AppManager.getInstance().getDeviceID());
            DLog.d("SET DEVICEID " + AppManager.getInstance().getDeviceID());
        } else if (key == 2) {
            editor.putString(PROPERTY_LANGUAGE, AppManager.getInstance().getMLocale());
            DLog.d("SET LOCALE " + AppManager.getInstance().getMLocale());
        } else if (key == 3 ) {
            editor.putInt(PROPERTY_AD_VER, ADScenario.getInstance().getMVersion());
            DLog.d("SET AD Version " + ADScenario.getInstance().getMVersion());
        } else if (key == 5 ) {
            editor.putString(PROPERTY_SWIPED, AppManager.getInstance().getMSwiped());
            DLog.d("SET SWIPED " + AppManager.getInstance().getMSwiped());
        } else if (key == 4 ) {
            // Old indexed entries are removed first, using the previously saved count, so a
            // shorter new list leaves no stale entries past its end.
            int iCount = preferences.getInt(PROPERTY_AD_COUNT, 0);
            for (int i =0; i < iCount; i++) {
                editor.remove(PROPERTY_AD_FILE_NAME + i);
                editor.remove(PROPERTY_AD_FILE_SIZE + i);
                editor.remove(PROPERTY_AD_FILE_TIME + i);
                editor.remove(PROPERTY_AD_FILE_URL + i);
            }
            ADScenario adScenario = ADScenario.getInstance();
            iCount = adScenario.getCount();
            editor.putInt(PROPERTY_AD_COUNT, iCount);
            for (int i =0; i < iCount; i++) {
                ADItemVO adItemVO = adScenario.getADItem(i);
                // A null item is skipped, but ad_count still counts its index, so loading it back
                // gives an item with an empty name and URL and a zero size and time.
                if (adItemVO != null) {
                    editor.putString(PROPERTY_AD_FILE_NAME + i, adItemVO.getMFileName());
                    editor.putInt(PROPERTY_AD_FILE_SIZE + i, adItemVO.getMFileSize());
                    editor.putInt(PROPERTY_AD_FILE_TIME + i, adItemVO.getMDisplayTime());
                    editor.putString(PROPERTY_AD_FILE_URL + i, adItemVO.getMURL());
                }
            }
        }
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here.
        editor.commit();
    }

    // Tracks the number of started activities to tell foreground from background.
    public class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStopped(Activity a) {
            // The status becomes BACKGROUND only when the last started activity stops. When one
            // activity replaces another, Android starts the new one before stopping the old one,
            // so running stays above 0 and the status is left as it was.
            if (--running == 0) {
                mAppStatus = AppStatus.BACKGROUND;
            }
            AppManager.getInstance().setSessionStatus(a, mAppStatus);
            DLog.v("onActivityStopped " + mAppStatus + ":" + a.getClass().getName() + ":" + running);
        }

        @Override
        public void onActivityStarted(Activity a) {
            // Example: the first activity starts, running goes from 0 to 1, the status becomes
            // RETURNED_TO_FOREGROUND and AppManager gets the application context. A second
            // activity starts, 1 to 2, and the status becomes FOREGROUND. When the first one then
            // stops, 2 to 1, the status stays FOREGROUND.
            if (++running == 1) {
                mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
                AppManager.getInstance().setContext(a.getApplicationContext());
            } else if (running > 1) {
                mAppStatus = AppStatus.FOREGROUND;
            }
            AppManager.getInstance().setSessionStatus(a, mAppStatus);
            DLog.v("onActivityStarted " + mAppStatus + ":" + a.getClass().getName() + ":" + running);
        }

        @Override
        public void onActivityCreated(Activity a, Bundle b) {
            /* do nothing */
        }

        @Override
        public void onActivityResumed(Activity a) {
            /* do nothing */
        }

        @Override
        public void onActivityPaused(Activity a) {
            /* do nothing */
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle b) {
            /* do nothing */
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            /* do nothing */
        }

        /**
         * Count of activities started but not yet stopped; only the two callbacks above change it,
         * and lifecycle callbacks run on the main thread.
         */
        private int running = 0;
    }

    public boolean isReturnedForground() {
        // Comparing ordinals gives the same result as comparing the enum constants directly.
        return mAppStatus.ordinal() == AppStatus.RETURNED_TO_FOREGROUND.ordinal();
    }

    public static boolean isMDebug() {
        return mDebug;
    }

    public AppStatus getMAppStatus() {
        return mAppStatus;
    }

}
