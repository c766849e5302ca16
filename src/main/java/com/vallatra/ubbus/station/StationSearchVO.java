/*
 * Holds one station search result: its id, favorite flag, name, mobile number and coordinates,
 * with Lombok generating getters, setters and toString.
 */
package com.vallatra.ubbus.station;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class StationSearchVO {
    @Getter @Setter private int mStationID;         // 정류소ID
    @Getter @Setter private byte mFavorites;        // 즐겨찾기여부  0: 대상아님, 1: 즐겨찾기 등록
    @Getter @Setter private String mStationNm;     // 정류소명
    @Getter @Setter private String mMobileNo;      // 모바일번호
    @Getter @Setter private double mLatitude;      // 위도
    @Getter @Setter private double mLongitude;     // 경도

}
