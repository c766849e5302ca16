/*
 * Hosts the six-tab pager screen and relays between the search tabs and the packet connection held
 * by AppManager. A tab calls sendSearch or sendNearBsst, which builds an AppPacket carrying this
 * activity's handler as its return handler. The reply comes back on the main thread through
 * MyRecvHandler, and recvResPacket passes its body to the page fragment that matches the reply
 * opcode. A count of outstanding requests decides when the centre progress dialog appears and
 * disappears. That count is reset in onStart and in onStop, where the handler's pending sends are
 * also cancelled.
 */
package com.vallatra.ubbus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.vallatra.ubbus.board.BoardFragment;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.common.BaseActivity;
import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.common.SwipeViewPager;
import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.databinding.ActivityMainBinding;
import com.vallatra.ubbus.favorites.FavoritesFragment;
import com.vallatra.ubbus.line.LineFragment;
import com.vallatra.ubbus.more.MoreFragment;
import com.vallatra.ubbus.nearby.NearByFragment;
import com.vallatra.ubbus.sock.AppPacket;
import com.vallatra.ubbus.sock.body.App_Body0509;
import com.vallatra.ubbus.sock.body.App_Body0510;
import com.vallatra.ubbus.sock.body.App_Body0511;
import com.vallatra.ubbus.sock.body.App_Body0512;
import com.vallatra.ubbus.station.StationFragment;
import com.vallatra.ubbus.station.StationWebViewMapActivity;

import java.lang.ref.WeakReference;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding mBinding;

    public SwipeViewPager viewPager;
    private SectionsPagerAdapter sectionsPagerAdapter;

    // 서버 반환 대기 카운트
    private int mPGReqCount;

    // 서버 반환 핸들러
    private Handler mHandler;

    /**
     * Copied from AppManager on every onStart; only the exact string "false" turns swiping off,
     * and any other value, null included, leaves it on.
     */
    private String mSwiped;          //swipe 관련


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 바인딩 설정
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // 핸들러 생성
        mHandler = new MyRecvHandler(this);

        setBannerImageView(mBinding.incBanner.imgDefault);

        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // ViewPager 셋팅
        viewPager = mBinding.viewPager;

        viewPager.setAdapter(sectionsPagerAdapter);

        // This page listener moves the tab indicator when the user swipes, and the tab listener
        // added below moves the pager when a tab is tapped, so both are needed to keep the two in
        // step. Hiding the keyboard here stops a search field's keyboard from staying open over
        // the next page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabs) {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);

                hideKeyboard();
            }
        });

        mBinding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // 인텐트로 전달된 탭 번호로 이동
        Intent intent = getIntent();
        if (intent != null) {

            // TAB_NUM picks the opening page and falls back to 0 when absent; callers pass 0 to 5
            // to match the adapter positions, e.g. 4 opens the page at position 4.
            mBinding.viewPager.setCurrentItem(intent.getIntExtra("TAB_NUM", 0));
        }


    }

    /**
     * The count starts from zero each time the screen becomes visible, so the first request after
     * a restart always shows the dialog.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // 카운트 초기화
        mPGReqCount = 0;

        //--swipe 관련

        mSwiped = AppManager.getInstance().getMSwiped();
        if ("false".equals(mSwiped)) {
            viewPager.setPagingEnabled(false);              //false 상태 유지 (swipe 안됨)
        } else {
            viewPager.setPagingEnabled(true);               //true 상태 유지
        }
    }

    /**
     * The count is zeroed together with the cancel, so requests still outstanding at stop time are
     * not waited for after the screen returns.
     */
    @Override
    protected void onStop() {
        super.onStop();

        // 대기 카운트 초기화
        mPGReqCount = 0;

        // 서버 통신 처리중인 핸들러 전체 취소
        AppManager.getInstance().sendPacketCancel(mHandler);
    }

    /********************************************************************************************************************/


    // 가운데 프로그래스바 추가
    public void addPGDlg() {

        // 서버 반환 대기 카운트 체크
        if (mPGReqCount == 0) {

            // 화면에 가운데 프로그래스바 출력
            pgDialogCtrl(true);
        }

        // 대기 카운트 증가
        mPGReqCount++;
    }

    // 가운데 프로그래스바 삭제
    public void removePGDlg() {

        // 서버 반환 대기 카운트 감소
        mPGReqCount--;

        // addPGDlg shows the dialog only on the step from 0 to 1, and this removal hides it only
        // once the count falls below 1. Two overlapping requests therefore share one dialog until
        // both have answered. An extra removal, e.g. 0 dropping to -1, is clamped back to 0 and
        // only hides the dialog again.
        if (mPGReqCount < 1) {

            // 카운트 초기화
            mPGReqCount = 0;

            // 화면에 가운데 프로그래스바 삭제
            pgDialogCtrl(false);
        }

    }


    // 수신 패킷 처리
    private void recvResPacket(AppPacket packet) {

        // 패킷이 없으면 프로그래스바만 정리
        DLog.d("Main Activatiy 1");
        // A reply without a packet still counts as answered, so the pending count goes down even
        // though no page is updated.
        if (packet == null) {
            removePGDlg();
            return;
        }

        // Type 0x05 with opcode 0x10 is the reply sendSearch asks for, and 0x12 is the one
        // sendNearBsst asks for. Replies with any other pair fall through without changing the
        // count.
        if (packet.getMPacketType() == 0x05 && packet.getMOPCode() == 0x10) {       //line, station

            App_Body0510 body = (App_Body0510) packet.getMBody();
            // 해당 프래그먼트에 전달
            LineFragment fragment = (LineFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
            // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
            // positions 1 and 2 are found this way; a page not created yet gives null and is
            // skipped. The same 0x10 body goes to both the line and the station page.
            if (fragment != null) {
                fragment.setSearchList(body);
            }

            StationFragment fragment_station = (StationFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
            if (fragment_station != null) {
                fragment_station.setSearchList(body);
            }


            removePGDlg();
        } else if (packet.getMPacketType() == 0x05 && packet.getMOPCode() == 0x12) {       //nearby

            App_Body0512 body1 = (App_Body0512) packet.getMBody();
            // 해당 프래그먼트에 전달
            NearByFragment fragment = (NearByFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":3");
            // The nearby reply goes to the page at position 3 only when that page already exists.
            if (fragment != null) {
                fragment.setSearchList(body1);
            }


            removePGDlg();
        }
    }


    // 검색 요청 패킷
    public void sendSearch(int searchType, int startNum, String keyword) {
        // 시작 번호 범위 체크
        if (startNum > 255) {
            // The start number is sent as a single byte, so anything above 255 is dropped here
            // before the dialog is shown.
            return;
        }
        // A next page is not asked again while a reply is pending (a failed one counts down too).
        if (startNum > 1 && mPGReqCount > 0) {
            // A first page (startNum 1 or below) is always sent, so a new search is never held
            // back by a pending one.
            return;
        }

        hideKeyboard();

        // 가운데 프로그래스 추가
        addPGDlg();

        // 검색 조건
        App_Body0509 body = new App_Body0509();
        body.setMSearchType((byte) searchType);
        // The cast keeps the low 8 bits, so 200 is stored as the signed byte -56 with the same bit
        // pattern.
        body.setMStartNum((byte) startNum);
        body.setMLangType((byte)AppManager.getInstance().getMLangType());

        body.setKeyword(keyword);

        // 최종패킷
        AppPacket packet = new AppPacket();
        // Request is type 0x05, opcode 0x09; the response fields below name 0x05/0x10 as the
        // expected reply, the pair recvResPacket routes to the line and station pages.
        packet.setMPacketType((byte) 0x05);
        packet.setMOPCode((byte) 0x09);
        packet.setMVersion((byte) 0x02);
        packet.setMResPacketType((byte) 0x05);
        packet.setMResOPCode((byte)0x10);
        packet.setMBody(body);
        // Replies return to mHandler, the same handler passed to sendPacketCancel in onStop.
        packet.setMRetHandler(mHandler);

        // 패킷이 전송된다
        AppManager.getInstance().sendPacket(packet);

    }

    /**
     * Unlike sendSearch, this has no start-number limit and no pending-request check, so every
     * call adds one to the dialog count. The two longitude and latitude pairs are copied unchanged
     * into the body's two locations.
     */
    public void sendNearBsst(int searchType, int startNum, double locationLong1, double locationLat1, double locationLong2, double locationLat2) {

        hideKeyboard();
        // 가운데 프로그래스 추가
        addPGDlg();

        // 검색 조건
        App_Body0511 body = new App_Body0511();

        body.setMSearchType((byte) searchType);
        body.setMStartNum(Utils.getIntToUnsignedByte(startNum));

        body.getMLocation1().setLongitude(locationLong1);
        body.getMLocation1().setLatitude(locationLat1);

        body.getMLocation2().setLongitude(locationLong2);
        body.getMLocation2().setLatitude(locationLat2);

        // 최종패킷
        AppPacket packet = new AppPacket();
        packet.setMVersion((byte) 0x02);
        packet.setMPacketType((byte) 0x05);
        packet.setMOPCode((byte) 0x11);
        packet.setMResPacketType((byte) 0x05);
        // Expected reply 0x05/0x12 is the pair recvResPacket sends to the page at position 3.
        packet.setMResOPCode((byte)0x12);
        packet.setMBody(body);
        packet.setMRetHandler(mHandler);
        AppManager.getInstance().sendPacket(packet);


    }

    // 패킷 타입별 분류하여 반환된다
    static class MyRecvHandler extends Handler {
        /**
         * Held weakly so that queued messages do not keep a finished activity in memory. A cleared
         * reference, or an activity Utils reports as unavailable, drops the message.
         */
        private final WeakReference<MainActivity> mClass;

        MyRecvHandler(MainActivity curClass) {
            // Bound to the main looper, so recvResPacket and the dialog calls always run on the UI
            // thread.
            super(Looper.getMainLooper());
            mClass = new WeakReference<>(curClass);
        }

        @Override
        public void handleMessage(Message msg) {

            MainActivity instance = mClass.get();

            if (instance == null || !Utils.isActivityAvailable(instance)) {
                return;
            }

            switch (msg.what) {
                // 패킷 반환(성공)
                case AppManager.MSG_RECV_RES_PACKET:
                    instance.recvResPacket((AppPacket) msg.obj);
                    break;

                // 패킷 반환(서버연동 실패)
                case AppManager.MSG_TIMEOUT_SESSION:
                    // A session timeout only counts the request as answered; any other message
                    // code is ignored.
                    instance.removePGDlg();
            }

        }
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page reaches the resumed state, and the other
            // created pages stay only started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Positions must stay in step with getCount, the TAB_NUM values callers send and the
         * switcher tags built in recvResPacket.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.

            if (position == 0) {
                // 즐겨찾기

                return FavoritesFragment.newInstance();
            }
            if (position == 1) {
                // 노선도

                return LineFragment.newInstance();
            }
            if (position == 2) {
                // 정류장

                return StationFragment.newInstance();
            }

            if (position == 3) {
                // 주변정류장

                return StationWebViewMapActivity.newInstance();
            }
            if (position == 4) {
                // 게시판

                return BoardFragment.newInstance();
            }
            if (position == 5) {
                // 더보기

                return MoreFragment.newInstance();
            }
            return null;
        }

        @Override
        public int getCount() {
            // Six pages, positions 0 to 5; getItem returns null for anything else.
            return 6;
        }
    }
}
