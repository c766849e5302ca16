/*
 * Shows nearby stations and PPCard points as markers on a map and reloads them as the user pans.
 * The embedded map view gets each fragment lifecycle event passed on by hand. When the camera
 * stops and the visible area leaves the last fetched bounds, sendReqNearStation clears everything
 * and asks MainActivity for the first page. setSearchList adds each response body to two lists and
 * asks for the next page until both totals are reached. showNearStation then draws the markers.
 * The marker whose info window was open is found again after a reload by its ID and type.
 */
package com.vallatra.ubbus.nearby;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.vallatra.ubbus.MainActivity;
import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.databinding.FragmentNearByBinding;
import com.vallatra.ubbus.sock.body.App_Body0512;
import com.vallatra.ubbus.station.StationDetailActivity;

import java.util.ArrayList;

public class NearByFragment extends Fragment implements OnMapReadyCallback {
	FragmentNearByBinding mBinding;

	private GoogleMap mMap;

	private ArrayList<NearStationVO> mStationList;
	private ArrayList<NearStationVO> mPPCardList;
	/**
	 * Totals come from the first response after a reset; both being 0 is what marks that no
	 * response has been counted yet.
	 */
	private int mTotalStationCount;
	private int mTotalPPCardCount;
	/**
	 * ID and type of the marker that was open before a reload; showNearStation reopens the
	 * matching marker and then sets the ID back to 0.
	 */
	private int mSelectedID;
	private byte mSelectedType;
	/**
	 * Item of the marker now selected; set on marker click and cleared when that marker's info
	 * window closes.
	 */
	private NearStationVO mSelectedItem;
	// initial map position
	private static double TMP_LAT = 47.918024;
	private static double TMP_LON = 106.917550;

	/**
	 * Padded bounds of the last request; both are null until the first camera idle.
	 */
	private LatLng southWest;
	private LatLng northEast;

	public static NearByFragment newInstance() {
		return new NearByFragment();
	}

	public NearByFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_near_by, container, false);
		return mBinding.getRoot();
	}

	/**
	 * The map view needs every lifecycle call forwarded; the null checks cover calls made before
	 * onCreateView has built the binding.
	 */
	@Override
	public void onStart() {
		super.onStart();

		if (mBinding != null && mBinding.googleMap != null) {
			mBinding.googleMap.onStart();
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		if (mBinding != null && mBinding.googleMap != null) {
			mBinding.googleMap.onStop();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (mBinding != null && mBinding.googleMap != null) {
			mBinding.googleMap.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mBinding != null && mBinding.googleMap != null) {
			mBinding.googleMap.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (mBinding != null && mBinding.googleMap != null) {
			mBinding.googleMap.onPause();
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		if (mBinding != null && mBinding.googleMap != null) {
			mBinding.googleMap.onLowMemory();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mBinding != null && mBinding.googleMap != null) {
			mBinding.googleMap.onDestroy();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (mBinding != null && mBinding.googleMap != null) {
			// onCreate must reach the map view before getMapAsync, and the lists are created here
			// so sendReqNearStation can clear them later.
			mBinding.googleMap.onCreate(savedInstanceState);
			mBinding.googleMap.getMapAsync(this);
		}

		mStationList = new ArrayList<>();
		mPPCardList = new ArrayList<>();
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		mMap = googleMap;

		try {
			// Without location permission the my-location layer is kept off and the permission is
			// requested with code 1000, which onRequestPermissionsResult handles; any exception
			// also leaves the layer off.
			if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
				mMap.setMyLocationEnabled(false);
				requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
			}
			else {
				mMap.setMyLocationEnabled(true);
			}
		}catch(Exception e){
			mMap.setMyLocationEnabled(false);
		}

		// Centres the camera at the initial position with zoom 16.
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(TMP_LAT, TMP_LON), 16));
		mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
			@Override
			public void onCameraIdle() {
				// No new request is sent when the visible region lies fully inside the last padded
				// bounds. For example, a view from latitude 47.910 to 47.926 is fetched as 47.907
				// to 47.929, so panning by less than 0.003 degrees keeps the current markers.
				VisibleRegion vr = mMap.getProjection().getVisibleRegion();

				if(southWest == null || northEast == null)
				{
				}
				else if( (southWest.longitude <= vr.latLngBounds.southwest.longitude)
						&& (northEast.longitude >= vr.latLngBounds.northeast.longitude)
						&& (southWest.latitude <= vr.latLngBounds.southwest.latitude)
						&& (northEast.latitude >= vr.latLngBounds.northeast.latitude))
					return;

				southWest = new LatLng(vr.latLngBounds.southwest.latitude-0.003, vr.latLngBounds.southwest.longitude-0.003);
				northEast = new LatLng(vr.latLngBounds.northeast.latitude+0.003, vr.latLngBounds.northeast.longitude+0.003);

				sendReqNearStation();
			}
		});


	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode == 1000) {
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if(mMap != null)
				{
					// The permission is checked again so setMyLocationEnabled is only called while
					// the grant holds.
					if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
						mMap.setMyLocationEnabled(true);
				}
			}
		}
	}

	/**
	 * Needs mMap and both bounds set; the camera idle listener sets them before calling this. It
	 * shows the progress dialog, saves the selection, resets all counts, lists and markers, and
	 * requests page type 0 from index 1.
	 */
	public void sendReqNearStation(){
		((MainActivity)getActivity()).addPGDlg();

		// invisible 된후 다시 visible 되면 map 의 datail view 가 종료됩니다. 때문에 objectID 와 Type 을 저장합니다.
		if(mSelectedItem != null)
		{
			// The type is saved with the ID because station and PPCard items share the ID field,
			// so an ID alone could match the wrong marker.
			mSelectedID = mSelectedItem.getMStationID();
			mSelectedType = mSelectedItem.getMType();
			mSelectedItem = null;
		}

		// Zeroing the totals makes the next setSearchList read fresh totals from its body.
		mTotalStationCount = 0;
		mTotalPPCardCount = 0;
		mStationList.clear();
		mPPCardList.clear();
		mMap.clear();
		mMap.setOnMarkerClickListener(null);

		// type : 0 -> repeat station first
		// type : 1 -> station next
		// type : 2 -> ppcard next
		((MainActivity)getActivity()).sendNearBsst(0, 1, southWest.longitude, southWest.latitude, northEast.longitude, northEast.latitude);
	}

	/**
	 * Totals are read as unsigned bytes, so each ranges from 0 to 255. For example, with a station
	 * total of 45 and a first body of 20 stations, the list size 20 is below 45, so a type 1
	 * request starting at 21 follows. Once stations are complete, type 2 requests fetch PPCards
	 * from size+1. When both totals are met, showNearStation runs.
	 */
	public void setSearchList(App_Body0512 body){
		if(mTotalStationCount == 0 && mTotalPPCardCount == 0) {
			mTotalStationCount = Utils.getUnsignedByteToInt(body.getMTotalStationCount());
			mTotalPPCardCount = Utils.getUnsignedByteToInt(body.getMTotalPPCardCount());
		}

		// 정류장
		for(int i=0; i<body.getStationListCount(); i++){
			NearStationVO item = new NearStationVO();
			item.setMStationID(body.getStationID(i));
			item.setMStationNm(body.getStationNm(i));
			item.setMLatitude(body.getLatitude(i));
			item.setMLongitude(body.getLongitude(i));
			item.setMType((byte) 1);
			mStationList.add(item);
		}

		// PPCARD
		for(int i=0; i<body.getPPCardListCount(); i++){
			NearStationVO item = new NearStationVO();
			item.setMStationID(body.getPPCardID(i));
			item.setMStationNm(body.getPPCardNm(i));
			item.setMLatitude(body.getPPLatitude(i));
			item.setMLongitude(body.getPPLongitude(i));
			// Station items are type 1. A PPCard code of "02" gives type 3, "03" gives type 4 and
			// any other code gives type 2. The type chooses the marker icon.
			if(body.getPPCardType(i).equals("02"))
				item.setMType((byte) 3);
			else if(body.getPPCardType(i).equals("03"))
				item.setMType((byte) 4);
			else
				item.setMType((byte) 2);

			mPPCardList.add(item);
		}

		int iStationListCount = mStationList.size();
		int iPPCardListCount = mPPCardList.size();

		if(iStationListCount < mTotalStationCount)
		{
			((MainActivity)getActivity()).sendNearBsst(1,  mStationList.size() + 1, southWest.longitude, southWest.latitude, northEast.longitude, northEast.latitude);
		}
		else if(iPPCardListCount < mTotalPPCardCount)
		{
			((MainActivity)getActivity()).sendNearBsst(2,  mPPCardList.size() + 1, southWest.longitude, southWest.latitude, northEast.longitude, northEast.latitude);
		}
		else{
			showNearStation();
		}
	}

	/**
	 * Adds one marker per item and tags it with the item so the listeners can read it back. Then
	 * it installs the click and info-window listeners and removes the progress dialog.
	 */
	private void showNearStation()
	{
		// 정류장 정보
		if(mMap != null)
		{
			for(int i=0; i<mStationList.size(); i++){
				try{
					NearStationVO item = mStationList.get(i);
					MarkerOptions options = new MarkerOptions();
					options.position(new LatLng(item.getMLatitude(), item.getMLongitude()));
					options.title(item.getMStationNm());

					options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_near_0_30));

					Marker marker = mMap.addMarker(options);
					marker.setTag(item);

					if(mSelectedID == item.getMStationID() && mSelectedType == item.getMType())
					{
						mSelectedItem = item;
						marker.showInfoWindow();
					}
				}catch(Exception e){
					// A failing item is logged and skipped, so the other markers are still drawn.
					DLog.e(e.toString());
				}
			}

			for(int i=0; i<mPPCardList.size(); i++){
				try{
					NearStationVO item = mPPCardList.get(i);
					MarkerOptions options = new MarkerOptions();
					options.position(new LatLng(item.getMLatitude(), item.getMLongitude()));
					options.title(item.getMStationNm());

					if(item.getMType() == 3)
						options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_near_2_30));
					else if(item.getMType() == 4)
						options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_near_3_30));
					else
						options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_near_1_30));

					Marker marker = mMap.addMarker(options);
					marker.setTag(item);

					if(mSelectedID == item.getMStationID() && mSelectedType == item.getMType())
					{
						mSelectedItem = item;
						marker.showInfoWindow();
					}
				}catch(Exception e){
					DLog.e(e.toString());
				}
			}

			mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
				@Override
				public boolean onMarkerClick(Marker marker) {
					if(marker.getTag() != null) {
						mSelectedItem = (NearStationVO) marker.getTag();
					}

					// Returning false keeps the map's default behaviour of centring on the marker
					// and opening its info window.
					return false;
				}
			});

			mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
				@Override
				public void onInfoWindowClick(Marker marker) {

					if(marker.getTag() != null) {
						NearStationVO selItem = (NearStationVO) marker.getTag();
						// Only station markers (type 1) open the station detail screen; tapping a
						// PPCard info window does nothing.
						if(selItem.getMType() == 1)
						{
							Intent intent = new Intent(getActivity(), StationDetailActivity.class);

							intent.putExtra("STATION_ID", selItem.getMStationID());
							intent.putExtra("STATION_NAME", selItem.getMStationNm());

							startActivity(intent);
						}
					}
				}
			});

			mMap.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
				@Override
				public void onInfoWindowClose(Marker marker) {
					if(marker.getTag() != null) {
						NearStationVO selItem = (NearStationVO) marker.getTag();
						// This compares references, so the selection is cleared only when the
						// window that closed belongs to the tracked item.
						if(mSelectedItem == selItem)
							mSelectedItem = null;
					}
				}
			});

			// Setting the ID to 0 means the saved selection is restored only once, right after the
			// reload.
			mSelectedID = 0;
		}

		((MainActivity)getActivity()).removePGDlg();
	}
}
