// Stand-in for Google Play services' LocationResult: the locations of one update, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> mLocations;

    private LocationResult(List<Location> locations) {
        mLocations = Collections.unmodifiableList(locations);
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public Location getLastLocation() {
        if (mLocations.isEmpty()) {
            return null;
        }
        return mLocations.get(mLocations.size() - 1);
    }

    public List<Location> getLocations() {
        return mLocations;
    }
}
