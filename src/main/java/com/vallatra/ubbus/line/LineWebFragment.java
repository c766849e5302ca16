/*
 * Hosts a WebView inflated from fragment_lineweb and manages its lifetime: loading stops in onStop
 * and the WebView is destroyed in onDestroy.
 */
package com.vallatra.ubbus.line;

import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.databinding.FragmentLinewebBinding;

public class LineWebFragment extends Fragment {

    private FragmentLinewebBinding mBinding;
    private String mLocale;

    private static final String PREFIX_API_SERVER = "http://app.transit.example:80";
    private static final int REQUEST_CODE_LOCATION = 2;

    private boolean mLoadComplete;

    private LocationManager locationManager;
    double latitude = 0.0;
    double longitude = 0.0;

    public static LineWebFragment newInstance() {
        return new LineWebFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any inflation exception is logged and null is returned, which leaves the fragment
        // without a view. mBinding then stays null, and later callbacks check for that.
        try {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lineweb, container, false);
            mLoadComplete = false;
            mLocale = "init";

            return mBinding.getRoot();
        } catch (Exception e) {
            DLog.w(e.toString());
        }

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

        // mBinding is null when onCreateView caught an exception, so both lifecycle hooks check it
        // first.
        if (mBinding != null) {
            if (mBinding.webView != null) {
                // Halts any in-progress page load once the fragment stops being visible.
                mBinding.webView.stopLoading();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mBinding != null) {
            if (mBinding.webView != null) {
                // Releases the WebView's resources; it must not be used after this call.
                mBinding.webView.destroy();
            }
        }
    }
}
