// Stand-in for Google Maps' GoogleMap: the map a MapView or SupportMapFragment hands out. It keeps
// the markers, the camera, the UI settings, the my-location flag and the listeners the app sets, and
// draws each marker as a small label (a TextView with the marker's title, its view tag the Marker)
// in the map's view at the marker's projected position. There are no tiles and no touch
// gestures, so the click and info-window listeners are kept but nothing here calls them.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    private final MapView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    // markers in the order added, each with the label that draws it
    private final Map<Marker, TextView> mMarkers = new LinkedHashMap<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    private boolean mMyLocationEnabled;

    private OnCameraIdleListener mOnCameraIdleListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private OnInfoWindowCloseListener mOnInfoWindowCloseListener;

    GoogleMap(MapView view) {
        mView = view;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /**
     * The my-location layer needs a location permission granted to the map's context; without one
     * enabling it throws, as the real map does.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            Context context = mView.getContext();
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public Marker addMarker(MarkerOptions options) {
        // A missing position is not checked here; the real map rejects options without one.
        Marker marker = new Marker(options);

        TextView label = new TextView(mView.getContext());
        label.setText(options.getTitle());
        label.setTag(marker);
        mView.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mMarkers.put(marker, label);

        placeMarkers();
        return marker;
    }

    /**
     * Removes every marker and its label.
     */
    public void clear() {
        for (TextView label : mMarkers.values()) {
            mView.removeView(label);
        }
        mMarkers.clear();
    }

    /**
     * Moves the camera at once. As on the real map, the camera-idle listener hears about it
     * afterwards on the main thread, so a listener set right after this call still gets it.
     */
    public void moveCamera(CameraUpdate update) {
        mCameraPosition = new CameraPosition(update.mTarget, update.mZoom);
        placeMarkers();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnCameraIdleListener != null) {
                    mOnCameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public Projection getProjection() {
        return new Projection(mCameraPosition, mView.getWidth(), mView.getHeight(),
                mView.getResources().getDisplayMetrics().density);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mOnCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        mOnInfoWindowCloseListener = listener;
    }

    /**
     * Moves each label so its centre sits on the marker's pixel position for the current camera.
     * The labels are centred in the view by their layout gravity, so the offset is taken from the
     * view's centre. Called again by MapView when its size changes.
     */
    void placeMarkers() {
        Projection projection = getProjection();
        for (Map.Entry<Marker, TextView> entry : mMarkers.entrySet()) {
            Point point = projection.toScreenLocation(entry.getKey().getPosition());
            entry.getValue().setTranslationX(point.x - mView.getWidth() / 2f);
            entry.getValue().setTranslationY(point.y - mView.getHeight() / 2f);
        }
    }
}
