/*
 * Launch menu that starts the app's background setup and routes each button to a screen. onCreate
 * first stops a duplicate launcher start and asks for the notification permission on newer
 * systems. It then starts three asynchronous jobs: a version check whose JSON reply may open an
 * update dialog, a push-token fetch whose result is sent to the server with the device's
 * ANDROID_ID, and a topic subscription. The layout is built in the same pass, and onResume
 * relabels the buttons whenever AppManager's locale has changed since the last pass. Most buttons
 * open MainActivity at a given tab, and two open MoreDetailActivity with a TYPE extra.
 */
package com.vallatra.ubbus;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.common.BaseActivity;
import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.databinding.ActivityMenuBinding;
import com.vallatra.ubbus.more.MoreDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends BaseActivity {

    private static final String TAG = "MenuActivity";

    private ActivityMenuBinding mBinding;

    private String marketVersion;
    /**
     * Stays empty when the token fetch fails; it is set only by the token listener, just before it
     * is sent to the server.
     */
    public String token = "";
    public String android_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launcher starts this activity on top of a task that already holds other
        // activities, finishing here returns the user to that task instead of stacking a second
        // menu. The early return skips all setup, the binding included.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                DLog.w("Main Activity is not the root.  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so nothing
        // is asked below that. The request code 1 is not read back anywhere in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // This permission is not granted
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }

        // The reply must be a JSON object with a string app_version. A missing key or malformed
        // JSON throws JSONException, which is only printed, so no dialog appears. A network
        // failure is only logged.
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = "http://app.citybus.example/transit/guide/app_version.json";

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {

                try {

                    JSONObject obj = new JSONObject(s);

                    marketVersion = obj.getString("app_version");

                    // Volley delivers responses on the main thread, so the dialog can be built
                    // directly from here.
                    MarketVersion(marketVersion);

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d(TAG, "-------------------------------- That didn't work : ");

            }
        }

        );

        queue.add(request);

        // Read synchronously in onCreate, before the token listener can run on the main thread,
        // because JsonToTokenDbInsert puts android_id into its URL.
        android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {

                        // A failed token fetch leaves token empty and registers nothing with the
                        // server.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // 토큰 생성 확인
                        token = task.getResult();

                        //JSON으로 보내기
                        JsonToTokenDbInsert(token);

                    }
                });

        // 레이아웃 초기화
        initializeLayout();
        // Setting mLocale to "init" makes the first setLocale call in onResume find a difference
        // from AppManager's locale, unless that is also "init", and apply the labels once.
        mLocale = "init";
        // Needs mBinding, so it must come after initializeLayout.
        setBannerImageView(mBinding.incBanner.imgDefault);


        subscribeToTopic("dnc");
    }

    /**
     * The subscription completes asynchronously. The two debug lines only mark the call itself,
     * and the result is logged in the listener, where any exception is caught so it cannot escape
     * the callback.
     */
    private void subscribeToTopic(String topicName) {
        Log.d("MainActivity", "subscribeToTopic 시작");

        FirebaseMessaging.getInstance().subscribeToTopic(topicName)
                .addOnCompleteListener(task -> {


                    try {

                        Log.e("FCM_TOPIC", topicName + " 토픽 " + "구독 " + (task.isSuccessful() ? "완료" : "실패"));

                        if (!task.isSuccessful()) {
                            Exception e = task.getException();
                            String errorMessage = e != null ? e.getMessage() : "알 수 없음";
                            Log.e("FCM_TOPIC", "실패 이유: " + errorMessage);
                        }
                    } catch (Exception i) {
                        Log.e("FCM_TOPIC", "콜백 처리 중 오류: " + i.getMessage());
                    }
                });
        Log.d("MainActivity", "subscribeToTopic 끝");
    }

    /**
     * Registers the device with a GET whose query carries the device id, the push token and two
     * fixed parameters. A new request queue is created on each call, and the reply body is never
     * read.
     */
    private void JsonToTokenDbInsert(String token_id) {

        RequestQueue queue = Volley.newRequestQueue(this);
        String url = "https://app.citybus.example/transit/push/push_client_info.json?device_id="+android_id+"&token_id="+token_id+"&send_type=2&os_type=1";
        // 로그에는 토큰을 남기지 않는다
        String logUrl = url.substring(0, url.indexOf("&token_id="));

        // The URL always contains the literal "&token_id=", so indexOf never returns -1 here and
        // everything from the token onward is cut out of logUrl.
        Log.d(TAG, "-------------------------------- android_id : " + android_id);
        Log.d(TAG, "-------------------------------- url : " + logUrl);

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d(TAG, "-------------------------------- Json success OK url : " + logUrl);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d(TAG, "-------------------------------- Json success Failed");
            }
        }

        );

        queue.add(request);


    }


    @Override
    protected void onResume() {
        super.onResume();

        //외국어 변경에 따라 텍스트 변경
        setLocale();
    }


    /**
     * Relabels only when AppManager's locale differs from the last one applied, so repeated
     * resumes change nothing. "mn" selects the _mn strings and every other locale gets the default
     * strings. A label added to one branch needs its counterpart in the other, or switching back
     * leaves stale text.
     */
    private void setLocale() {

        if (!mLocale.equals(AppManager.getInstance().getMLocale())) {

            mLocale = AppManager.getInstance().getMLocale();

            //외국어 선택에 따라 show
            if (mLocale.equals("mn")) {

                mBinding.tvTitle.setText(R.string.menu_title_mn);
                mBinding.tvBtnLine.setText(R.string.menu_btn_line_mn);
                mBinding.tvBtnStation.setText(R.string.menu_btn_station_mn);
                mBinding.tvBtnInfo.setText(R.string.menu_btn_info_mn);
                mBinding.tvBtnSurvey.setText(R.string.menu_btn_survey_mn);
                mBinding.tvBtnFavorites.setText(R.string.menu_btn_favorites_mn);
                mBinding.tvBtnNearby.setText(R.string.menu_btn_nearby_mn);
                mBinding.tvBtnBoard.setText(R.string.menu_btn_board_mn);
                mBinding.tvBtnMore.setText(R.string.menu_btn_more_mn);

            } else {

                mBinding.tvTitle.setText(R.string.menu_title);
                mBinding.tvBtnLine.setText(R.string.menu_btn_line);
                mBinding.tvBtnStation.setText(R.string.menu_btn_station);
                mBinding.tvBtnInfo.setText(R.string.menu_btn_info);
                mBinding.tvBtnSurvey.setText(R.string.menu_btn_survey);
                mBinding.tvBtnFavorites.setText(R.string.menu_btn_favorites);
                mBinding.tvBtnNearby.setText(R.string.menu_btn_nearby);
                mBinding.tvBtnBoard.setText(R.string.menu_btn_board);
                mBinding.tvBtnMore.setText(R.string.menu_btn_more);
            }
        }
    }

    /**
     * Sets the content view and creates mBinding, so it must run before any code in onCreate or
     * onResume touches the binding.
     */
    private void initializeLayout() {

        // 바인딩 객체 생성
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_menu);


        //홈페이지로 이동
        mBinding.imgMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The address comes from the site_uscc string resource. The try block catches
                    // the failure when no app can open it and only logs it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.site_uscc)));

                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(browserIntent);
                } catch (Exception e) {
                    DLog.w(e.toString());
                }
            }
        });

        //노선도 이동
        mBinding.btnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tab numbers follow MainActivity's pager order: 0 favourites, 1 line, 2 station,
                // 3 nearby, 4 board, 5 more.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("TAB_NUM", 1);
                startActivity(intent);

            }
        });

        //정류장 이동
        mBinding.btnStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("TAB_NUM", 2);
                startActivity(intent);

            }
        });
        //안내자료
        mBinding.btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TYPE is read by MoreDetailActivity; this button sends 2 and the survey button
                // sends 4.
                Intent intent = new Intent(getApplicationContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", 2);
                startActivity(intent);

            }
        });

        //설문조사
        mBinding.btnSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", 4);
                startActivity(intent);

            }
        });

        //즐겨찾기 이동
        mBinding.tvBtnFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("TAB_NUM", 0);
                startActivity(intent);
            }
        });


        // 주변정류장 이동
        mBinding.tvBtnNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("TAB_NUM", 3);
                startActivity(intent);

            }
        });

        //게시판 이동
        mBinding.tvBtnBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("TAB_NUM", 4);
                startActivity(intent);

            }
        });

        //더보기 이동
        mBinding.tvBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("TAB_NUM", 5);
                startActivity(intent);

            }
        });

    }


    /**
     * Any difference between the trimmed server value and the installed VERSION_NAME shows the
     * dialog, so "1.2.1" against an installed "1.2.0" prompts, and so would an older server value.
     * An equal value does nothing. Exceptions, such as a null version, are swallowed silently.
     */
    public void MarketVersion(String version) {

        Log.d(TAG, " ------------------------------------------- version : " + version);

        try {
            if (!BuildConfig.VERSION_NAME.equals(version.trim())) {

                // The wrapper gives the dialog the platform Material Light theme whatever the
                // activity's own theme is.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,
                        android.R.style.Theme_Material_Light));

                builder.setTitle("Шинэ хувилбар гарсан байна.");
                builder.setMessage("Та шинэ хувилбарыг татаж авна уу!").setPositiveButton("Татах линк", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Opens the app's store listing with ACTION_VIEW when the positive button
                        // is pressed.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vallatra.ubbus"));
                        startActivity(intent);


                    }
                });

                AlertDialog alertDialog = builder.create();
                // No negative button is set, so touching outside, or pressing back, closes the
                // dialog without leaving the app.
                alertDialog.setCanceledOnTouchOutside(true);

                alertDialog.show();


            }
        } catch (Exception e) {

        }


    }

}
