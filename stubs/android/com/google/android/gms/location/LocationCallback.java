// Stand-in for Google Play services' LocationCallback: the app subclasses it to hear location
// updates. The base method does nothing, so subclasses may call super.
package com.google.android.gms.location;

public class LocationCallback {

    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}
