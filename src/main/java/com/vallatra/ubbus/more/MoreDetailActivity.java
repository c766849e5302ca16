/*
 * Shows one of four detail screens, picked by the TYPE intent extra: a page with four collapsible
 * text sections, a transfer-fare page whose third section holds fare tables built in code, a page
 * with one collapsible section, or a survey page in a WebView. onCreate inflates the matching data
 * binding and wires the back button and the section toggles. onResume then calls setLocale, which
 * fills titles and texts from the "mn" or the default string resources. Fare tables are built by
 * setFareInfoTable through addTableRow and getTextView when the third transfer section is
 * expanded, and JavaScript alerts from the survey page appear in a custom dialog.
 */
package com.vallatra.ubbus.more;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.common.BaseActivity;
import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.databinding.ActivityMoreDetailInfoBinding;
import com.vallatra.ubbus.databinding.ActivityMoreDetailServiceBinding;
import com.vallatra.ubbus.databinding.ActivityMoreDetailSurveyBinding;
import com.vallatra.ubbus.databinding.ActivityMoreDetailTransferBinding;
import com.vallatra.ubbus.sock.AppPacket;
import com.vallatra.ubbus.sock.body.App_Body0531;

import java.lang.ref.WeakReference;

public class MoreDetailActivity extends BaseActivity {
    /**
     * Base of the survey page URL built in onCreate; the path and query are appended to it as is.
     */
    private static final String PREFIX_API_SERVER = "https://203.0.113.10:8880";

    /**
     * Screen type from the TYPE extra: 1, 2 and 3 pick their own layouts, and every other value
     * falls to the survey layout; every later branch tests it in the same way.
     */
    private int mLoadType;

    /**
     * Once true, expanding the third transfer section no longer rebuilds the fare tables; only
     * sendReqFareInfo sets it.
     */
    private boolean mRecvData;
    /**
     * Created only for type 2, so it is null on every other screen; sendReqFareInfo hands it to
     * the packet as the reply handler.
     */
    private Handler mHandler;

    /**
     * Exactly one of these four bindings is non-null, matching mLoadType; code touching a binding
     * must first check the type.
     */
    ActivityMoreDetailInfoBinding mInfoBinding;
    ActivityMoreDetailTransferBinding mTransferBinding;
    ActivityMoreDetailServiceBinding mServiceBinding;
    ActivityMoreDetailSurveyBinding mSurveyBinding;

    /**
     * Built in onCreate for type 2 only, and setLocale writes to them on that screen, so they must
     * exist before the first onResume.
     */
    private TextView mTvTitle1;
    private TextView mTvTitle2;
    private TextView mTvHeader1;
    private TextView mTvHeader2;
    private TextView mTvHeader3;
    private TextView mTvHeader4;
    private TextView mTvHeader5;
    private TextView mTvHeader6;

    View.OnClickListener mBackBtnListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A value no real locale code equals, so the first setLocale call in onResume always
        // applies the texts instead of returning early.
        this.mLocale = "init";

        this.mRecvData = false;

        // A missing extra gives 1, the four-section screen.
        this.mLoadType = getIntent().getIntExtra("TYPE", 1);

        this.mBackBtnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreDetailActivity.this.finish();
            }
        };


        if(this.mLoadType == 2) {
            // The handler is made on this path only, since only the transfer screen can send a
            // fare request.
            this.mHandler = new MyRecvHandler(this);

            this.mTransferBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_detail_transfer);
            this.mTransferBinding.layoutTitle.btnRefresh.setVisibility(View.GONE);
            // Unlike the other types, the transfer title is not set here; setLocale fills it on
            // the first onResume.
            this.mTransferBinding.layoutTitle.btnPrev.setOnClickListener(mBackBtnListener);

            setClickListener(mTransferBinding.layoutSection1, mTransferBinding.layoutSection1Content, mTransferBinding.imgArrowSection1);
            setClickListener(mTransferBinding.layoutSection2, mTransferBinding.layoutSection2Content, mTransferBinding.imgArrowSection2);
            setClickListener(mTransferBinding.layoutSection3, mTransferBinding.layoutSection3Content, mTransferBinding.imgArrowSection3);

            // Made before any setLocale call, because setLocale on the transfer screen sets their
            // text unconditionally and would throw on null.
            mTvTitle1 = getTextView(true);
            mTvTitle2 = getTextView(true);
            mTvHeader1 = getTextView(true);
            mTvHeader2 = getTextView(true);
            mTvHeader3 = getTextView(true);
            mTvHeader4 = getTextView(true);
            mTvHeader5 = getTextView(true);
            mTvHeader6 = getTextView(true);

            setBannerImageView(mTransferBinding.incBanner.imgDefault);
        }
        else if(this.mLoadType == 3) {
            this.mServiceBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_detail_service);
            this.mServiceBinding.layoutTitle.btnRefresh.setVisibility(View.GONE);
            this.mServiceBinding.layoutTitle.btnPrev.setOnClickListener(mBackBtnListener);
            this.mServiceBinding.layoutTitle.txtTitle.setText(R.string.more_service_title);

            setClickListener(mServiceBinding.layoutSection1, mServiceBinding.layoutSection1Content, mServiceBinding.imgArrowSection1);
            setBannerImageView(mServiceBinding.incBanner.imgDefault);
        }
        else if(this.mLoadType == 1) {
            this.mInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_detail_info);
            this.mInfoBinding.layoutTitle.btnRefresh.setVisibility(View.GONE);
            this.mInfoBinding.layoutTitle.btnPrev.setOnClickListener(mBackBtnListener);
            this.mInfoBinding.layoutTitle.txtTitle.setText(R.string.more_info_title);

            setClickListener(mInfoBinding.layoutSection1, mInfoBinding.layoutSection1Content, mInfoBinding.imgArrowSection1);
            setClickListener(mInfoBinding.layoutSection2, mInfoBinding.layoutSection2Content, mInfoBinding.imgArrowSection2);
            setClickListener(mInfoBinding.layoutSection3, mInfoBinding.layoutSection3Content, mInfoBinding.imgArrowSection3);
            setClickListener(mInfoBinding.layoutSection4, mInfoBinding.layoutSection4Content, mInfoBinding.imgArrowSection4);
            setBannerImageView(mInfoBinding.incBanner.imgDefault);
        }
        else {
            this.mSurveyBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_detail_survey);
            this.mSurveyBinding.layoutTitle.btnRefresh.setVisibility(View.GONE);
            this.mSurveyBinding.layoutTitle.btnPrev.setOnClickListener(mBackBtnListener);
            this.mSurveyBinding.layoutTitle.txtTitle.setText(R.string.more_survey_title);


            // JavaScript is on for the survey page, and skipping the cache makes each visit fetch
            // a fresh page from the server.
            WebSettings webSettings = mSurveyBinding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // 웹뷰에서 alert를 띄우기 위해 필요한 설정
            WebView webView = this.mSurveyBinding.webView;
            webView.setWebChromeClient(new CustomWebChromeClient());

            // Returning true after loading the link here keeps every link navigation inside this
            // WebView instead of handing it to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url); // 클릭된 링크를 현재 WebView에서 열기
                    return true;
                }
            });

            // The current app locale and device ID go into the query string exactly as returned,
            // with no encoding.
            String surveyUrl = PREFIX_API_SERVER+ "/uscc/ubbus/survey/survey_init.do?" +
                    "lang=" + AppManager.getInstance().getMLocale()  +
                    "&appId=" + AppManager.getInstance().getMDeviceID();

            this.mSurveyBinding.webView.loadUrl(surveyUrl);

            setBannerImageView(mSurveyBinding.incBanner.imgDefault);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and each time the screen returns to the front, so a locale changed
        // on another screen is picked up here.
        setLocale();
    }

    /**
     * Returns early when the stored locale already matches the app locale, so texts are only
     * rewritten on a change. "mn" selects the _mn resources; every other locale, "en" and "ko"
     * included, gets the default resources.
     */
    private void setLocale() {
        if(mLocale.equals(AppManager.getInstance().getMLocale())) return;

        mLocale = AppManager.getInstance().getMLocale();

        if (mLocale.equals("mn")) {
            // Table headers 5 and 6 reuse the column 2 and 3 strings, for example the same adult
            // and child labels shown a second time.
            if(this.mLoadType == 2) {
                this.mTransferBinding.layoutTitle.txtTitle.setText(R.string.more_transfer_fare_title_mn);
                this.mTransferBinding.txtSection1Title.setText(R.string.more_transfer_fare_section1_title_mn);
                this.mTransferBinding.txtSection1Content.setText(R.string.more_transfer_fare_section1_content_mn);
                this.mTransferBinding.txtSection2Title.setText(R.string.more_transfer_fare_section2_title_mn);
                this.mTransferBinding.txtSection2Content.setText(R.string.more_transfer_fare_section2_content_mn);
                this.mTransferBinding.txtSection3Title.setText(R.string.more_transfer_fare_section3_title_mn);

                this.mTvTitle1.setText(R.string.more_transfer_fare_table_title1_mn);
                this.mTvTitle2.setText(R.string.more_transfer_fare_table_title2_mn);
                this.mTvHeader1.setText(R.string.more_transfer_fare_table_column1_mn);
                this.mTvHeader2.setText(R.string.more_transfer_fare_table_column2_mn);
                this.mTvHeader3.setText(R.string.more_transfer_fare_table_column3_mn);
                this.mTvHeader4.setText(R.string.more_transfer_fare_table_column4_mn);
                this.mTvHeader5.setText(R.string.more_transfer_fare_table_column2_mn);
                this.mTvHeader6.setText(R.string.more_transfer_fare_table_column3_mn);
            }
            else if(this.mLoadType == 3) {
                this.mServiceBinding.layoutTitle.txtTitle.setText(R.string.more_service_title_mn);
                this.mServiceBinding.txtSection1Title.setText(R.string.more_service_section1_title_mn);
                this.mServiceBinding.txtSection1Content.setText(R.string.more_service_section1_content_mn);
            }
            else if(this.mLoadType == 1) {
                this.mInfoBinding.layoutTitle.txtTitle.setText(R.string.more_info_title_mn);
                this.mInfoBinding.txtSection1Title.setText(R.string.more_info_section1_title_mn);
                this.mInfoBinding.txtSection1Content.setText(R.string.more_info_section1_content_mn);
                this.mInfoBinding.txtSection2Title.setText(R.string.more_info_section2_title_mn);
                this.mInfoBinding.txtSection2Content.setText(R.string.more_info_section2_content_mn);
                this.mInfoBinding.txtSection3Title.setText(R.string.more_info_section3_title_mn);
                this.mInfoBinding.txtSection3Content.setText(R.string.more_info_section3_content_mn);
                this.mInfoBinding.txtSection4Title.setText(R.string.more_info_section4_title_mn);
                this.mInfoBinding.txtSection4Content.setText(R.string.more_info_section4_content_mn);
            }
            else {
                this.mSurveyBinding.layoutTitle.txtTitle.setText(R.string.more_survey_title_mn);
            }
        }
        else {
            if(this.mLoadType == 2) {
                this.mTransferBinding.layoutTitle.txtTitle.setText(R.string.more_transfer_fare_title);
                this.mTransferBinding.txtSection1Title.setText(R.string.more_transfer_fare_section1_title);
                this.mTransferBinding.txtSection1Content.setText(R.string.more_transfer_fare_section1_content);
                this.mTransferBinding.txtSection2Title.setText(R.string.more_transfer_fare_section2_title);
                this.mTransferBinding.txtSection2Content.setText(R.string.more_transfer_fare_section2_content);
                this.mTransferBinding.txtSection3Title.setText(R.string.more_transfer_fare_section3_title);

                this.mTvTitle1.setText(R.string.more_transfer_fare_table_title1);
                this.mTvTitle2.setText(R.string.more_transfer_fare_table_title2);
                this.mTvHeader1.setText(R.string.more_transfer_fare_table_column1);
                this.mTvHeader2.setText(R.string.more_transfer_fare_table_column2);
                this.mTvHeader3.setText(R.string.more_transfer_fare_table_column3);
                this.mTvHeader4.setText(R.string.more_transfer_fare_table_column4);
                this.mTvHeader5.setText(R.string.more_transfer_fare_table_column2);
                this.mTvHeader6.setText(R.string.more_transfer_fare_table_column3);
            }
            else if(this.mLoadType == 3) {
                this.mServiceBinding.layoutTitle.txtTitle.setText(R.string.more_service_title);
                this.mServiceBinding.txtSection1Title.setText(R.string.more_service_section1_title);
                this.mServiceBinding.txtSection1Content.setText(R.string.more_service_section1_content);
            }
            else if(this.mLoadType == 1) {
                this.mInfoBinding.layoutTitle.txtTitle.setText(R.string.more_info_title);
                this.mInfoBinding.txtSection1Title.setText(R.string.more_info_section1_title);
                this.mInfoBinding.txtSection1Content.setText(R.string.more_info_section1_content);
                this.mInfoBinding.txtSection2Title.setText(R.string.more_info_section2_title);
                this.mInfoBinding.txtSection2Content.setText(R.string.more_info_section2_content);
                this.mInfoBinding.txtSection3Title.setText(R.string.more_info_section3_title);
                this.mInfoBinding.txtSection3Content.setText(R.string.more_info_section3_content);
                this.mInfoBinding.txtSection4Title.setText(R.string.more_info_section4_title);
                this.mInfoBinding.txtSection4Content.setText(R.string.more_info_section4_content);
            }
            else {
                this.mSurveyBinding.layoutTitle.txtTitle.setText(R.string.more_survey_title);
            }
        }
    }

    /**
     * Each tap toggles the section: a GONE body becomes VISIBLE with icon_arrow3, and any other
     * state, INVISIBLE included, becomes GONE with icon_arrow2.
     */
    private void setClickListener(RelativeLayout layoutSection, LinearLayout layoutContent, ImageView imgArrow) {

        layoutSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(layoutContent.getVisibility() == View.GONE) {
                    layoutContent.setVisibility(View.VISIBLE);
                    imgArrow.setImageResource(R.drawable.icon_arrow3);

                    // On the transfer screen, opening section three rebuilds the fare tables each
                    // time while mRecvData stays false; setFareInfoTable clears the tables first,
                    // so rows are not duplicated.
                    if(mLoadType == 2) {
                        if(layoutSection == mTransferBinding.layoutSection3 && !mRecvData) {
                            setFareInfoTable();
                        }
                    }
                }
                else {
                    layoutContent.setVisibility(View.GONE);
                    imgArrow.setImageResource(R.drawable.icon_arrow2);
                }
            }
        });
    }

    /**
     * Makes one table cell: a bordered, centred, 10sp grey label with 1-pixel margins and 5-pixel
     * padding, bold when asked.
     */
    private TextView getTextView(boolean isBold) {
        TextView textView = new TextView(this);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(1, 1, 1, 1);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.table_cell_border);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(5, 5, 5, 5);
        textView.setTextSize(10);
        textView.setTextColor(0xFF848484);

        if(isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        }

        return textView;
    }


    /**
     * Holds the activity only weakly, so a message still queued after the screen closes cannot
     * keep it alive; messages arriving then, or when Utils reports the activity unavailable, are
     * dropped.
     */
    static class MyRecvHandler extends Handler {
        private final WeakReference<MoreDetailActivity> mClass;

        public MyRecvHandler(MoreDetailActivity instance) {
            // Bound to the main looper, so handleMessage runs on the UI thread whatever thread
            // posts the reply.
            super(Looper.getMainLooper());
            mClass = new WeakReference<>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            MoreDetailActivity instance = mClass.get();
            if (instance == null || !Utils.isActivityAvailable(instance)) return;
            switch (msg.what) {
            }
        }

    }

    /**
     * mRecvData is set before the packet is sent, so a later expansion of section three will not
     * rebuild the tables while a reply is awaited.
     */
    private void sendReqFareInfo() {
        this.mRecvData = true;

        pgDialogCtrl(true);

        AppPacket packet = new AppPacket();
        App_Body0531 body = new App_Body0531();
        packet.setMPacketType((byte) 5);
        packet.setMOPCode((byte) 49);
        packet.setMVersion((byte) 3);
        packet.setMResPacketType((byte) 5);
        packet.setMResOPCode((byte) 50);
        packet.setMBody(body);

        // Writing mLocale here also means a following setLocale sees no change for this locale and
        // keeps the current texts.
        mLocale = AppManager.getInstance().getMLocale();

        // Language byte mapping: "en" gives 1, "ko" gives 2, and anything else, "mn" included,
        // gives 0.
        if (mLocale.equals("en")) {
            body.setMLangType((byte) 1);
        }
        else if (mLocale.equals("ko")) {
            body.setMLangType((byte) 2);
        }
        else {
            body.setMLangType((byte) 0);
        }
        // The reply for this request comes back through mHandler, which exists only on the
        // transfer screen.
        packet.setMRetHandler(this.mHandler);
        AppManager.getInstance().sendPacket(packet);
    }

    private void setFareInfoTable() {
        // Both tables are cleared and refilled, so calling this again leaves exactly two header
        // rows plus the data rows in each.
        mTransferBinding.layoutNormalFareTable.setStretchAllColumns(true);
        mTransferBinding.layoutNormalFareTable.removeAllViews();

        // As setLocale does, every locale but "mn" gets the English texts.
        boolean isEn = !"mn".equals(AppManager.getInstance().getMLocale());

        // Spans {2,0,2,0} skip the two empty strings and make two cells of two columns each,
        // lining up with the four columns of the rows below.
        addTableRow(mTransferBinding.layoutNormalFareTable, isEn ? new String[]{"STANDARD FARE - ROUTE INFORMATION", "", "FARE", ""} : new String[]{"ЭНГИЙН ТАРИФТ  ЧИГЛЭЛИЙН МЭДЭЭЛЭЛ", "", "ТАРИФ", ""}, true, new int[]{2, 0, 2, 0});
        addTableRow(mTransferBinding.layoutNormalFareTable, isEn ? new String[]{"ROUTE NUMBER", "EXAMPLE", "ADULT", "CHILDREN"} : new String[]{"ЧИГЛЭЛИЙН ДУГААР", "ЖИШЭЭ", "ЭНГИЙН", "ХҮҮХЭД"}, true);

        // The currency sign is appended only for the English texts; the Mongolian rows show the
        // bare numbers, e.g. "1000" instead of "1000₮".
        String[][] rowsData = {
                {"X", "X:1", "1000" + (isEn ? "₮" : ""), "200" + (isEn ? "₮" : "")},
                {"ШУ", "ШУ:2", "1000" + (isEn ? "₮" : ""), "200" + (isEn ? "₮" : "")},
                {"ЗУ", "ЗУ:1", "1000" + (isEn ? "₮" : ""), "200" + (isEn ? "₮" : "")},
                {"Д", "Д:10", "1000" + (isEn ? "₮" : ""), "200" + (isEn ? "₮" : "")},
                {"Ч", "Ч:57", "1000" + (isEn ? "₮" : ""), "200" + (isEn ? "₮" : "")},
                {"Y", "Y:23", "1000" + (isEn ? "₮" : ""), "200" + (isEn ? "₮" : "")}
        };

        for(String[] rowData : rowsData) {
            addTableRow(mTransferBinding.layoutNormalFareTable, rowData, false);
        }

        mTransferBinding.layoutSpecialFareTable.setStretchAllColumns(true);
        mTransferBinding.layoutSpecialFareTable.removeAllViews();

        // One cell spanning 3 columns heads the three-column special fare rows.
        addTableRow(mTransferBinding.layoutSpecialFareTable, isEn ? new String[]{"SPECIAL FARE - ROUTE INFORMATION"} : new String[]{"ТУСГАЙ ТАРИФТ ЧИГЛЭЛИЙН МЭДЭЭЛЭЛ"}, true, new int[]{3});
        addTableRow(mTransferBinding.layoutSpecialFareTable, isEn ? new String[]{"ROUTE NUMBER", "ADULT", "CHILDREN"} : new String[]{"ЧИГЛЭЛИЙН ДУГААР", "ЭНГИЙН", "ХҮҮХЭД"}, true);

        String[][] rowsData2 = {
                {"X:19", "15000" + (isEn ? "₮" : ""), "7000" + (isEn ? "₮" : "")},
                {"X:20", "10000" + (isEn ? "₮" : ""), "5000" + (isEn ? "₮" : "")}
        };

        for(String[] rowData : rowsData2) {
            addTableRow(mTransferBinding.layoutSpecialFareTable, rowData, false);
        }
    }

    /**
     * Every cell gets one column of its own.
     */
    private void addTableRow(TableLayout tableLayout, String[] data, boolean isBoldText) {
        addTableRow(tableLayout, data, isBoldText, null);
    }

    // span을 지정하여 생성하는 메서드
    private void addTableRow(TableLayout tableLayout, String[] data, boolean isBoldText, int[] spans) {
        TableRow row = new TableRow(this);
        row.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < data.length; i++) {
            // span 값이 0인 열은 무시
            if (spans != null && spans[i] == 0) {
                continue;
            }

            TextView textView = getTextView(isBoldText);
            textView.setText(data[i]);

            // span 처리: span 값이 1보다 큰 경우 spans[i]를 적용
            if (spans != null && spans[i] > 1) {
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.span = spans[i];
                textView.setLayoutParams(params);
            }

            row.addView(textView);
        }
        tableLayout.addView(row);
    }


    // WebView에서 alert를 띄우기 위한 WebChromeClient
    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // 커스텀 레이아웃을 인플레이션
            View dialogView = LayoutInflater.from(MoreDetailActivity.this).inflate(R.layout.custom_alert_dialog, null);
            TextView messageText = dialogView.findViewById(R.id.message_text);
            // 메시지의 첫 글자만 대문자 처리
            String formattedMessage = capitalizeFirstLetter(message);
            messageText.setText(formattedMessage);

            AlertDialog.Builder builder = new AlertDialog.Builder(MoreDetailActivity.this)
                    .setView(dialogView)
                    .setCancelable(false);

            AlertDialog dialog = builder.create();

            Button confirmButton = dialogView.findViewById(R.id.confirm_button);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    result.confirm();
                    dialog.dismiss();
                }
            });

            dialog.show();
            return true;
        }

        // 문자열 첫 글자를 대문자로 변환하는 메서드
        private String capitalizeFirstLetter(String input) {
            if (input == null || input.length() == 0) return input;
            return input.substring(0, 1).toUpperCase() + input.substring(1);
        }
    }
}
