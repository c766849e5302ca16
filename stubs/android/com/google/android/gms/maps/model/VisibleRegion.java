// Stand-in for Google Maps' VisibleRegion: the part of the map the view shows, here as the
// rectangle around it (the stand-in's camera has no tilt or bearing).
package com.google.android.gms.maps.model;

/**
 * Lacks the real region's corner points.
 */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
