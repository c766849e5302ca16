/*
 * Drives MainActivity's tab at index 3 under Robolectric and reads everything back as URLs loaded
 * into its WebView. The first load carries the language, each location fix becomes a javascript:
 * call, and each favorites bridge answer is another javascript: call. The tests share no state.
 * The first test grants fine location itself, while the last one relies on it never being granted.
 * Bridge methods are reached by reflection on the object registered as "Favorites", and the
 * favorites table is read directly through DBHelper so that the page's answer and the stored row
 * can be compared.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;

import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.db.DBHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/**
 * The nearby web map (tab 3): the page URL by language, the location fix handed to the
 * page, and the page's "Favorites" JavaScript bridge over the favorites table.
 */
public class NearbyWebMapTest extends AppTestBase {

    /**
     * The lookup starts from the activity passed in, so a call on a newly opened activity reads
     * that activity's page and not an earlier one.
     */
    private static WebView webView(MainActivity activity) {
        return tabView(activity, 3).findViewById(R.id.web_view);
    }

    /**
     * Every load, javascript: URLs included, replaces this value, so only the most recent load can
     * be checked.
     */
    private static String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Calls the page-side bridge method as the page's JavaScript would, then runs what it posts. */
    private static String callBridge(WebView webView, String method, String arg) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("Favorites");
        // getMethod finds only public methods, so each bridge method must be public and take
        // exactly one String, here an id and a name joined by an underscore.
        Method m = bridge.getClass().getMethod(method, String.class);
        // The bridge object's class need not be public for its methods to be reached here;
        // setAccessible lets invoke proceed either way.
        m.setAccessible(true);
        m.invoke(bridge, arg);
        // Without this the URL read next would still be the previous answer.
        idleFor(0);
        return lastUrl(webView);
    }

    @Test
    public void loadsThePageInTheSavedLanguageAndPassesEachFixToIt() throws Exception {
        // This is granted before the activity is built, so the tab can start location updates
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> controller = tabController(3);
        MainActivity activity = controller.get();
        WebView webView = webView(activity);
        assertEquals("http://api.transit.example:80/uscc/ubbus/busmap/busroute_init.do?lang=mn", lastUrl(webView));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(47.9189);
        fix.setLongitude(106.9176);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // This reaches any listener the tab registered on this LocationManager's GPS provider.
        shadowOf(locationManager).simulateLocation(fix);
        idleFor(0);
        // Each coordinate comes back as the same decimal text it was set with, quoted as its own
        // argument.
        assertEquals("javascript:fnSetMyPosition('47.9189','106.9176');", lastUrl(webView));

        // once the screen is closed, its page gets no more fixes
        controller.pause().stop().destroy();
        idleFor(1000);
        Location next = new Location(fix);
        next.setLatitude(47.9200);
        next.setTime(fix.getTime() + 1000);
        // Both clocks move on by one second, so a minimum-interval check would not hold back the
        // second fix. If the URL stays unchanged, that can only be because the listener is gone.
        next.setElapsedRealtimeNanos(fix.getElapsedRealtimeNanos() + 1000000000L);
        shadowOf(locationManager).simulateLocation(next);
        idleFor(0);
        // The URL is still the first fix's call, because an update reaching the destroyed tab
        // would have replaced it.
        assertEquals("javascript:fnSetMyPosition('47.9189','106.9176');", lastUrl(webView));

        // the language the More tab saves picks the English page
        AppManager.getInstance().setLocale("en");
        // A new activity is opened so that its first load comes after the locale set just above.
        // The lang parameter reads mn by default and en after the locale is set.
        assertEquals("http://api.transit.example:80/uscc/ubbus/busmap/busroute_init.do?lang=en",
                lastUrl(webView(openTab(3))));
    }

    @Test
    public void favoritesBridgeAddsChecksAndRemovesStationsAndRoutes() throws Exception {
        WebView webView = webView(openTab(3));
        // The table is read directly so that each stored row can be compared with the answer the
        // page received.
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());

        // The reply keeps only the numeric id before the underscore and appends yes or no. Before
        // any add, the station reads no.
        assertEquals("javascript:isFavorites_station('10001_no');", callBridge(webView, "info_station", "10001_Сүхбаатарын талбай"));
        assertEquals("javascript:isFavorites_station('10001_yes');", callBridge(webView, "add_station", "10001_Сүхбаатарын талбай"));
        // Exactly one stored row after one add.
        assertEquals(1, db.checkStation(10001));
        assertEquals("javascript:isFavorites_station('10001_yes');", callBridge(webView, "info_station", "10001_Сүхбаатарын талбай"));

        // Routes answer through their own page function with the same id_yes or id_no form, and an
        // add answers at once without a prior info call.
        assertEquals("javascript:isFavorites_route('1002_yes');", callBridge(webView, "add_route", "1002_Bus 22"));
        assertEquals(1, db.checkLine(1002));
        assertEquals("javascript:isFavorites_route('1002_yes');", callBridge(webView, "info_route", "1002_Bus 22"));

        // both entries show on the Favorites tab
        View favorites = tabView(openTab(0), 0);
        idleFor(0);
        assertTrue(visibleTexts(favorites).contains("Сүхбаатарын талбай"));
        assertTrue(visibleTexts(favorites).contains("Bus 22"));

        // Removal answers no at once, and the info call after it confirms the row is gone.
        assertEquals("javascript:isFavorites_station('10001_no');", callBridge(webView, "remove_station", "10001_Сүхбаатарын талбай"));
        assertEquals("javascript:isFavorites_station('10001_no');", callBridge(webView, "info_station", "10001_Сүхбаатарын талбай"));
        assertEquals("javascript:isFavorites_route('1002_no');", callBridge(webView, "remove_route", "1002_Bus 22"));
        assertEquals("javascript:isFavorites_route('1002_no');", callBridge(webView, "info_route", "1002_Bus 22"));
    }

    @Test
    public void withoutTheLocationPermissionTheTabAsksForItAndStillLoadsThePage() throws Exception {
        // No permission is granted in this test.
        MainActivity activity = openTab(3);
        assertEquals("http://api.transit.example:80/uscc/ubbus/busmap/busroute_init.do?lang=mn", lastUrl(webView(activity)));
        // Only the suffix is checked, so either location permission passes as the first one
        // requested.
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].endsWith("_LOCATION"));
        // The pending request must not close the activity.
        assertFalse(activity.isFinishing());
    }
}
