/*
 * Shows one bus route's stations, operating hours and live bus positions, lets the user switch
 * between the route's two directions, and toggles the route as a favorite. On start it pages the
 * station list from the server through AppManager with 0x13 requests until the reported total is
 * reached. It then requests route details with 0x25, and that reply sets the turn point and
 * triggers the first bus-position request (0x17). Every reply arrives on MyRecvHandler and goes to
 * recvResPacket; each position reply schedules the next request 30 seconds later, and onStop
 * cancels both that timer and pending packets. mStationList holds the whole route, and mShowList
 * holds the slice for the chosen direction that the adapter displays.
 */
package com.vallatra.ubbus.line;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.common.BaseActivity;
import com.vallatra.ubbus.common.CenterLayoutManager;
import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.databinding.ActivityLineDetailBinding;
import com.vallatra.ubbus.db.DBHelper;
import com.vallatra.ubbus.sock.AppPacket;
import com.vallatra.ubbus.sock.body.App_Body0513;
import com.vallatra.ubbus.sock.body.App_Body0514;
import com.vallatra.ubbus.sock.body.App_Body0517;
import com.vallatra.ubbus.sock.body.App_Body0518;
import com.vallatra.ubbus.sock.body.App_Body0525;
import com.vallatra.ubbus.sock.body.App_Body0526;
import com.vallatra.ubbus.station.StationDetailActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LineDetailActivity extends BaseActivity {
    /**
     * Message code for the periodic position refresh; it shares the switch in MyRecvHandler with
     * AppManager.MSG_RECV_RES_PACKET, so the two values must differ.
     */
    private final static int MSG_REFRESH_INFO = 10000;

    private ActivityLineDetailBinding mBinding;
    private LineStationDetailAdapter mAdapter;

    private Handler mHandler;

    /**
     * The mStrID_* fields hold string resource IDs picked by setLocale and read later when replies
     * or favorite results are shown. mTurnSeq is the 1-based station number where the route turns,
     * with 0 meaning the list is not split.
     */
    private int mRouteID, mCallType, mTurnSeq, mStrID_OS, mStrID_OE, mStrID_WD, mStrID_WE, mStrID_Time, mStrID_Msg1, mStrID_Msg2, mStrID_Msg3;
    private String mRouteNm;
    /**
     * mLoadComplete becomes true only after the route-detail reply; onStart uses it to choose
     * between a full reload and a position refresh.
     */
    private boolean mDirStart, mStatusFavorites, mLoadComplete;
    private boolean isRequestInProgress = false;


    /**
     * mShowList is the same object handed to the adapter, so it is cleared and refilled in place
     * and never replaced.
     */
    private ArrayList<LineStationDetailVO> mStationList, mShowList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_line_detail);
        // Every request below passes this handler as its reply target, and it runs on the main
        // looper so replies can update views directly.
        mHandler = new MyRecvHandler(this);

        // mLocale comes from BaseActivity; it is seeded with a value that will not match the app
        // locale, so the first setLocale call applies the texts instead of returning early.
        mLocale = "init";
        mLoadComplete = false;

        setBannerImageView(mBinding.incBanner.imgDefault);

        Intent getIntent = getIntent();
        if(getIntent != null) {
            mRouteID = getIntent.getIntExtra("ROUTE_ID", 0);
            mRouteNm = getIntent.getStringExtra("ROUTE_INFO");
            mCallType = getIntent.getIntExtra("CALL_TYPE", 0);

            // With ROUTE_INFO present, the header shows the name followed by the info in
            // parentheses, e.g. ROUTE_NAME "12" and ROUTE_INFO "North" give "12 (North)"; an empty
            // or missing ROUTE_INFO leaves only the name.
            if(mRouteNm != null && mRouteNm.length() > 0)
                mRouteNm = getIntent.getStringExtra("ROUTE_NAME") + " (" + mRouteNm + ")";
            else
                mRouteNm = getIntent.getStringExtra("ROUTE_NAME");
        }

        // Refresh stays hidden until the route-detail reply makes it visible, so a manual refresh
        // cannot start before the station list exists.
        mBinding.layoutTitle.btnRefresh.setVisibility(View.GONE);
        mBinding.layoutTitle.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runRefresh();
            }
        });

        mBinding.layoutTitle.btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.layoutHeader.txtType.setVisibility(View.GONE);
        mBinding.layoutHeader.txtName.setText(mRouteNm);
        mBinding.layoutHeader.imgIcon.setImageResource(R.drawable.icon_line);

        mBinding.layoutHeader.btnFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkFavorites(true);
            }
        });

        mBinding.layoutDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching direction keeps the station data and only rebuilds mShowList from it.
                changeDirection(!mDirStart);
            }
        });

        mDirStart = false;
        mTurnSeq = 0;

        // setRecyclerView creates both lists, so it must run before changeDirection and before
        // onStart touches mStationList.
        setRecyclerView();
        changeDirection(true);
        checkFavorites(false);
    }

    @Override
    protected void onStart() {
        // 서버로 부터 데이터를 받아 갱신한다.
        super.onStart();

        // A first start, or a start after showStationDetail reset the flag, discards partial data
        // and pages stations again from number 1. Later starts, such as returning from a station
        // screen, only fetch fresh bus positions.
        if(mLoadComplete == false) {
            mStationList.clear();
            changeDirection(true);

            sendReqStationInfo();
        }
        else
            runRefresh();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Without this the delayed message would keep sending requests while the screen is hidden;
        // onStart restarts the loop through runRefresh.
        mHandler.removeMessages(MSG_REFRESH_INFO);
        AppManager.getInstance().sendPacketCancel(mHandler);
    }

    @Override
    protected void onResume() {
        // 언어팩(타이틀)설정
        super.onResume();
        setLocale(); // 언어
    }

    private void setLocale() {
        // Views are rebound only when the language changed since the last resume.
        if(mLocale.equals(AppManager.getInstance().getMLocale())) {
            return;
        }

        mLocale = AppManager.getInstance().getMLocale();

        // "mn" selects the _mn resource variants, and any other locale uses the defaults.
        if(mLocale.equals("mn")) {
            mBinding.layoutTitle.txtTitle.setText(R.string.detail_line_title_mn);
            mBinding.txtNoSearch.setText(R.string.no_search_result_mn);
            mBinding.txtOperatingTitle.setText(R.string.detail_line_info_operating_title_mn);
            mBinding.txtIntervalTitle.setText(R.string.detail_line_info_interavl_title_mn);
            mBinding.txtStart.setText(R.string.detail_line_direction_start_btn_mn);
            mBinding.txtEnd.setText(R.string.detail_line_direction_end_btn_mn);

            mStrID_OS = R.string.detail_line_info_operating_start_mn;
            mStrID_OE = R.string.detail_line_info_operating_end_mn;
            mStrID_WD = R.string.detail_line_weekday_mn;
            mStrID_WE = R.string.detail_line_weekend_mn;
            mStrID_Time = R.string.time_minute_mn;

            mStrID_Msg1 = R.string.favorites_delete_success_message_mn;
            mStrID_Msg2 = R.string.favorites_insert_success_message_mn;
            mStrID_Msg3 = R.string.favorites_size_limit_message_mn;
        }
        else {
            mBinding.layoutTitle.txtTitle.setText(R.string.detail_line_title);
            mBinding.txtNoSearch.setText(R.string.no_search_result);
            mBinding.txtOperatingTitle.setText(R.string.detail_line_info_operating_title);
            mBinding.txtIntervalTitle.setText(R.string.detail_line_info_interavl_title);
            mBinding.txtStart.setText(R.string.detail_line_direction_start_btn);
            mBinding.txtEnd.setText(R.string.detail_line_direction_end_btn);

            mStrID_OS = R.string.detail_line_info_operating_start;
            mStrID_OE = R.string.detail_line_info_operating_end;
            mStrID_WD = R.string.detail_line_weekday;
            mStrID_WE = R.string.detail_line_weekend;
            mStrID_Time = R.string.time_minute;

            mStrID_Msg1 = R.string.favorites_delete_success_message;
            mStrID_Msg2 = R.string.favorites_insert_success_message;
            mStrID_Msg3 = R.string.favorites_size_limit_message;
        }

        // 운행 정보 기본값을 셋팅한다.
        mBinding.txtOperatingContent.setText(getString(mStrID_OS) + getString(R.string.time_default) + "~" + getString(R.string.time_default) + getString(mStrID_OE) + getString(R.string.time_default) + "~" + getString(R.string.time_default));
        // These placeholders stay until the 0x26 reply overwrites both lines with server values.
        mBinding.txtIntervalContent.setText(getString(mStrID_WD) + getString(R.string.minute_default) + getString(mStrID_Time)
                                        + getString(mStrID_WE) + getString(R.string.minute_default) + getString(mStrID_Time));
    }

    private void setRecyclerView() {
        CenterLayoutManager layoutManager = new CenterLayoutManager(this);

        mStationList = new ArrayList<>();
        mShowList = new ArrayList<>();

        mBinding.rvStation.setHasFixedSize(false);
        mBinding.rvStation.setLayoutManager(layoutManager);
        // The divider orientation comes from a throwaway LinearLayoutManager, which is vertical by
        // default.
        mBinding.rvStation.addItemDecoration(new DividerItemDecoration(this, new LinearLayoutManager(this).getOrientation()));

        // Click positions index mShowList, not mStationList, so their meaning depends on the
        // current direction.
        mAdapter = new LineStationDetailAdapter(mShowList, new LineStationDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                DLog.d( "LineStationDetail ItemClick " + pos);
                showStationDetail(pos); // 해당 정류장 상세 화면을 보여준다.
            }
        });

        mBinding.rvStation.setAdapter(mAdapter);
    }

    // 이미 받은 정류장 다음 번호부터 노선 정류장 목록을 요청한다.
    public void sendReqStationInfo() {
        // The progress dialog stays up across all pages and is closed by the 0x26 or 0x18 reply
        // handling.
        pgDialogCtrl(true);

        App_Body0513 body = new App_Body0513();
        body.setMRouteID(mRouteID);
        // For example, with 30 stations already held, the request asks for stations from 31; the
        // number is sent as a short.
        body.setMStartNum((short)(mStationList.size() + 1)); // 시작 번호는 1부터
        body.setMLangType((byte)AppManager.getInstance().getMLangType());

        AppPacket appPacket = new AppPacket();
        // The request pair 0x05/0x13 is answered by 0x05/0x14, and recvResPacket matches on that
        // reply pair.
        appPacket.setMPacketType((byte) 0x05);
        appPacket.setMOPCode((byte) 0x13);
        appPacket.setMResPacketType((byte) 0x05);
        appPacket.setMResOPCode((byte) 0x14);
        appPacket.setMBody(body);
        appPacket.setMRetHandler(mHandler);

        AppManager.getInstance().sendPacket(appPacket);
    }

    private void sendReqArrival() {
        DLog.custom("sendReqArrival \ud638\ucd9c\ub428!!!");
        // 이전 요청이 아직 처리 중이면 새 요청을 보내지 않습니다.
        if (isRequestInProgress) {
            DLog.custom("\uc774\uc804 \uc694\uccad\uc774 \uc544\uc9c1 \uc9c4\ud589\uc911\uc785\ub2c8\ub2e4.!");
            return;
        }

        isRequestInProgress = true;


        App_Body0517 body = new App_Body0517();
        body.setMRouteID(mRouteID);
        body.setMOperType((byte)0x00);

        AppPacket appPacket = new AppPacket();
        // Only this request sets the version byte; the other requests here leave it unset.
        appPacket.setMVersion((byte) 0x04);
        appPacket.setMPacketType((byte) 0x05);
        appPacket.setMOPCode((byte) 0x17);
        appPacket.setMResPacketType((byte) 0x05);
        appPacket.setMResOPCode((byte) 0x18);
        appPacket.setMBody(body);
        appPacket.setMRetHandler(mHandler);

        AppManager.getInstance().sendPacket(appPacket);

        // 요청 전송 후 플래그를 false로 설정합니다. 중복방지 하기 위해서
        isRequestInProgress = false;
    }

    /**
     * Requests the route's operating times, intervals and turn station; the 0x26 reply is handled
     * in recvResPacket, which then starts position polling.
     */
    private void sendReqLineDetail() {

        DLog.custom("sendReqLineDetail \ud638\ucd9c\ub428!!");
        App_Body0525 body = new App_Body0525();
        body.setMRouteID(mRouteID);

        AppPacket appPacket = new AppPacket();
        appPacket.setMPacketType((byte) 0x05);
        appPacket.setMOPCode((byte) 0x25);
        appPacket.setMResPacketType((byte) 0x05);
        appPacket.setMResOPCode((byte) 0x26);
        appPacket.setMBody(body);
        appPacket.setMRetHandler(mHandler);

         AppManager.getInstance().sendPacket(appPacket);

    }

    /**
     * Called from the refresh button, from onStart once loading is complete, and on each
     * MSG_REFRESH_INFO tick; the dialog closes when the 0x18 reply arrives.
     */
    private void runRefresh() {
        DLog.d( "runRefresh");

        pgDialogCtrl(true);
        sendReqArrival(); // 무한루프	30 초마다 refresh one time
    }

    private void recvResPacket(AppPacket appPacket) {
        DLog.custom("recvResPacket \ud638\ucd9c\ub428!");

        // A null reply is ignored and leaves the dialog and the timer as they are.
        if(appPacket == null) return;

        if (appPacket.getMPacketType() == 0x05 && appPacket.getMOPCode() == 0x14) { // 노선 정류장 정보 처리
            App_Body0514 body = (App_Body0514)appPacket.getMBody();
            LineStationDetailVO stationVO;

            // Pages are appended in server order, so list index i holds station number i+1, which
            // the 0x18 handling relies on.
            for(int i=0; i<body.getStationListCount(); i++) {
                stationVO = new LineStationDetailVO();
                stationVO.setMStationID(body.getStationID(i));
                stationVO.setMStationNm(body.getStationNm(i));
                stationVO.setMMobileNo(body.getStationMobileNo(i));

                mStationList.add(stationVO);
            }

            // Example: with a total of 45 and a first page of 30, 30 < 45 requests the page
            // starting at 31; the next 15 bring the size to 45, so route detail is requested next.
            if(mStationList.size() < body.getMTotalStationCount())
                sendReqStationInfo();
            else {
                // mStationList 다 받으면

                sendReqLineDetail(); // 노선 정보
            }

        }
        else if (appPacket.getMPacketType() == 0x05 && appPacket.getMOPCode() == 0x18) { // 버스 위치 정보 처리
            // Entries of mStationList are the same objects held by mShowList, so updating them
            // here changes what the adapter shows without rebuilding the slice.
            App_Body0518 body = (App_Body0518)appPacket.getMBody();

            // 초기화한다.
            for(int i=0; i<mStationList.size(); i++) {
                // Every station is cleared first so that a bus which has left a stop disappears
                // from it; only stops named in this reply get a bus.
                mStationList.get(i).setMLocType((byte)0x00);
                mStationList.get(i).setMDisabledType((byte)0x00);
                mStationList.get(i).setMNumber("");
                mStationList.get(i).setMLastBusType((byte)0x00);
            }

            // 해당 버스 위치를 셋팅한다.
            int idx = 0;
            for(int i=0; i<body.getBusCount(); i++) {
                // 해당 정류장의 필요한 항목 갱신한다.
                idx = body.getBusLocIndex(i) - 1;

                // Bus location indexes are 1-based, so index 1 marks mStationList[0]; an index of
                // 0, or one beyond the list, is dropped.
                if(idx >= 0 && idx < mStationList.size()) {
                    mStationList.get(idx).setMLocType(body.getBusLocType(i));
                    mStationList.get(idx).setMNumber(body.getNumber(i));
                    mStationList.get(idx).setMDisabledType(body.getBusDisabledType(i));
                    mStationList.get(idx).setMLastBusType(body.getBusLastType(i));
                }
            }

            mAdapter.notifyDataSetChanged();   // 버스  위치 정보가 갱신되었음을 알린다.

            pgDialogCtrl(false);
            // Removing before re-posting keeps at most one pending tick when a manual refresh
            // reply and a timed one overlap; the 30000 ms delay sets the polling period.
            mHandler.removeMessages(MSG_REFRESH_INFO);
            mHandler.sendEmptyMessageDelayed(MSG_REFRESH_INFO, 30000L);
        }
        else if (appPacket.getMPacketType() == 0x05 && appPacket.getMOPCode() == 0x26) { // 노선 정보 처리
            App_Body0526 body = (App_Body0526)appPacket.getMBody();

            // The turn sequence arrives as a byte and is read unsigned, so values above 127 stay
            // positive; for example, 0xC8 becomes 200.
            mTurnSeq = Utils.getUnsignedByteToInt(body.getMTurnSeq());
            // This rebuilds mShowList around the new turn point and returns the view to the start
            // direction.
            changeDirection(true);

            pgDialogCtrl(false);
            // 운행 정보 셋팅
            mBinding.txtOperatingContent.setText(getString(mStrID_OS) + " " + body.getTurnFirstTime() + " ~ " + body.getTurnLastTime()
                                                + getString(mStrID_OE) + " " + body.getEndFirstTime() + " ~ " + body.getEndLastTime());
            mBinding.txtIntervalContent.setText(getString(mStrID_WD) + " " + (int) body.getMWeekdayIntv() + " " + getString(mStrID_Time)
                                                + getString(mStrID_WE) + " " + (int) body.getMHolidayIntv() + " "+ getString(mStrID_Time));
            mBinding.layoutTitle.btnRefresh.setVisibility(View.VISIBLE);

            // From here on, onStart only refreshes bus positions.
            mLoadComplete = true;

            // 그리고 실시간 버스 위치를 요청한다.
            sendReqArrival(); // 무한루프	30 초마다 refresh one time
        }
    }

    private void changeDirection(boolean start) {
        mShowList.clear();
        mDirStart = start;

        if(start) {
            mBinding.txtStart.setBackgroundResource(R.drawable.line_detail_direction_on_bg);
            mBinding.txtStart.setTextColor(0xFF4C433A);
            mBinding.txtEnd.setBackgroundResource(0);
            mBinding.txtEnd.setTextColor(0xFFCCC7C2);
        }
        else {
            mBinding.txtStart.setBackgroundResource(0);
            mBinding.txtStart.setTextColor(0xFFCCC7C2);
            mBinding.txtEnd.setBackgroundResource(R.drawable.line_detail_direction_on_bg);
            mBinding.txtEnd.setTextColor(0xFF4C433A);
        }

        if(mStationList.size() > 0) {
            int startIdx=0, endIdx=0;

            // Example with 20 stations and mTurnSeq 12: the start direction shows indexes 0–11
            // (stations 1–12), and the end direction shows indexes 11–19 (stations 12–20), so the
            // turn station appears in both. With mTurnSeq 0, all 20 stations show in either
            // direction.
            if(mTurnSeq == 0) {
                startIdx = 0;
                endIdx = mStationList.size();
            }
            else {
                if(mDirStart) {
                    startIdx = 0;
                    endIdx = mTurnSeq;
                }
                else {
                    startIdx = mTurnSeq - 1;
                    endIdx = mStationList.size();
                }
            }

            for(int i=startIdx; i<endIdx; i++) {
                // This clips the range to the list: with mTurnSeq 25 and 20 stations, the start
                // direction shows all 20, and the end direction starts at index 24, shows none,
                // and falls through to the no-result text.
                if(i < mStationList.size()) {
                    mShowList.add(mStationList.get(i));
                }
            }
        }

        if(mShowList.size() > 0) {
            mBinding.rvStation.setVisibility(View.VISIBLE);
            mBinding.txtNoSearch.setVisibility(View.GONE);
            // Each switch or rebuild scrolls back to the first station of the slice.
            mBinding.rvStation.scrollToPosition(0);
        }
        else {
            mBinding.rvStation.setVisibility(View.GONE);
            mBinding.txtNoSearch.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
    }

    private void checkFavorites(boolean check) {
        int result;

        // With false, the current favorite state is only read from the database; with true, it is
        // toggled.
        if(!check) {
            // 화면 처음 셋팅 처리
            mStatusFavorites = DBHelper.getInstance(this).checkLine(mRouteID) > 0 ? true : false;
        }
        else {
            // 즐겨찾기 처리
            DBHelper dbHelper = DBHelper.getInstance(this);

            if(mStatusFavorites) {
                // 삭제 처리
                result = dbHelper.deleteLine(mRouteID);

                // Only a result of 0 counts as deleted; any other value leaves the state and icon
                // unchanged, with no message.
                if(result == 0) {
                    mStatusFavorites = false;
                    Snackbar.make(getWindow().getDecorView().getRootView(), mStrID_Msg1, Snackbar.LENGTH_SHORT).show();
                }
            }
            else {
                // 등록 처리
                result = dbHelper.addLine(mRouteID, mRouteNm, "TYPE");

                // A result of 0 marks the route as a favorite, 1 shows the size-limit message and
                // leaves it off, and any other value is silent.
                if(result == 0) {
                    mStatusFavorites = true;
                    Snackbar.make(getWindow().getDecorView().getRootView(), mStrID_Msg2, Snackbar.LENGTH_SHORT).show();
                }
                else if(result == 1) {
                    Snackbar.make(getWindow().getDecorView().getRootView(), mStrID_Msg3, Snackbar.LENGTH_SHORT).show();
                }
            }
        }

        // The icon is redrawn from mStatusFavorites on every call, including the initial one from
        // onCreate.
        if(mStatusFavorites)
            mBinding.layoutHeader.btnFavorites.setImageResource(R.drawable.icon_favorites_on);
        else
            mBinding.layoutHeader.btnFavorites.setImageResource(R.drawable.icon_favorites_off);
    }

    private void showStationDetail(int idx) {
        // Station clicks navigate only when the screen was opened with CALL_TYPE 0 or without that
        // extra; the station screen it opens receives CALL_TYPE 1.
        if(mCallType == 0) {
            if(idx >= 0 && idx < mShowList.size()) {
                // 해당 정류장 정보 전송한다.
                Intent pIntent = new Intent(this, StationDetailActivity.class);
                pIntent.putExtra("STATION_ID", mShowList.get(idx).getMStationID());
                pIntent.putExtra("STATION_NAME", mShowList.get(idx).getMStationNm());
                pIntent.putExtra("CALL_TYPE", 1);
                startActivity(pIntent);
            }
            else {
                // A position outside mShowList is treated as stale data, and the whole route is
                // reloaded from station 1.
                mLoadComplete = false;
                mStationList.clear();
                changeDirection(true);

                sendReqStationInfo(); // 재시도
            }
        }
    }

    static class MyRecvHandler extends Handler {
        /**
         * The weak reference means delayed refresh messages queued on the main looper do not hold
         * the activity; once it is collected, messages are dropped.
         */
        private final WeakReference<LineDetailActivity> mClass;

        public MyRecvHandler(LineDetailActivity appCompatActivity) {
            super(Looper.getMainLooper());
            mClass = new WeakReference<>(appCompatActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final LineDetailActivity activity = mClass.get();

            // Messages are also dropped when Utils.isActivityAvailable rejects the activity, and
            // message codes other than the two below are ignored.
            if(activity != null && Utils.isActivityAvailable(activity)) {
                switch(msg.what) {
                    case AppManager.MSG_RECV_RES_PACKET: // 응답 패킷 수신
                        activity.recvResPacket((AppPacket) msg.obj);
                        break;

                    case MSG_REFRESH_INFO:
                        activity.runRefresh();
                        break;
                }
            }
        }
    }
}
