// Stand-in for Google Maps' UiSettings: the map's control flags, which the app sets and nothing
// here draws.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /**
     * The flags are dropped, not stored.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
