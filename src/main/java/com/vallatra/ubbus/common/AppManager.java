/*
 * Central hub for the socket worker thread, the app session state, ad-list requests and short GPS
 * fixes. A main-looper MyHandler receives internal events (socket handler registration, thread
 * restart, packet responses, location timeout, ad and cache work) and routes them to private
 * methods. Outgoing traffic reaches the socket thread only through mSockHandler, so every send
 * returns false until a handler has been registered through MSG_THREAD_START. setContext must run
 * before location or device-ID work, and checkLocation also needs the activity stored by
 * setSessionStatus(Activity, AppStatus).
 */
package com.vallatra.ubbus.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.vallatra.ubbus.sock.AppPacket;
import com.vallatra.ubbus.sock.SocketClient;
import com.vallatra.ubbus.sock.body.App_Body0107;
import com.vallatra.ubbus.sock.body.App_Body0108;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

public class AppManager
{
    private Context mContext;                               // 컨텍스트 객체
    private Activity mActivity;                             // 액티비티
    /**
     * Uppercase UUID string built by makeDeviceUUID; it can still be null if no context has been
     * set yet.
     */
    private String mDeviceID;                               // 단말기 고유 ID(UUID)
    private String mLocale = "";                            // 언어설정값 en,ko
    private String mSwiped = "false";                       // 스와이프 설정값
    private String mADFileDir;                              // 광고파일 캐시경로
    private int mLangType;                                  // 서버전송: 언어코드 구분(0:기본, 1:영문, 2:한글)

    private boolean mLocationPermission;                    // GPS 사용권한 있음:true
    private Location mLocation;                             // GPS 좌표위치
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mLocationProviderClient;

    /**
     * Built during field initialization, so it already exists when the constructor starts the
     * socket thread, and it runs on the main looper whichever thread creates the manager.
     */
    private Handler mHandler = new MyHandler(this);
    /**
     * Handler owned by the socket worker thread; it is null from makeSocketClient until the next
     * registration, and during that time sendMessage, sendPacket and sendPacketCancel return
     * false.
     */
    private Handler mSockHandler;
    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile AppManager mInstance = null;

    public enum SessionStatus { SESSION_DISABLE, SESSION_ENABLE }
    /**
     * Starts disabled; startSocketClient reports this value to each newly registered socket
     * handler.
     */
    private SessionStatus mSessionStatus = SessionStatus.SESSION_DISABLE;

    public static AppManager getInstance()
    {
        // The unlocked check avoids synchronizing once the instance exists, and the second check
        // inside the lock stops two racing threads from both constructing it, each of which would
        // start its own socket thread.
        if (mInstance == null) {
            synchronized (AppManager.class) {
                if (mInstance == null) {
                    mInstance = new AppManager();
                }
            }
        }
        return mInstance;
    }

    public AppManager() {
        // Every construction starts a socket worker thread.
        makeSocketClient();
    }

    /**
     * Context 객체설정 후 초기화
     * @param c
     */
    public void setContext(Context c)
    {
        mContext = c;

        // -1 is PackageManager.PERMISSION_DENIED; the flag is refreshed only here, while
        // checkLocation and setRemoveUpdates re-check the permission themselves.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == -1) {
            setMLocationPermission(false);
        } else {
            setMLocationPermission(true);
        }

        // Needs mContext for the Android ID, which is why the ID is made here and not in the
        // constructor.
        makeDeviceUUID();
    }

    public String getDeviceID()
    {
        // Lazy retry: with a context but no ID yet, the ID is generated now; without a context the
        // result may be null.
        if (mContext != null && TextUtils.isEmpty(mDeviceID)) {
            makeDeviceUUID();
        }
        return mDeviceID;
    }

    /**
     * 설정시 저장
     * @param s
     */
    public void setLocale(String s)
    {
        // An unchanged value returns early, so nothing is saved twice; s must not be null.
        if (s.equals(mLocale)) return;
        mLocale = s;

        // 로케일 설정
        setfLocal(s);

        // Flag 2 asks MyApplication to persist the locale; what each flag stores is decided there.
        setSharedPreferencesData(2);
    }

    public void setfLocal(String s)
    {
        // Maps the locale to the server language code: "en" gives 1, "ko" gives 2, anything else
        // (including "") gives 0, each passed through Utils.getIntToUnsignedByte. Unlike
        // setLocale, it neither compares with the old value nor persists.
        if (s.equals("en")) {
            mLangType = Utils.getIntToUnsignedByte(1);        // 영어
        } else if (s.equals("ko")) {
            mLangType = Utils.getIntToUnsignedByte(2);        // 한글
        } else {
            mLangType = Utils.getIntToUnsignedByte(0);        // 기본: 언어구분코드 없음
        }
    }

    /**
     * 스와이프 설정(true/false)
     * @param s 값
     */
    public void setSwiped(String s)
    {
        // s must not be null; an unchanged value is not saved again.
        if (s.equals(mSwiped)) return;
        mSwiped = s;

        // Flag 5 persists the swipe setting.
        setSharedPreferencesData(5);
    }

    public void setSharedPreferencesData(int flag)
    {
        // set
        if (mContext != null) {
            ((MyApplication)mContext.getApplicationContext()).setSharedPreferencesData(flag);
        } else {
            // Without a context the new value lives only in memory and is not saved.
            DLog.d("setSharedPreferencesData fail " + flag);
        }
    }

    /**
     * 광고 변경확인 ###
     */
    private void checkADFileList()
    {
        // 폴더가 없는경우 생성
        File file = new File(mADFileDir);
        // The File is built from mADFileDir, so setMADFileDir must have run first. The folder is
        // created on demand; the mkdirs result is only logged, and a failure does not stop the
        // request below.
        if (!file.exists()) {
            DLog.d(file.getAbsolutePath() + " Make Dir " + file.mkdirs());
        }

        // 광고파일리스트 요청
        App_Body0107 body0107_req = ADScenario.getInstance().getReqBody();
        // A null body from ADScenario means there is nothing to ask for, so no packet is sent. The
        // request is 0x01/0x07 and expects a 0x01/0x08 reply returned to mHandler, whose
        // MSG_RECV_RES_PACKET case passes it to recvResPacket.
        if(body0107_req != null) {
            AppPacket packet = new AppPacket();
            packet.setMPacketType((byte) 0x01);
            packet.setMOPCode((byte) 0x07);
            packet.setMResPacketType((byte) 0x01);
            packet.setMResOPCode((byte) 0x08);
            packet.setMBody(body0107_req);
            packet.setMRetHandler(mHandler);
            sendPacket(packet);
        }
    }

    /**
     * 광고파일을 캐쉬(파일)에서 삭제한다. ###
     */
    private void clearADFileCache()
    {
        // Run this on a background thread.
        Thread th = new Thread() {
            @Override
            public void run() {
                super.run();
                // Glide clears its disk cache only off the main thread, hence the worker; clearing
                // memory must happen on the main thread, so it is handed back to mHandler as
                // MSG_CLEAR_CACHE_MEM after the disk pass.
                Glide.get(mContext).clearDiskCache();
                mHandler.sendEmptyMessage(MSG_CLEAR_CACHE_MEM);
            }
        };
        th.start();
    }

    /**
     * 광고파일을 캐쉬(메모리)에서 삭제한다.  ###
     */
    private void clearADFileCache_Memory()
    {
        Glide.get(mContext).clearMemory();
    }

    private void recvResPacket(AppPacket packet)
    {
        if (packet == null) return;

        // Only 0x01/0x08 replies to the ad-list request are handled; other packets are ignored.
        if (packet.getMPacketType() == 0x01 && packet.getMOPCode() == 0x08)
        {
            ADScenario adsc = ADScenario.getInstance();
            // ADScenario consumes the reply and returns the next request body, or null when it is
            // done. Each non-null body goes out with the same header, so the request and reply
            // exchange repeats until ADScenario returns null.
            App_Body0107 body107_res = adsc.recvResBody((App_Body0108) packet.getMBody());

            if (body107_res != null) {
                // Send Request
                AppPacket sendPacket = new AppPacket();
                sendPacket.setMPacketType((byte) 0x01);
                sendPacket.setMOPCode((byte) 0x07);
                sendPacket.setMResPacketType((byte) 0x01);
                sendPacket.setMResOPCode((byte) 0x08);
                sendPacket.setMBody(body107_res);
                sendPacket.setMRetHandler(mHandler);
                sendPacket(sendPacket);
            }
        }
    }

    /**
     * 단말기 고유 ID 생성
     */
    @SuppressLint("HardwareIds")
    private void makeDeviceUUID()
    {
        UUID deviceUuid = null;
        try {
            final String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Any Android ID except this one value becomes a name-based (version 3) UUID, so the
            // same Android ID always yields the same device ID; for that one value a random UUID
            // is made, and it differs on every call.
            if (!"9774d56d682e549c".equals(androidId)) {
                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
            } else {
                deviceUuid = UUID.randomUUID();
            }
        } catch (Exception e) {
            DLog.d("makeDeviceUUID Exception " + e);
        }

        // Any failure, such as a null Android ID, is only logged and leaves deviceUuid null, so
        // mDeviceID is left untouched and nothing is saved.
        if (deviceUuid == null) return;

        // check ID change
        if (TextUtils.isEmpty(mDeviceID)) {
            mDeviceID = deviceUuid.toString().toUpperCase();
            DLog.d("makeDeviceUUID " + mDeviceID);
        } else {
            String str = deviceUuid.toString().toUpperCase();
            // Persisting with flag 1 happens only when the ID is new or has changed.
            if (str.equals(mDeviceID)) return;

            mDeviceID = deviceUuid.toString().toUpperCase();
            DLog.d("makeDeviceUUID " + mDeviceID);
        }

        setSharedPreferencesData(1);
    }

    /**
     * 백그라운드 소켓 스레드 생성
     */
    public void makeSocketClient()
    {
        // Dropping the old handler makes every send method return false until the new thread's
        // handler arrives through startSocketClient.
        if (mSockHandler != null) mSockHandler = null;

        SocketClient sockThread = new SocketClient();
        // Daemon, so this worker alone never keeps the process from exiting.
        if (!sockThread.isDaemon()) sockThread.setDaemon(true);
        sockThread.start();
    }

    public void stopSockClient()
    {
        if (mSockHandler != null) {
            // If MSG_THREAD_STOP later reaches mHandler, MyHandler replaces the thread through
            // makeSocketClient.
            mSockHandler.sendEmptyMessage(MSG_THREAD_STOP);
        }
    }

    public void startSocketClient(Handler handler)
    {
        // The new handler is told the current session state before it is stored, so a thread
        // registered while backgrounded starts disabled; handler must not be null.
        if (mSessionStatus == SessionStatus.SESSION_DISABLE) {
            handler.sendEmptyMessage(MSG_THREAD_SESSION_DISABLE);
        } else if (mSessionStatus == SessionStatus.SESSION_ENABLE) {
            handler.sendEmptyMessage(MSG_THREAD_SESSION_ENABLE);
        }
        mSockHandler = handler;
    }

    public boolean sendMessage(int msgID)
    {
        if (mSockHandler == null) return false;

        mSockHandler.sendEmptyMessage(msgID);

        // true only means a handler was registered, because the result of sendEmptyMessage is not
        // checked.
        return true;
    }

    public void setSessionStatus(SessionStatus status)
    {
        if (mSessionStatus == status) return;

        // Only two transitions notify the socket thread: leaving ENABLE for DISABLE, and going
        // from DISABLE to ENABLE. With no handler registered the notice is dropped, but the new
        // state is still stored and later reported by startSocketClient.
        if (mSessionStatus != SessionStatus.SESSION_DISABLE && status == SessionStatus.SESSION_DISABLE) {
            // Auto Disconnect Socket
            sendMessage(MSG_THREAD_SESSION_DISABLE);
        } else if (mSessionStatus == SessionStatus.SESSION_DISABLE && status == SessionStatus.SESSION_ENABLE) {
            sendMessage(MSG_THREAD_SESSION_ENABLE);
        }

        DLog.d("AppStatus Change " + mSessionStatus + "->" + status);
        mSessionStatus = status;
    }

    public void setSessionStatus(Activity act, MyApplication.AppStatus appStatus)
    {
        mActivity = act;
        // Foreground enables the session and starts a new location check, which uses mActivity
        // stored just above; statuses other than these two only store the activity.
        if (appStatus == MyApplication.AppStatus.RETURNED_TO_FOREGROUND) {
            setSessionStatus(SessionStatus.SESSION_ENABLE);

            // Check Location ###
            checkLocation();
        } else if (appStatus == MyApplication.AppStatus.BACKGROUND) {
            // Background disables the session, sends a cancel request carrying mHandler, stops
            // location updates and drops the last fix, so an old position is not reused after
            // returning.
            setSessionStatus(SessionStatus.SESSION_DISABLE);

            // Cancel ALL
            sendPacketCancel(mHandler);

            // Location cancel ###
            setRemoveUpdates();

            // Clear
            mLocation = null;
        }
    }

    public boolean sendPacket(AppPacket packet)
    {
        if (mSockHandler == null) return false;

        Message msg = Message.obtain();
        msg.what = MSG_THREAD_SEND_PACKET;
        msg.obj = packet;

        // The packet travels as obj; the result is that of Handler.sendMessage, which is false if
        // the socket thread's looper has quit.
        return mSockHandler.sendMessage(msg);
    }

    public boolean sendPacketCancel(Handler handler)
    {
        if (mSockHandler == null) return false;

        Message msg = Message.obtain();
        msg.what = MSG_THREAD_CANCEL_PACKET;
        // The handler tells the socket thread which packets to cancel.
        msg.obj = handler;
        mSockHandler.sendMessage(msg);

        return true;
    }

    @SuppressLint("HandlerLeak")
    static class MyHandler extends Handler {
        private final WeakReference<AppManager> mClass;

        public MyHandler(AppManager v) {
            super(Looper.getMainLooper());
            mClass = new WeakReference<AppManager>(v);
        }

        @Override
        public void handleMessage(Message msg) {
            AppManager instance = mClass.get();
            if (instance == null) return;

            switch (msg.what) {
                case MSG_THREAD_START:
                    // The socket thread's Handler travels in obj.
                    instance.startSocketClient((Handler)msg.obj);
                    break;
                case MSG_THREAD_STOP:
                    instance.makeSocketClient();        // 새로 생성
                    break;
                case MSG_RECV_RES_PACKET:
                    instance.recvResPacket((AppPacket)msg.obj);
                    break;
                case MSG_CHECK_LOCATION:
                    // Timeout sent by checkLocation after 5 s: it stops updates even if no fix
                    // under 50 m has arrived.
                    instance.setRemoveUpdates();
                    break;
                case MSG_CHECK_AD_FILE:
                    instance.checkADFileList();     // *
                    break;
                case MSG_CLEAR_CACHE_MEM:
                    instance.clearADFileCache_Memory();     // *
                    break;
                case MSG_CLEAR_CACHE_FILE:
                    instance.clearADFileCache();    // *
                    break;
                default:
                    break;
            }
        }
    }

/*
       Location
*/

    private boolean checkBetterLocation(Location loc)
    {
        // Decides whether loc replaces mLocation, storing it when accepted and returning true;
        // when there is no current fix, loc is always taken.
        if (mLocation == null) {
            mLocation = loc;
            return true;
        } else {
            // Check whether the new location fix is newer or older
            long timeDelta = loc.getTime() - mLocation.getTime();        // 측정시간차

            // Times are in milliseconds, so 120000 is two minutes: a fix 3 minutes newer is taken
            // whatever its accuracy, and one 3 minutes older is rejected.
            boolean isSignificantlyNewer = timeDelta > 120000L;    // 2min
            boolean isSignificantlyOlder = timeDelta < -120000L;
            boolean isNewer = timeDelta > 0;

            // If it's been more than two minutes since the current location, use the new location
            if (isSignificantlyNewer) {
                mLocation = loc;
                return true;            // break
            } else if (isSignificantlyOlder) {
                return false;           // break
            }

            //  |diff| < 2minute
            // Check whether the new location fix is more or less accurate
            int accuracyDelta = (int) (loc.getAccuracy() - mLocation.getAccuracy());        // *
            // Accuracy is a radius in meters, so smaller is better; the int cast truncates toward
            // zero, so 30.9 against 30.0 counts as equal.
            boolean isLessAccurate = accuracyDelta > 0;
            boolean isMoreAccurate = accuracyDelta < 0;
            boolean isSignificantlyLessAccurate = accuracyDelta > 200; // in meter(m)

            // Within two minutes, for a current accuracy of 30 m: a 20 m fix is taken even if 1
            // minute older, a 100 m fix 60 s newer is taken (70 is not over 200), a 300 m fix 60 s
            // newer is rejected (270), and an equally accurate older fix is rejected.
            if (isMoreAccurate) {
                mLocation = loc;
                return true;            // break;
            } else if (isNewer && !isLessAccurate) {
                mLocation = loc;
                return true;            // break;
            } else if (isNewer && !isSignificantlyLessAccurate) {   // *정확도 200m 미만일경우
                mLocation = loc;
                return true;            // break;
            }
        }

        return false;
    }

    /**
     * 위치 업데이트 제거
     */
    private void setRemoveUpdates()
    {
        // Without the permission nothing is removed and both fields stay set.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == -1) return;

        if (mLocationProviderClient != null && mLocationCallback != null) {
            // Holding on to the callback being removed lets the completion tell whether
            // checkLocation has registered a new one meanwhile.
            final LocationCallback removed = mLocationCallback;
            mLocationProviderClient.removeLocationUpdates(mLocationCallback)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // The fields are cleared only after removal completes, so they stay
                            // set briefly after this returns; a newer request made meanwhile
                            // keeps its own.
                            if (mLocationCallback != removed) return;
                            mLocationProviderClient = null;
                            mLocationCallback = null;
                            DLog.d("removeLocationUpdates");
                        }
                    });
        }
    }

    /**
     * GPS 위치 체크 (for activity)
     */
    public void checkLocation()
    {
        // Without fine location permission nothing is requested and mLocation keeps its value.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == -1) return;

        // Get Current Location
        mLocationProviderClient = LocationServices.getFusedLocationProviderClient(mActivity);

        // 1. Connect
        OnCompleteListener<Location> onCompleteListener = new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // A failed or empty last-known location is only logged; the live updates
                        // below still start.
                        if (!task.isSuccessful() || task.getResult() == null) {
                            DLog.d("getLastLocation Error");
                            return;
                        }

                        // Setup GPS
                        Location currentLocation = task.getResult();
                        DLog.d("getLastLocation" + currentLocation.getProvider() + " Lat: " + currentLocation.getLatitude() +
                                ", Lon: " + currentLocation.getLongitude() +", Acc: " + currentLocation.getAccuracy());
                        // The last-known fix goes through the same rule; its result is not used,
                        // because only live updates decide when to stop.
                        checkBetterLocation(currentLocation);
                    }
                };

        // 2. Update Current Location
        mLocationProviderClient.getLastLocation().addOnCompleteListener(mActivity, onCompleteListener);

        // Register a listener for location updates
        mLocationCallback = new LocationCallback()
        {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Location currentLocation = locationResult.getLastLocation();

                DLog.d("onLocationResult " + currentLocation.getProvider() + " Lat: " + currentLocation.getLatitude() +
                        ", Lon: " + currentLocation.getLongitude() +", Acc: " + currentLocation.getAccuracy());
                boolean isBetterLoc = checkBetterLocation(currentLocation);     // 결정

                // 50m accuracy 미만일 경우
                if (currentLocation.getAccuracy() < 50.0 && isBetterLoc) {
                    // The pending timeout is removed so that it does not try to remove this
                    // request again.
                    mHandler.removeMessages(AppManager.MSG_CHECK_LOCATION);        // 만료 메시지 제거
                    if (mLocationProviderClient != null && mLocationCallback != null) {
                        // this is the callback being removed, captured for the same guard as in
                        // setRemoveUpdates.
                        final LocationCallback removed = this;
                        mLocationProviderClient.removeLocationUpdates(this).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (mLocationCallback != removed) return;
                                mLocationProviderClient = null;
                                mLocationCallback = null;
                                DLog.d("removeLocationUpdates");
                            }
                        });
                    }
                }
            }
        };

        // 3. Request Periodic Update
        LocationRequest locationRequest = new LocationRequest()
                .setInterval(0L)
                .setFastestInterval(0L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Interval 0 with high accuracy asks for fixes as fast as they come; they are delivered on
        // Looper.myLooper(), the looper of the thread calling checkLocation.
        mLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
        // An earlier check's timeout must not end this one early.
        mHandler.removeMessages(AppManager.MSG_CHECK_LOCATION);
        // The 5-second cap limits how long high-accuracy updates run when no fix under 50 m
        // arrives.
        mHandler.sendEmptyMessageDelayed(AppManager.MSG_CHECK_LOCATION, 5000L);        // 5s
    }

    /*
        Get, Set
     */
    public String getMDeviceID() {
        return mDeviceID;
    }

    public void setMDeviceID(String idv) {
        // Sets the ID without persisting it; makeDeviceUUID later compares against this value and
        // overwrites it if the generated ID differs.
        mDeviceID = idv;
    }
    
    void setLocaleInit(String val) {
        // Sets the locale without persisting it or updating mLangType, unlike setLocale.
        mLocale = val;
    }

    public String getMLocale() {
        return mLocale;
    }

    public String getMSwiped() {
        return mSwiped;
    }
    
    public int getMLangType() {
        return mLangType;
    }
    
    public void setMLangType(int mLangType) {
        this.mLangType = mLangType;
    }

    public String getMADFileDir() {
        return mADFileDir;
    }

    public void setMADFileDir(String mADFileDir) {
        this.mADFileDir = mADFileDir;
    }

    public SessionStatus getMSessionStatus() {
        return mSessionStatus;
    }

    public boolean isMLocationPermission() {
        return mLocationPermission;
    }

    public void setMLocationPermission(boolean mLocationPermission) {
        this.mLocationPermission = mLocationPermission;
    }

    public Location getMLocation() {
        return mLocation;
    }

    public Context getMContext()
    {
        return mContext;
    }

    public Handler getMHandler()
    {
        return mHandler;
    }

    /**
     * Message codes shared by mHandler, the socket thread's handler and BaseActivity's handler;
     * each handler's switch relies on them being distinct.
     */
    public static final int MSG_RECV_RES_PACKET = 91000;
    public static final int MSG_TIMEOUT_SESSION = 92000;        // 스레드 소켓부분

    public static final int MSG_CHECK_LOCATION = 92010;         // 위치갱신
    public static final int MSG_CHECK_AD_FILE = 92020;          // 광고파일 체크
    public static final int MSG_CLEAR_CACHE_MEM = 92021;
    public static final int MSG_CLEAR_CACHE_FILE = 92022;

    public static final int MSG_THREAD_START = 93001;           // Socket 스레드: handler 설정
    public static final int MSG_THREAD_STOP = 93002;            // 연결종료요청으로 종료시
    public static final int MSG_THREAD_SESSION_DISABLE = 93003;         // 백그라운드(Home)로 이동시
    public static final int MSG_THREAD_SESSION_ENABLE = 93004;          // 포그라운드(앱실행)로 이동시
    public static final int MSG_THREAD_SEND_PACKET = 93010;
    public static final int MSG_THREAD_CANCEL_PACKET = 93011;
}
