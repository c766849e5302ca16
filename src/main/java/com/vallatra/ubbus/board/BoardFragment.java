/*
 * Shows a server-hosted board page in a web view, with the locale code from AppManager passed as
 * the nation_code query parameter. onCreateView inflates the binding. onActivityCreated turns on
 * JavaScript, disables caching, loads the page and wires the refresh button to loadWebview.
 * onResume calls loadWebview only while mLoadComplete is still false. onStop stops any load in
 * progress, and onDestroy destroys the web view.
 */
package com.vallatra.ubbus.board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.databinding.FragmentBoardBinding;

public class BoardFragment extends Fragment
{
    /**
     * Base of every page URL; onActivityCreated and loadWebview append the path and the
     * nation_code query to it.
     */
    private static final String PREFIX_API_SERVER = "http://bus-app.example:80";

    public static BoardFragment newInstance()
    {
        return new BoardFragment();
    }

    private FragmentBoardBinding mBinding;
    /**
     * Set false when the view is inflated and true by loadWebview, so onResume starts a load only
     * on its first run after the view is created.
     */
    private boolean mLoadComplete;
    private String mLocale;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // mBinding stays null if inflation failed in onCreateView, so nothing is set up in that
        // case.
        if(mBinding != null && mBinding.webView != null)
        {
            WebSettings webSettings = mBinding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Setting a plain WebViewClient keeps link navigation inside this web view instead of
            // handing it to another app.
            mBinding.webView.setWebViewClient(new WebViewClient());
            StringBuilder url = new StringBuilder();
            url.append(PREFIX_API_SERVER);
            url.append("/demo/ubbus/guide/board_init.do");
            url.append("?nation_code=");
            url.append(AppManager.getInstance().getMLocale());
            mBinding.webView.loadUrl(url.toString());

            // Hides the title bar's back button; refresh reloads the page through loadWebview.
            mBinding.layoutTitle.btnPrev.setVisibility(View.GONE);
            mBinding.layoutTitle.btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadWebview();
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        // Any inflation error is logged and null is returned, leaving the fragment without a view.
        try
        {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_board, parent, false);
            mLoadComplete = false;
            mLocale = "init";
            return mBinding.getRoot();
        }
        catch(Exception e)
        {
            DLog.w(e.toString());
        }

        return null;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(mLoadComplete == false)
        {
            loadWebview();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        if(mBinding != null && mBinding.webView != null)
        {
            // Only refresh reloads a load stopped here, because mLoadComplete stays true after the
            // first loadWebview.
            mBinding.webView.stopLoading();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if(mBinding != null && mBinding.webView != null)
        {
            // The web view is released here and must not be used afterwards.
            mBinding.webView.destroy();
        }
    }

    private void loadWebview()
    {
        if(mBinding == null || mBinding.webView == null) return;

        // The flag is set before loading starts, so a later onResume does not reload even if this
        // load fails.
        mLoadComplete = true;
        // Any load in progress is cancelled before the new one starts.
        mBinding.webView.stopLoading();
        StringBuilder url = new StringBuilder();
        url.append(PREFIX_API_SERVER);
        url.append("/demo/ubbus/guide/board_init.do");
        url.append("?nation_code=");
        url.append(AppManager.getInstance().getMLocale());
        mBinding.webView.loadUrl(url.toString());
    }
}
