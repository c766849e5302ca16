/*
 * Runs the app against a local bus server and checks the ad flow end to end. The downloaded files
 * must match the server's ad files in size and the count is kept in shared preferences. A banner
 * tap must start a view intent, and a fresh application start must reload the kept list.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.vallatra.ubbus.common.ADScenario;
import com.vallatra.ubbus.common.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Ad banner: on connect the app fetches the ad version and list, downloads each file piece by
 * piece, keeps the list, shows the ads and opens an ad's URL on a tap.
 */
public class AdBannerTest extends AppTestBase {
    private static final List<String> ADS = Arrays.asList("ad_city.png", "ad_card.png", "ad_night.png");

    @Test
    public void downloadsTheAdsShowsThemAndKeepsTheList() throws Exception {
        startBusServer();
        Application app = RuntimeEnvironment.getApplication();
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        File dir = new File(app.getFilesDir(), "SCENARIO");
        // Done only when every ad in the files directory has the same length as its source file
        // beside the bus data, so partly written pieces keep the loop going.
        idleUntil(() -> ADS.stream().allMatch(name -> new File(dir, name).length()
                == new File(BUS_DATA.getParentFile(), "ads/" + name).length()));
        assertEquals(3, app.getSharedPreferences("com.vallatra.ubbus", 0).getInt("ad_count", 0));

        // banner turns come every 5.2 s: one measures the banner, the next shows an ad
        idleFor(11000);
        View banner = activity.findViewById(R.id.img_default);
        // Cleared first so that the next started activity read below is the one the tap started.
        shadowOf(app).clearNextStartedActivities();
        banner.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().startsWith("https://app.citybus.example/ad/"));

        // a new start reads the kept list back
        setStatic(ADScenario.class, "mInstance", null);
        ((MyApplication) app).onCreate();
        assertEquals(3, ADScenario.getInstance().getCount());
    }
}
