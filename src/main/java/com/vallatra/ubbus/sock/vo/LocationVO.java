/*
 * Stores a longitude and latitude as integers in millionths of a degree. It writes and reads them
 * as two 4-byte ints, longitude first, for 8 bytes in all.
 */
package com.vallatra.ubbus.sock.vo;

import java.nio.ByteBuffer;

public class LocationVO {

    public static final short SIZE = 8;

    private int mLongitude;
    private int mLatitude;

    public LocationVO() {
    }

    public void setLongitude(double dbValue) {
        // Rounds to the nearest millionth: 37.5 degrees becomes 37500000, and getLongitude divides
        // that back to 37.5.
        mLongitude = (int) Math.round(dbValue * 1E6);
    }

    public void setLatitude(double dbValue) {
        mLatitude = (int) Math.round(dbValue * 1E6);
    }

    public int encoding(ByteBuffer byteBuffer) {
        int ret = 1;
        try {
            // Returns 0 on success and 1 if the buffer lacks room, possibly after the first int is
            // already written.
            byteBuffer.putInt(mLongitude);
            byteBuffer.putInt(mLatitude);
            ret = 0;
        } catch (Exception e) {
            ret = 1;
        }
        return ret;
    }

    public int decoding(ByteBuffer byteBuffer) {
        int ret = 1;
        try {
            mLongitude = byteBuffer.getInt();
            mLatitude = byteBuffer.getInt();
            ret = 0;
        } catch (Exception e) {
            ret = 1;
        }
        return ret;
    }

    public String getLogString() {
        String strRet = "LocationVO Log Error";
        try {
            // Logs the raw scaled integers, not degrees.
            strRet = String.format("[%d,%d]", mLongitude, mLatitude);
        } catch (Exception e) {
            strRet = "LocationVO Log Error";
        }
        return strRet;
    }
    public double getLatitude() {
        return mLatitude / 1E6;
    }

    public double getLongitude() {
        return mLongitude / 1E6;
    }
}
