/*
 * Shows one bus station's routes and their live arrival info, and lets the user add the station to
 * or remove it from favorites. The route list is loaded page by page with a type 5/opcode 21
 * request, whose type 5/opcode 22 replies are appended until the reported total is reached. Each
 * completed list then starts an arrival round of opcode 25 requests, whose opcode 32 replies are
 * merged into the list items. MyRecvHandler delivers these replies and the timed refresh on the
 * main thread. onStart reloads or refreshes, and onStop cancels the timer and pending packets.
 */
package com.vallatra.ubbus.station;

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
import com.vallatra.ubbus.databinding.ActivityStationDetailBinding;
import com.vallatra.ubbus.db.DBHelper;
import com.vallatra.ubbus.line.LineDetailActivity;
import com.vallatra.ubbus.sock.AppPacket;
import com.vallatra.ubbus.sock.body.App_Body0515;
import com.vallatra.ubbus.sock.body.App_Body0516;
import com.vallatra.ubbus.sock.body.App_Body0519;
import com.vallatra.ubbus.sock.body.App_Body0520;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class StationDetailActivity extends BaseActivity {

    /**
     * Holds the activity only weakly, so a queued 30 s refresh message does not keep a finished
     * activity alive, and it drops messages once the activity is gone or no longer usable.
     */
    static class MyRecvHandler extends Handler {
        private final WeakReference<StationDetailActivity> mClass;

        public MyRecvHandler(StationDetailActivity activity) {
            super(Looper.getMainLooper());
            mClass = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StationDetailActivity activity = mClass.get();
            if (activity != null) {
                if (Utils.isActivityAvailable(activity)) {
                    switch (msg.what) {
                        case AppManager.MSG_RECV_RES_PACKET:     // received packet
                            activity.recvResPacket((AppPacket) msg.obj);
                            break;
                        case MSG_REFRESH_INFO:
                            activity.runRefresh();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * The what code for the periodic arrival refresh; it must not collide with
     * AppManager.MSG_RECV_RES_PACKET in the same handler.
     */
    private final static int MSG_REFRESH_INFO       = 10000;
    private final static int REFRESH_TERM           = 30000;    // 30s

    private ActivityStationDetailBinding mBinding;
    private Handler mHandler;
    /**
     * False until the route list has been fully received; onStart uses it to choose between a full
     * reload and an arrival refresh only.
     */
    private boolean mLoadComplete;

    /**
     * Snackbar text ids for delete success, insert success and the favorites size limit, chosen in
     * setLocale according to the language.
     */
    private int mStrID_Msg1;
    private int mStrID_Msg2;
    private int mStrID_Msg3;

    private int mStationID;
    private String mStationNm;
    private boolean mStatusFavorites;
    private int mCallType;

    /**
     * Total routes the server reports for the current arrival round and how many it has sent so
     * far; a total of 0 marks the start of a new round.
     */
    private int mRouteInfoTotal, mRouteInfoCurrent;
    private ArrayList<StationLineDetailVO> mLineList;
    private StationLineDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_station_detail);
        mHandler = new MyRecvHandler(this);
        // The placeholder makes the first setLocale call differ from the app locale, so titles and
        // messages are applied on the first onResume.
        mLocale = "init";
        mLoadComplete = false;

        setBannerImageView(mBinding.incBanner.imgDefault);

        Intent intent = getIntent();
        if (intent != null) {
            mStationID = intent.getIntExtra("STATION_ID", 0);
            mStationNm = intent.getStringExtra("STATION_NAME");
            mCallType = intent.getIntExtra("CALL_TYPE", 0);
        }

        // The refresh button stays hidden until the route list has loaded, so a refresh never runs
        // against an empty or half-built list.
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
        mBinding.layoutHeader.txtName.setText(mStationNm);
        mBinding.layoutHeader.imgIcon.setImageResource(R.drawable.icon_station);
        mBinding.layoutHeader.btnFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkFavorites(true);
            }
        });

        mBinding.rvLine.setVisibility(View.GONE);
        mBinding.txtNoSearch.setVisibility(View.VISIBLE);

        mStatusFavorites = false;
        // Reads the favorite state from the database without changing it, and sets the star icon.
        checkFavorites(false);

        setRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A stop during loading leaves a partial list, so it is cleared and requested again from
        // start number 1 rather than appended to.
        if (mLoadComplete == false) {
            mLineList.clear();
            mAdapter.notifyDataSetChanged();
            sendReqLineInfo();
        } else {
            runRefresh();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the timer and drops replies meant for this handler, so no requests run while the
        // screen is stopped; onStart restarts them.
        mHandler.removeMessages(MSG_REFRESH_INFO);
        AppManager.getInstance().sendPacketCancel(mHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLocale();
    }

    private void setLocale() {
        // Does nothing unless the app locale has changed since the last call, so the views are not
        // reset on every resume.
        if (mLocale.equals(AppManager.getInstance().getMLocale())) {
            return;
        }
        mLocale = AppManager.getInstance().getMLocale();

        if (mLocale.equals("mn")) {
            mBinding.layoutTitle.txtTitle.setText(R.string.detail_station_title_mn);
            mBinding.txtNoSearch.setText(R.string.no_search_result_mn);
            mStrID_Msg1 = R.string.favorites_delete_success_message_mn;
            mStrID_Msg2 = R.string.favorites_insert_success_message_mn;
            mStrID_Msg3 = R.string.favorites_size_limit_message_mn;
        } else {
            mBinding.layoutTitle.txtTitle.setText(R.string.detail_station_title);
            mBinding.txtNoSearch.setText(R.string.no_search_result);
            mStrID_Msg1 = R.string.favorites_delete_success_message;
            mStrID_Msg2 = R.string.favorites_insert_success_message;
            mStrID_Msg3 = R.string.favorites_size_limit_message;
        }
    }

    /**
     * Creates the list that the adapter shares, so later changes to mLineList only need
     * notifyDataSetChanged.
     */
    private void setRecyclerView() {
        CenterLayoutManager layoutManager = new CenterLayoutManager(this);
        mLineList = new ArrayList<>();

        mBinding.rvLine.setHasFixedSize(false);
        mBinding.rvLine.setLayoutManager(layoutManager);
        mBinding.rvLine.addItemDecoration(new DividerItemDecoration(this, new LinearLayoutManager(this).getOrientation()));

        mAdapter = new StationLineDetailAdapter(mLineList, new StationLineDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DLog.d("StationLineDetail ItemClick " + position);
                showLineDetail(position);
            }
        });
        mBinding.rvLine.setAdapter(mAdapter);
    }

    /** Network **/
    public void sendReqLineInfo() {
        pgDialogCtrl(true);

        App_Body0515 body = new App_Body0515();
        body.setMStationID(mStationID);
        // The start number is 1-based and follows the items already received. For example, after
        // 20 routes the next page starts at 21. The byte holds the low 8 bits, so 200 is sent as
        // -56, which matches the unsigned reading of the totals.
        body.setMStartNum((byte)(mLineList.size() + 1));
        body.setMLangType((byte)AppManager.getInstance().getMLangType());

        AppPacket packet = new AppPacket();
        packet.setMPacketType((byte) 5);
        packet.setMOPCode((byte) 21);
        packet.setMResPacketType((byte) 5);
        packet.setMResOPCode((byte) 22);
        packet.setMBody(body);
        // The reply is posted back to this handler as MSG_RECV_RES_PACKET and then passed to
        // recvResPacket.
        packet.setMRetHandler(mHandler);
        AppManager.getInstance().sendPacket(packet);
    }

    private void sendReqArrival(int startNum) {
        App_Body0519 body = new App_Body0519();
        body.setMStationID(mStationID);
        body.setMStartNum((byte) startNum);
        body.setMOperType((byte) 0);
        body.setMLangType((byte) AppManager.getInstance().getMLangType());

        AppPacket packet = new AppPacket();
        packet.setMVersion((byte) 5);
        packet.setMPacketType((byte) 5);
        packet.setMOPCode((byte) 25);
        packet.setMResPacketType((byte) 5);
        packet.setMResOPCode((byte) 32);
        packet.setMBody(body);
        packet.setMRetHandler(mHandler);
        AppManager.getInstance().sendPacket(packet);
    }

    private void runRefresh() {
        DLog.d("runRefresh");
        // The progress dialog is hidden in recvResPacket once the arrival round finishes.
        pgDialogCtrl(true);
        // A total of 0 makes the first opcode 32 reply clear the old arrival data and take the new
        // total.
        mRouteInfoTotal = 0;
        sendReqArrival(1);
    }

    private void recvResPacket(AppPacket packet) {
        if (packet == null) return;

        if (packet.getMPacketType() == 5
                && packet.getMOPCode() == 22) {
            // Replies are appended to the list, so the list must be empty at the start of a load;
            // onStart and showLineDetail clear it before they request.
            App_Body0516 body = (App_Body0516)packet.getMBody();

            for(int i = 0; i < body.getRouteListCount(); i++) {
                StationLineDetailVO item = new StationLineDetailVO();
                item.setMLineID(body.getRouteID(i));
                item.setMLineNm(body.getRouteNm(i));
                item.setMPointNm(body.getPointNm(i));
                mLineList.add(item);
            }

            int reqTotal = Utils.getUnsignedByteToInt(body.getMTotalRouteCount());

            // Requests the next page until the count reaches the total. For example, with a total
            // of 45 and 20 per reply, requests start at 1, 21 and 41.
            if (mLineList.size() < reqTotal) {
                sendReqLineInfo();
            } else {
                if (mLineList.size() > 0) {
                    mBinding.rvLine.setVisibility(View.VISIBLE);
                    mBinding.txtNoSearch.setVisibility(View.GONE);
                } else {
                    mBinding.rvLine.setVisibility(View.GONE);
                    mBinding.txtNoSearch.setVisibility(View.VISIBLE);
                }

                mAdapter.notifyDataSetChanged();
                mBinding.layoutTitle.btnRefresh.setVisibility(View.VISIBLE);

                mLoadComplete = true;

                // A new round, as in runRefresh: a reloaded list must not keep an earlier round's
                // total and count.
                mRouteInfoTotal = 0;
                sendReqArrival(1);
            }
        } else if (packet.getMPacketType() == 5
                && packet.getMOPCode() == 32) {
            App_Body0520 body = (App_Body0520) packet.getMBody();

            // On the first reply of a round, stale arrival data is cleared from every item, so
            // routes missing from this round show no arrival.
            if (mRouteInfoTotal == 0) {
                for(int i = 0; i < mLineList.size(); i++) {
                    mLineList.get(i).infoClear();
                }

                mRouteInfoTotal = Utils.getUnsignedByteToInt(body.getMTotalRouteCount());
                mRouteInfoCurrent = 0;
            }

            for(int i = 0; i < body.getCurrentRouteCount(); i++) {
                int routeID = body.getRouteID(i);

                for (int j = 0; j < mLineList.size(); j++) {
                    StationLineDetailVO item = mLineList.get(j);

                    // Only a positive location counts as an arrival. A route id is matched to the
                    // first list item with that id, and later duplicates are not updated.
                    if (item.getMLineID() == routeID
                            && body.getLocation(i) > 0) {
                        item.setMHasArrive(true);
                        item.setMInfoType(body.getInfoType(i));
                        item.setMLocation(body.getLocation(i));
                        item.setMArriveTime(body.getArriveTime(i));
                        item.setMLastBusType(body.getBusLastType(i));
                        item.setMDirNm(body.getDirNm(i));
                        item.setMNumber(body.getNumber(i));
                        break;
                    }
                }
            }

            // Counts routes received so far in this round; the next request starts after them,
            // since start numbers are 1-based.
            mRouteInfoCurrent += body.getCurrentRouteCount();
            if (mRouteInfoCurrent < mRouteInfoTotal) {
                sendReqArrival(mRouteInfoCurrent + 1);
            } else {
                mAdapter.notifyDataSetChanged();
                pgDialogCtrl(false);
                // The next round is scheduled only after this one completes, so rounds never
                // overlap. onStop() removes it. It replaces one still queued when the button
                // started this round, so that one timer runs.
                mHandler.removeMessages(MSG_REFRESH_INFO);
                mHandler.sendEmptyMessageDelayed(MSG_REFRESH_INFO, REFRESH_TERM);
            }
        }
    }

    /**
     * With reset false, it only reads the favorite state from the database. With reset true, it
     * toggles the state: a delete result of 0 counts as removed, an add result of 0 counts as
     * added, and 1 means the limit is reached. Any other result leaves the state as it was. The
     * icon is updated in every case.
     */
    private void checkFavorites(boolean reset) {
        if (reset == false) {
            mStatusFavorites = DBHelper.getInstance(this).checkStation(mStationID) > 0;
        } else {
            DBHelper db = DBHelper.getInstance(this);
            if (mStatusFavorites == true) {     // 즐겨찾기 해제
                int result = db.deleteStation(mStationID);
                if (result == 0) {
                    mStatusFavorites = false;
                    Snackbar.make(getWindow().getDecorView().getRootView(), mStrID_Msg1, Snackbar.LENGTH_SHORT).show();
                }
            } else {
                int result = db.addStation(mStationID, mStationNm);
                if (result == 0) {      // 즐겨찾기 추가
                    mStatusFavorites = true;
                    Snackbar.make(getWindow().getDecorView().getRootView(), mStrID_Msg2, Snackbar.LENGTH_SHORT).show();
                } else if (result == 1) {   // 즐겨찾기 제한
                    Snackbar.make(getWindow().getDecorView().getRootView(), mStrID_Msg3, Snackbar.LENGTH_SHORT).show();
                }
            }
        }

        if (mStatusFavorites == true) {
            mBinding.layoutHeader.btnFavorites.setImageResource(R.drawable.icon_favorites_on);
        } else {
            mBinding.layoutHeader.btnFavorites.setImageResource(R.drawable.icon_favorites_off);
        }
    }

    private void showLineDetail(int position) {
        // Only a call type of 0 opens line details. The opened screen gets call type 1, so it can
        // tell it was started from here.
        if (mCallType == 0) {
            if (position >= 0 && position < mLineList.size()) {
                Intent intent = new Intent(this, LineDetailActivity.class);
                intent.putExtra("ROUTE_ID", mLineList.get(position).getMLineID());
                intent.putExtra("ROUTE_NAME", mLineList.get(position).getMLineNm());
                intent.putExtra("ROUTE_INFO", mLineList.get(position).getMPointNm());
                intent.putExtra("CALL_TYPE", 1);
                startActivity(intent);
            } else {
                // An out-of-range position means the list and the view disagree, so the list is
                // reloaded from the start.
                mLoadComplete = false;
                mLineList.clear();
                mAdapter.notifyDataSetChanged();
                sendReqLineInfo();
            }
        }
    }
}
