// Stand-in for Google Play services' FusedLocationProviderClient: hands on to Android's
// LocationManager and its GPS provider. The last fix is the GPS provider's last known location;
// updates are GPS updates delivered to the LocationCallback as LocationResults on the Looper the
// app gives, no more often than the request's fastest interval.
//
// Without ACCESS_FINE_LOCATION (the GPS provider needs it) getLastLocation and
// requestLocationUpdates throw a SecurityException and register nothing, as the real client does
// for a caller that lacks the permission.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;

public class FusedLocationProviderClient {
    private final Context mContext;
    private final LocationManager mLocationManager;
    // each registered callback with the LocationManager listener that feeds it
    private final HashMap<LocationCallback, LocationListener> mListeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The GPS provider's last known location, or null when it has none.
     */
    public Task<Location> getLastLocation() {
        if (!hasPermission()) {
            throw permissionDenied();
        }
        // The task here is already complete when returned, whereas the real client completes it
        // later through Google Play services.
        return Tasks.forResult(mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    /**
     * Registers the callback for GPS updates on the given Looper. A callback already registered
     * is registered again with the new request.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        if (!hasPermission()) {
            throw permissionDenied();
        }

        removeListener(callback);

        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        mListeners.put(callback, listener);
        // Only the fastest interval is used, as the GPS minimum time with no minimum distance. The
        // request's other settings are ignored, while the real client honours its interval and
        // priority.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.mFastestInterval, 0f, listener, looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListener(callback);
        return Tasks.forResult(null);
    }

    private void removeListener(LocationCallback callback) {
        LocationListener listener = mListeners.remove(callback);
        if (listener != null) {
            mLocationManager.removeUpdates(listener);
        }
    }

    private boolean hasPermission() {
        return mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static SecurityException permissionDenied() {
        return new SecurityException("GPS location needs ACCESS_FINE_LOCATION");
    }
}
