/*
 * Holds a station entry: an int ID, a fixed 6-byte mobile number in UTF-8 and a UTF-16LE station
 * name. It is serialized as the ID, the 6 number bytes, a one-byte name length and the name bytes.
 * getItemSize follows that layout, and decoding reads the same fields in the same order.
 */
package com.vallatra.ubbus.sock.vo;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

public class StationVO {

    private int mStationID;
    private byte mStationNmLen;
    /**
     * Takes 6 bytes on the wire whatever number is set, and decoding fills this same array in
     * place.
     */
    private byte[] mMobileNo = new byte[6];
    private byte[] mStationNm;

    public short getItemSize() {
        // 11 is the 4-byte ID, the 6 number bytes and 1 length byte; a 12-byte name gives 23.
        short size = 11;
        size += (short) Utils.getUnsignedByteToInt(mStationNmLen);
        return size;
    }

    public String getMobileNo() {
        return Utils.getString(mMobileNo, "UTF-8");
    }

    public void setMobileNo(String strMobileNo) {
        byte[] mobileNo = Utils.getByteArrays(strMobileNo, "UTF-8");
        // The array is cleared before the copy, so a shorter new number does not keep bytes from
        // the previous one.
        Utils.arraysClear(mMobileNo);
        Utils.arraysCopy(mobileNo, mMobileNo);
    }

    public String getStationNm() {
        return Utils.getString(mStationNm, "UTF-16LE");
    }

    public void setStationNm(String strStationNm) {
        mStationNm = Utils.getByteArrays(strStationNm, "UTF-16LE");
        mStationNmLen = Utils.getIntToUnsignedByte(mStationNm.length);
    }

    public int encoding(ByteBuffer byteBuffer) {
        int ret = 1;
        try {
            byteBuffer.putInt(mStationID);
            byteBuffer.put(mMobileNo);
            byteBuffer.put(mStationNmLen);
            if(mStationNm != null && mStationNm.length > 0){
                byteBuffer.put(mStationNm, 0, mStationNm.length);
            }
            ret = 0;
        } catch (Exception e) {
            ret = 1;
        }
        return ret;
    }

    public int decoding(ByteBuffer byteBuffer) {
        int ret = 1;
        int nLen = 0;
        try {
            mStationID = byteBuffer.getInt();
            // Reads as many bytes as the array holds, 6, with no length prefix in front.
            byteBuffer.get(mMobileNo);
            mStationNmLen = byteBuffer.get();
            nLen = Utils.getUnsignedByteToInt(mStationNmLen);
            if(nLen > 0){
                mStationNm = new byte[nLen];
                byteBuffer.get(mStationNm);
            } else {
                // A zero name length leaves the name null.
                mStationNm = null;
            }
            ret = 0;
        } catch (Exception e) {
            ret = 1;
        }
        return ret;
    }

    public String getLogString() {
        String strRet = "StationVO Log Error";
        try {
            strRet = String.format("[%d][%s][%d][%s]",
                    mStationID,
                    getMobileNo(),
                    Utils.getUnsignedByteToInt(mStationNmLen), getStationNm());
        } catch (Exception e) {
            strRet = "StationVO Log Error";
        }
        return strRet;
    }

    public int getMStationID() {
        return mStationID;
    }

    public byte getMStationNmLen() {
        return mStationNmLen;
    }

    public void setMStationID(int mStationID) {
        this.mStationID = mStationID;
    }
}
