/*
 * Shows a single station on a Google map. onCreate reads the station name and coordinates from the
 * launching Intent into a MarkerOptions, sets the title bar, and requests the map asynchronously.
 * onMapReady then enables the zoom and toolbar controls, and turns on the my-location layer only
 * when fine location permission is granted. Finally it adds the prepared marker and centers the
 * camera on it.
 */
package com.vallatra.ubbus.station;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.BaseActivity;
import com.vallatra.ubbus.databinding.ActivityStationMapBinding;

public class StationMapActivity extends BaseActivity implements OnMapReadyCallback {

    private ActivityStationMapBinding mBinding;
    /**
     * Assigned only in onMapReady; stays null until the map is ready.
     */
    private GoogleMap mMap;
    private MarkerOptions mMarker;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_station_map);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, which reads mMarker as built from the Intent
        // below.
        mapFragment.getMapAsync(this);

        Intent intent = getIntent();

        if (intent != null) {
            mTitle = intent.getStringExtra("STATION_NAME");
            // Missing coordinate extras default to 0, which places the marker at latitude 0,
            // longitude 0.
            LatLng latLng = new LatLng(intent.getDoubleExtra("STATION_LATITUTE", 0), intent.getDoubleExtra("STATION_LONGITUDE", 0));
            mMarker = new MarkerOptions();
            mMarker.position(latLng);
            mMarker.title(mTitle);
            mMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_near_0_30));

            mBinding.layoutTitle.txtTitle.setText(mTitle);
        }

        // Title의 기능 정리
        mBinding.layoutTitle.btnRefresh.setVisibility(View.GONE);

        // 뒤로 기능 버튼
        mBinding.layoutTitle.btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //배너 기능
        setBannerImageView(mBinding.incBanner.imgDefault);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        UiSettings mapUiSettings = mMap.getUiSettings();
        mapUiSettings.setMapToolbarEnabled(true);
        mapUiSettings.setZoomControlsEnabled(true);

        // -1 is PackageManager.PERMISSION_DENIED; the my-location layer may only be enabled while
        // the permission is held, since enabling it without permission throws a SecurityException.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == -1){
            mMap.setMyLocationEnabled(false);
        }
        else{
            mMap.setMyLocationEnabled(true);
        }

        mMap.addMarker(mMarker);
        // Jumps without animation to the marker's position at zoom level 16.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMarker.getPosition(), 16));
    }

}
