/*
 * Shared Robolectric setup for the app's tests. Before each test it creates the manifest's content
 * providers. Its helpers open MainActivity on a tab, find a tab's fragment view or a list row, and
 * drive the main looper either by clock time or until a condition holds. After each test it closes
 * any bus server the test started, ends the socket session, and clears the static singletons and
 * Glide, so the next test's application builds them again.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallatra.ubbus.common.ADScenario;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.db.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import busserver.BusServer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs each test under Robolectric, which creates the manifest's application but not its content
 * providers: those are created here first, as a phone does at the process start. After each test
 * it forgets the singletons the app keeps in statics (the sandbox and its statics outlive one
 * test), so that the next test's application starts them afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Data files read by the servers, resolved against the test working directory; AdBannerTest
     * also looks for the ad files beside BUS_DATA.
     */
    public static final File BUS_DATA = new File("stubs/server/busserver/bus-data.txt");
    public static final File APP_VERSION = new File("stubs/server/appserver/app_version.json");
    public static final int BUS_PORT = 63002;
    public static final int APP_PORT = 80;
    public static final int APP_TLS_PORT = 443;

    @Before
    public void createProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // Each provider is built from its class name and authority as listed in the package info.
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** The stand-in bus server, when a test started it; closed after the test. */
    protected BusServer mBusServer;

    protected void startBusServer() throws Exception {
        // Kept in a field so resetApp can close it even when the test fails.
        mBusServer = BusServer.start(BUS_PORT, BUS_DATA);
    }

    /** MainActivity opened on a tab, as the menu opens it. */
    public static MainActivity openTab(int tab) {
        return tabController(tab).get();
    }

    /** The same, with its controller, for a test that takes the activity on through its life. */
    public static ActivityController<MainActivity> tabController(int tab) {
        // TAB_NUM selects the tab MainActivity opens on; setup() runs the activity through create,
        // start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("TAB_NUM", tab);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    public static View tabView(MainActivity activity, int tab) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds the tab's page fragment without going through the adapter.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
    }

    /** A list's row, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // Scrolled and idled for 100 ms so the RecyclerView lays out and binds the row; a position
        // that is still not laid out makes the holder lookup return null.
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @After
    public void resetApp() throws Exception {
        // A test that never started a server leaves this null.
        if (mBusServer != null) {
            mBusServer.close();
        }
        AppManager appManager = (AppManager) getStatic(AppManager.class, "mInstance");
        if (appManager != null) {
            // closes the socket thread's session; the thread then idles
            appManager.setSessionStatus(AppManager.SessionStatus.SESSION_DISABLE);
        }
        // Cleared only after the session is disabled, because once the static is null the old
        // instance can no longer be reached.
        setStatic(AppManager.class, "mInstance", null);
        setStatic(ADScenario.class, "mInstance", null);
        DBHelper dbHelper = (DBHelper) getStatic(DBHelper.class, "dbHelper");
        if (dbHelper != null) {
            // The helper is closed before both statics are dropped, so the next getInstance opens
            // the database file anew.
            dbHelper.close();
        }
        setStatic(DBHelper.class, "dbHelper", null);
        setStatic(DBHelper.class, "db", null);
        // Glide keeps its own singleton, torn down for the same reason.
        Glide.tearDown();
    }

    /** Runs the main looper (and lets other threads work) until done holds, or fails. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds with a 10 ms sleep each, so at least about 15 s of real time before
        // failing. idle() runs only what is already due and does not move the clock.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more so the last round decides; a condition that never holds fails with
        // this message instead of hanging.
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /**
     * Runs the main looper until the app's socket thread has handed AppManager its handler, as it
     * has long before a user opens a detail screen on a phone (requests sent before are dropped).
     */
    public static void idleUntilSocketThreadReady() throws Exception {
        // The private field is read by reflection, and the condition calls
        // AppManager.getInstance() each round.
        Field field = AppManager.class.getDeclaredField("mSockHandler");
        field.setAccessible(true);
        idleUntil(() -> {
            try {
                return field.get(AppManager.getInstance()) != null;
            } catch (IllegalAccessException e) {
                // Rethrown as an error so a reflection failure ends the test instead of counting
                // as not done.
                throw new AssertionError(e);
            }
        });
    }

    /** Moves the clock on and runs what falls due on the main looper. */
    public static void idleFor(long millis) {
        // Unlike idleUntil, no real time passes, so work on other threads is not waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the shown TextViews (buttons too) under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view is skipped together with its whole subtree, so texts inside a gone
        // container never appear.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; the walk is depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    static Object getStatic(Class<?> cls, String name) throws Exception {
        // getDeclaredField finds private statics only on the class itself, not on its
        // superclasses, and setAccessible lets them be read and written.
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
