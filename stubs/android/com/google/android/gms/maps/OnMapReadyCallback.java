// Stand-in for Google Maps' OnMapReadyCallback: what getMapAsync hands the ready map to.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
