// Stand-in for Google Maps' Projection: converts between map coordinates and pixels of the map's
// view for one camera position, with the Web Mercator tiling a map uses (the whole world is
// 256 dp wide at zoom 0 and twice as wide at each further zoom level).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition mCamera;
    private final int mWidth;
    private final int mHeight;
    // width of the whole world in pixels at the camera's zoom
    private final double mWorldSize;

    Projection(CameraPosition camera, int width, int height, float density) {
        mCamera = camera;
        mWidth = width;
        mHeight = height;
        mWorldSize = 256.0 * Math.pow(2.0, camera.zoom) * density;
    }

    public Point toScreenLocation(LatLng location) {
        double x = (worldX(location.longitude) - worldX(mCamera.target.longitude)) * mWorldSize + mWidth / 2.0;
        double y = (worldY(location.latitude) - worldY(mCamera.target.latitude)) * mWorldSize + mHeight / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = worldX(mCamera.target.longitude) + (point.x - mWidth / 2.0) / mWorldSize;
        double y = worldY(mCamera.target.latitude) + (point.y - mHeight / 2.0) / mWorldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
        // The longitude can pass -180 or 180 here, because this LatLng keeps it as given; the real
        // LatLng wraps it into range.
        return new LatLng(latitude, x * 360.0 - 180.0);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng southwest = fromScreenLocation(new Point(0, mHeight));
        LatLng northeast = fromScreenLocation(new Point(mWidth, 0));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    // 0 at longitude -180, 1 at +180
    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    // 0 at the north edge of the Mercator square, 1 at the south edge
    private static double worldY(double latitude) {
        double rad = Math.toRadians(latitude);
        return (1.0 - Math.log(Math.tan(Math.PI / 4.0 + rad / 2.0)) / Math.PI) / 2.0;
    }
}
