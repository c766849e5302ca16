/*
 * Opens StationMapActivity with the same extras the station search row's map button puts. It then
 * gets the GoogleMap through getMapAsync on the activity's map fragment, so the test sees the map
 * object the activity has already configured. The marker is read back from the tag of the fragment
 * view's first child, and the camera from getCameraPosition. The my-location layer is checked
 * without the fine location permission and again with it granted before the activity is built.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.vallatra.ubbus.station.StationMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The station map, opened with the extras the station search row's map button sets,
 * read back through the maps stand-in.
 */
public class StationMapActivityTest extends AppTestBase {
    private static final String NAME = "Сүхбаатарын талбай";

    private static StationMapActivity openMap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationMapActivity.class);
        intent.putExtra("STATION_ID", 10001);
        intent.putExtra("STATION_NAME", NAME);
        // The key STATION_LATITUTE keeps the spelling the search row puts, or the latitude would
        // not arrive.
        intent.putExtra("STATION_LATITUTE", 47.9189);
        intent.putExtra("STATION_LONGITUDE", 106.9176);
        return Robolectric.buildActivity(StationMapActivity.class, intent).setup().get();
    }

    private static SupportMapFragment mapFragment(StationMapActivity activity) {
        return (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
    }

    /** The GoogleMap the activity was handed, once its own onMapReady has run. */
    private static GoogleMap mapOf(StationMapActivity activity) throws InterruptedException {
        GoogleMap[] map = new GoogleMap[1];
        // The one-slot array gives the lambda somewhere to write. idleUntil then waits, because
        // the callback may be posted rather than run at once.
        mapFragment(activity).getMapAsync(googleMap -> map[0] = googleMap);
        idleUntil(() -> map[0] != null);
        return map[0];
    }

    @Test
    public void showsOneMarkerAtTheStationWithTheCameraOnItAndBackCloses() throws Exception {
        StationMapActivity activity = openMap();
        GoogleMap map = mapOf(activity);

        ViewGroup mapView = (ViewGroup) mapFragment(activity).getView();
        // Exactly one visible text, the station name, means one marker and no other labelled view.
        assertEquals(Collections.singletonList(NAME), visibleTexts(mapView));
        // The marker is taken from the tag of child 0.
        Marker marker = (Marker) mapView.getChildAt(0).getTag();
        assertEquals(47.9189, marker.getPosition().latitude, 1e-9);
        assertEquals(106.9176, marker.getPosition().longitude, 1e-9);

        CameraPosition camera = map.getCameraPosition();
        assertEquals(47.9189, camera.target.latitude, 1e-9);
        assertEquals(106.9176, camera.target.longitude, 1e-9);
        // Zero tolerance: the activity must set a zoom of exactly 16.
        assertEquals(16f, camera.zoom, 0f);

        // no location permission granted: the my-location layer stays off (enabling it would throw)
        assertFalse(map.isMyLocationEnabled());

        assertEquals(NAME, ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        activity.findViewById(R.id.btn_prev).performClick();
        // btn_prev finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myLocationLayerIsOnWithTheFineLocationPermission() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GoogleMap map = mapOf(openMap());
        assertTrue(map.isMyLocationEnabled());
    }
}
