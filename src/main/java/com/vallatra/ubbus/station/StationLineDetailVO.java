package com.vallatra.ubbus.station;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class StationLineDetailVO {
    @Getter @Setter private int mLineID;                 // 노선ID
    @Getter @Setter private byte mFavorites;        // 즐겨찾기여부  0: 대상아님, 1: 즐겨찾기 등록
    @Getter @Setter private String mLineNm;        // 노선명
    @Getter @Setter private String mPointNm;       // 방향이름
    @Getter @Setter private boolean mHasArrive;       // 도착예정버스여부
    @Getter @Setter private byte mInfoType;         // 정보타입, 0: 버스위치정보, 1:출발대기/회차지대기, 2 :운행종료
    @Getter @Setter private int mLocation;         // 현재위치정보 정류소 개수
    @Getter @Setter private int mArriveTime;       // 도착예측 시간 초
    @Getter @Setter private byte mLastBusType;      // 막차여부, 0:막차아님, 1: 막차 (막차인경우 막차메세지 출력)
    @Getter @Setter private String mDirNm;         // 방향명
    @Getter @Setter private String mNumber;        // 차량번호

    /**
     * Resets only the arrival fields. mDirNm and mNumber become "" rather than null, so the
     * adapter's length() check cannot throw. The line identity, info type and last-bus type are
     * kept.
     */
    public void infoClear() {
        this.mHasArrive = false;
        this.mLocation = 0;
        this.mArriveTime = 0;
        this.mDirNm = "";
        this.mNumber = "";
    }


}
