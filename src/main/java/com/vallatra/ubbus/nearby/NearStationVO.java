/*
 * Holds one nearby map point: its ID, name, coordinates and a type byte. NearByFragment fills it
 * from a response body and stores it as the tag of a marker.
 */
package com.vallatra.ubbus.nearby;

public class NearStationVO {
	private int mStationID;
	private String mStationNm;
	private double mLatitude;
	private double mLongitude;
	/**
	 * Set to 1 for a station or 2, 3 or 4 for a PPCard point; NearByFragment uses it to pick the
	 * icon and to decide whether the detail screen opens.
	 */
	private byte mType;

	public NearStationVO() {
		super();
	}


	/**
	 * Lists every field, read through the getters, for logging.
	 */
	@Override
	public String toString() {
		return "NearStationVO(mStationID=" + this.getMStationID() + ", mStationNm=" + this.getMStationNm() + ", mLatitude=" + this.getMLatitude() + ", mLongitude=" + this.getMLongitude() + ", mType=" + this.getMType() + ")";
	}

	public double getMLatitude() {
		return mLatitude;
	}

	public double getMLongitude() {
		return mLongitude;
	}

	public int getMStationID() {
		return mStationID;
	}

	public String getMStationNm() {
		return mStationNm;
	}

	public byte getMType() {
		return mType;
	}

	public void setMLatitude(double mLatitude) {
		this.mLatitude = mLatitude;
	}

	public void setMLongitude(double mLongitude) {
		this.mLongitude = mLongitude;
	}

	public void setMStationID(int mStationID) {
		this.mStationID = mStationID;
	}

	public void setMStationNm(String mStationNm) {
		this.mStationNm = mStationNm;
	}

	public void setMType(byte mType) {
		this.mType = mType;
	}
}
