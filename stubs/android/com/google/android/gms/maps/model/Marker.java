// Stand-in for Google Maps' Marker: a marker GoogleMap.addMarker placed, with its position and
// the app's tag.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng mPosition;
    private Object mTag;

    /**
     * Made by GoogleMap.addMarker from the options the app passed.
     */
    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    /**
     * Does nothing here; the real marker opens its info window.
     */
    public void showInfoWindow() {
    }
}
