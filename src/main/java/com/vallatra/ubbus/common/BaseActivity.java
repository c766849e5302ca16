/*
 * Base activity that rotates ad banners in one ImageView while resumed, and also shows a shared
 * progress dialog and hides the keyboard. onResume starts the rotation; showBanner shows one ad
 * and schedules MSG_CHECK_AD_FILE on a main-looper handler, which calls showBanner again; onPause
 * clears the flag and removes the pending message to end the loop. Subclasses must call
 * setBannerImageView before onResume for banners to appear.
 */
package com.vallatra.ubbus.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.vallatra.ubbus.R;

import java.lang.ref.WeakReference;

public class BaseActivity extends AppCompatActivity
{
    private final String TAG = this.getClass().getName();
    protected Dialog mPgDlg;
    protected Handler mBaseHandler;
    protected String mLocale = "init";     //default(pole)
    protected boolean mActiveAdBanner;       // 광고
    /**
     * adIndex is the index last shown; AdCount is read again from ADScenario before every banner.
     */
    private int AdCount, adIndex;        // 광고


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide AD Banner ###
        mActiveAdBanner = false;
        mBaseHandler = new MyBaseHandler(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Show AD Banner ###
        AdCount = ADScenario.getInstance().getCount();
        mActiveAdBanner = true;
        // Random start in [0, AdCount); showBanner advances before showing, so with 3 ads and a
        // start of 2 the first banner shown is index 0. With no ads the start is 0.
        adIndex = (int) (Math.random() * AdCount);
        showBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hide AD Banner ###
        mActiveAdBanner = false;
        mBaseHandler.removeMessages(AppManager.MSG_CHECK_AD_FILE);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        pgDialogCtrl(false);
    }

    @Override
    protected void onDestroy()
    {
        pgDialogCtrl(false);
        super.onDestroy();
    }

    /**
     * 배너 표시 타이머
     */
    private void showBanner() {
        if (mActiveAdBanner && mIvDefault != null) {
            AdCount = ADScenario.getInstance().getCount();
            adIndex = adIndex + 1;
            // Wraps past the end; with AdCount 0 the index also becomes 0.
            if (adIndex  >= AdCount) {
                adIndex = 0;
            }
            int adDelay_sec = ADScenario.getInstance().showADBanner(mIvDefault, adIndex);
            // A delay of 0 from ADScenario is taken to mean nothing was shown, so the default
            // drawable is displayed for 5 seconds instead.
            if (adDelay_sec == 0) {
                DLog.v("ADBanner Show Default Image");

                // 기본이미지 광고 안정화
                Glide.with(this).clear(mIvDefault);
                Glide.with(this)
                        .load(R.drawable.uscc_default)
                        .signature(ADScenario.getInstance().getMDefaultKey())
                        .fitCenter()
                        .into(mIvDefault);

                adDelay_sec = 5;
            }

            // 표시시간(초) + 200ms 후 다음 배너 ###
            mBaseHandler.sendEmptyMessageDelayed(AppManager.MSG_CHECK_AD_FILE, adDelay_sec * 1000 + 200);        // 1s*n
        }
    }

    /**
     * Weak reference on the main looper: delayed banner messages do not keep a finished activity
     * alive, and they are ignored once it is gone or Utils.isActivityAvailable reports it
     * unavailable.
     */
    static class MyBaseHandler extends Handler
    {
        private final WeakReference<BaseActivity> mClass;

        public MyBaseHandler(BaseActivity activity) {
            super(Looper.getMainLooper());
            mClass = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = mClass.get();
            if (activity == null || !Utils.isActivityAvailable(activity)) return;

            switch(msg.what) {
                case AppManager.MSG_CHECK_AD_FILE:
                    activity.showBanner();
                    break;
            }
        }
    };

    /**
     * 키보드를 숨기는 함수
     */
    protected void hideKeyboard()
    {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            IBinder windowToken = focusedView.getWindowToken();
            if (windowToken != null)
                inputManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            // Focus is cleared even when no window token was available.
            focusedView.clearFocus();
        }
    }

    /**
     * progress dialog 표시여부
     * @param visible
     */
    protected void pgDialogCtrl(boolean visible)
    {
        if (!visible) {
            // A shown dialog is dismissed even while the activity finishes (onStop, onDestroy).
            if (mPgDlg != null && mPgDlg.isShowing()) mPgDlg.dismiss();
            return;
        }

        // Created once and reused; outside touches do not dismiss it, but cancelling with back is
        // turned into onBackPressed.
        if (mPgDlg == null) {
            mPgDlg = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            mPgDlg.setContentView(R.layout.custom_pg_dialog);
            mPgDlg.setCanceledOnTouchOutside(false);
            mPgDlg.setCancelable(true);

            DialogInterface.OnCancelListener cl = new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onBackPressed();
                }
            };
            mPgDlg.setOnCancelListener(cl);
        }

        if (visible && !mPgDlg.isShowing()) mPgDlg.show();
    }

    /*
    광고 전용 뷰 설정, 클릭이벤트 설정
                     */
    protected ImageView mIvDefault;
    protected void setBannerImageView(ImageView iv) {
        mIvDefault = iv;

        // Only a non-null view gets the click handler; passing null ends the banner loop at its
        // next tick.
        if (mIvDefault != null) {
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ADScenario.getInstance().clickADBanner();
                }
            });
        }
    }
}
