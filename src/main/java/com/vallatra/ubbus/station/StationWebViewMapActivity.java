/*
 * Shows a transit map web page in a WebView, sends the device's position into the page, and
 * answers the page's favorite station and route questions from the local database. onCreateView
 * inflates the binding, and onResume calls loadWebview once per view. loadWebview loads the page
 * for the current locale, asks for location permission and starts fused location updates on the
 * main looper, whose callback sends each fix into the page through fnSetMyPosition. The page calls
 * JsObject methods under the name "Favorites". Each call moves onto the UI thread with post, reads
 * or changes DBHelper, and replies by calling isFavorites_station or isFavorites_route with
 * "<id>_yes" or "<id>_no". onDestroyView removes the location updates and onDestroy destroys the
 * WebView.
 */
package com.vallatra.ubbus.station;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.databinding.FragmentLinewebBinding;
import com.vallatra.ubbus.db.DBHelper;

public class StationWebViewMapActivity extends Fragment {
    private FragmentLinewebBinding mBinding;
    /**
     * Base of the page address; loadWebview appends the path and a lang query to it.
     */
    private static final String PREFIX_API_SERVER = "http://api.transit.example:80";
    /**
     * Set false each time a view is inflated and true at the start of loadWebview, so onResume
     * loads the page only once per view rather than on every resume.
     */
    private boolean mLoadComplete;
    /**
     * Holds "init" until loadWebview reads the locale from AppManager; only the value "en" changes
     * the query sent to the page.
     */
    private String mLocale;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;
    private static final int REQUEST_CODE_LOCATION = 2;
    private LocationManager locationManager;
    /**
     * Last fix sent to the page; both stay 0.0 until the first location callback, so any push made
     * before that sends '0.0','0.0'.
     */
    private double latitude =0.0;
    private double longitude = 0.0;
    private Location lastLocation = null;
    /**
     * Kept in a field so onDestroyView can remove exactly the callback that loadWebview
     * registered.
     */
    private LocationCallback mLocationCallback;

    public StationWebViewMapActivity() {}

    public static StationWebViewMapActivity newInstance() {
        return new StationWebViewMapActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mBinding stays null when inflation in onCreateView threw, so every WebView setup here is
        // skipped in that case.
        if(mBinding != null && mBinding.webView != null) {
            mBinding.webView.getSettings().setJavaScriptEnabled(true);
            mBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mBinding.webView.setWebViewClient(new WebViewClient());
            // 자바스크립트 메소드와의 연결
            mBinding.webView.addJavascriptInterface(new JsObject(), "Favorites");
            // Sends the current latitude and longitude, as strings, to the page's fnSetMyPosition
            // function.
            mBinding.webView.loadUrl("javascript:fnSetMyPosition('" + latitude + "','" + longitude + "');");
        }
    }

    // Gets called to display the specific view element.
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment manager adds the returned root view to
            // the container itself.
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lineweb, container, false);
            mLoadComplete = false;
            mLocale = "init";
            // Any inflation failure is only logged, and the method falls through to return null,
            // leaving the fragment without a view.
            return mBinding.getRoot(); }catch(Exception ee){DLog.w(ee.toString());}
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 이미 로드된 경우 웹뷰를 새로 읽지 않음
        if(!mLoadComplete) {
            // Reached on the first resume after each onCreateView; later resumes keep the page
            // that is already loaded.
            loadWebview();
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        if(mBinding != null && mBinding.webView != null) {
            // Halts any page load still in progress while the fragment is not visible; the WebView
            // itself is kept for a later restart.
            mBinding.webView.stopLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The updates feed this view's web view; a new view (onResume, loadWebview) asks again.
        if(fusedLocationProviderClient != null && mLocationCallback != null) {
            // Without this, fixes would keep calling loadUrl on the web view of a view that is
            // gone.
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(mBinding != null && mBinding.webView != null) {
            mBinding.webView.destroy();
        }
    }

    private void loadWebview() {
        // Set before anything else, so a second onResume during this load does not start another
        // one.
        mLoadComplete = true;
        mBinding.webView.stopLoading();
        mLocale = AppManager.getInstance().getMLocale();
        if(mLocale.equals("en")) {
            mBinding.webView.loadUrl(PREFIX_API_SERVER + "/uscc/ubbus/busmap/busroute_init.do?lang=en");
        } else {
            mBinding.webView.loadUrl(PREFIX_API_SERVER + "/uscc/ubbus/busmap/busroute_init.do?lang=mn");
        }

        // A new client is created on every call; the callback built below is the one that
        // onDestroyView later removes.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // Permission is requested only when neither fine nor coarse location is granted, using two
        // separate requests with codes 1 and REQUEST_CODE_LOCATION.
        if(ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions( getActivity(), new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, 1);
            ActivityCompat.requestPermissions( getActivity(), new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION }, REQUEST_CODE_LOCATION);

        }
        // Asks for updates about every 5000 ms at high accuracy; the provider may deliver them as
        // often as every 500 ms when fixes are available anyway.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                if(locationResult != null) {
                    // A batch may hold several fixes; each one is pushed in order, so three fixes
                    // make three fnSetMyPosition calls and the page ends on the newest.
                    for (Location location : locationResult.getLocations()) {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();

                        mBinding.webView.loadUrl("javascript:fnSetMyPosition('" + latitude + "','" + longitude + "');");

                        Log.d("location.getLongitude()", String.valueOf(longitude));
                        Log.d("location.getLatitude()", String.valueOf(latitude));
                    }
                }
            }
        };
        // Until the asked permission is granted, updates can't be requested (SecurityException).
        if(ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The main looper runs the callback on the UI thread, where WebView.loadUrl must be
            // called.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper());
        }
    }

    // 자바스크립트 메소드 클래스
    class JsObject {
        // host app의 정류장 정보를 참조하여 즐겨찾기정보 전달
        @JavascriptInterface
        public void info_station(String id ) {
            Log.d("자바스크립트에서 정류장 id", id);
            // JavascriptInterface methods run on a WebView background thread, so the database work
            // and the loadUrl reply are posted to the UI thread.
            mBinding.webView.post(new Runnable() {
                @Override
                public void run() {
                    // The id is expected as "<number>_<name>"; for example "1234_Central" gives
                    // point "1234" and Locationname "Central". An id without an underscore makes
                    // pointsplit[1] throw.
                    String[] pointsplit = id.split("_");
                    String point = pointsplit[0];
                    String Locationname = pointsplit[1];

                    if(id.length()>0) {
                        // point goes through Integer.parseInt, so a non-numeric prefix throws
                        // NumberFormatException. A result of 0 from checkStation is answered "_no"
                        // and any other value "_yes".
                        if ( DBHelper.getInstance(getContext()).checkStation(Integer.parseInt(point)) == 0) {
                            mBinding.webView.loadUrl("javascript:isFavorites_station('" + point + "_no');");
                        } else {
                            mBinding.webView.loadUrl("javascript:isFavorites_station('" + point + "_yes');");
                        }
                    }
                }
            });
        }
        // 즐겨찾기 추가
        @JavascriptInterface
        public void add_station(String id ) {
            Log.d("자바스크립트에서 정류장 id", id);
            mBinding.webView.post(new Runnable() {
                @Override
                public void run() {
                    String[] pointsplit = id.split("_");
                    String point = pointsplit[0];
                    String Locationname = pointsplit[1];

                    if(id.length()>0) {
                        // addStation stores the number and the name; a return of 0 is read as
                        // success, so the page marks the station as a favorite ("_yes"), and any
                        // other return leaves it unmarked.
                        if ( DBHelper.getInstance(getContext()).addStation(Integer.parseInt(point), Locationname) == 0) {
                            // 즐겨찾기 추가 성공
                            mBinding.webView.loadUrl("javascript:isFavorites_station('" + point + "_yes');");
                        } else {
                            // 즐겨찾기 추가 실패
                            mBinding.webView.loadUrl("javascript:isFavorites_station('" + point + "_no');");
                        }
                    }
                }
            });
        }
        // 즐겨찾기 삭제
        @JavascriptInterface
        public void remove_station(String id ) {
            Log.d("자바스크립트에서 정류장 id", id);
            mBinding.webView.post(new Runnable() {
                @Override
                public void run() {
                    String[] pointsplit = id.split("_");
                    String point = pointsplit[0];
                    String Locationname = pointsplit[1];

                    if(id.length()>0) {
                        // A return of 0 from deleteStation means the favorite is gone and is
                        // answered "_no"; any other return keeps the page showing "_yes".
                        if ( DBHelper.getInstance(getContext()).deleteStation(Integer.parseInt(point)) == 0) {
                            // 즐겨찾기 삭제 성공
                            mBinding.webView.loadUrl("javascript:isFavorites_station('" + point + "_no');");
                        } else {
                            // 즐겨찾기 삭제 실패
                            mBinding.webView.loadUrl("javascript:isFavorites_station('" + point + "_yes');");
                        }
                    }
                }
            });
        }

        // host app의 노선 정보를 참조하여 즐겨찾기정보 전달
        @JavascriptInterface
        public void info_route(String id ) {
            Log.d("자바스크립트에서 노선 id", id);
            mBinding.webView.post(new Runnable() {
                @Override
                public void run() {
                    String[] pointsplit = id.split("_");
                    String point = pointsplit[0];
                    String Locationname = pointsplit[1];

                    if(id.length()>0) {
                        // Same flow as info_station, but checks the route table through checkLine
                        // and replies through isFavorites_route.
                        if ( DBHelper.getInstance(getContext()).checkLine(Integer.parseInt(point)) == 0) {
                            mBinding.webView.loadUrl("javascript:isFavorites_route('" + point + "_no');");
                        } else {
                            mBinding.webView.loadUrl("javascript:isFavorites_route('" + point + "_yes');");
                        }
                    }
                }
            });
        }
        // 즐겨찾기 추가
        @JavascriptInterface
        public void add_route(String id ) {
            Log.d("자바스크립트에서 노선 id", id);
            mBinding.webView.post(new Runnable() {
                @Override
                public void run() {
                    String[] pointsplit = id.split("_");
                    String point = pointsplit[0];
                    String Locationname = pointsplit[1];

                    if(id.length()>0) {
                        // addLine gets the route number, the name taken from the id, and an empty
                        // third argument; as with stations, a return of 0 is answered "_yes".
                        if ( DBHelper.getInstance(getContext()).addLine(Integer.parseInt(point), Locationname,"") == 0) {
                            // 즐겨찾기 추가 성공
                            mBinding.webView.loadUrl("javascript:isFavorites_route('" + point + "_yes');");
                        } else {
                            // 즐겨찾기 추가 실패
                            mBinding.webView.loadUrl("javascript:isFavorites_route('" + point + "_no');");
                        }
                    }
                }
            });
        }
        // 즐겨찾기 삭제
        @JavascriptInterface
        public void remove_route(String id ) {
            Log.d("자바스크립트에서 노선 id", id);
            mBinding.webView.post(new Runnable() {
                @Override
                public void run() {
                    String[] pointsplit = id.split("_");
                    String point = pointsplit[0];
                    String Locationname = pointsplit[1];

                    if(id.length()>0) {
                        // A return of 0 from deleteLine is answered "_no", so the page's route
                        // marker follows what the database reported.
                        if ( DBHelper.getInstance(getContext()).deleteLine(Integer.parseInt(point)) == 0) {
                            // 즐겨찾기 삭제 성공
                            mBinding.webView.loadUrl("javascript:isFavorites_route('" + point + "_no');");
                        } else {
                            // 즐겨찾기 삭제 실패
                            mBinding.webView.loadUrl("javascript:isFavorites_route('" + point + "_yes');");
                        }
                    }
                }
            });
        }
    }
}
