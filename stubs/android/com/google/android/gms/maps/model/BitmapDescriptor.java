// Stand-in for Google Maps' BitmapDescriptor: the image of a marker, which nothing here draws.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
