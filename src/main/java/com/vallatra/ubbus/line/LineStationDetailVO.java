/*
 * Station row for a route's detail list; Lombok generates accessors and toString.
 * LineStationDetailAdapter reads the name, number, location, disabled and last-bus type fields.
 */
package com.vallatra.ubbus.line;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class LineStationDetailVO {
	private int mStationID;
	private byte mFavorites;
    private String mStationNm;
    private String mMobileNo;
    private double mLatitude;
    private double mLongitude;
    private byte mLocType;
    private byte mDisabledType;
    private byte mLastBusType;
    private String mNumber;
}
