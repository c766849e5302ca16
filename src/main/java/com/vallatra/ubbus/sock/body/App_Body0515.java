/*
 * Encodes a 6-byte request body: a 4-byte station ID, then one start-number byte and one
 * language-type byte.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

public class App_Body0515 {
    private int mStationID;
    private byte mStartNum;
    private byte mLangType;

    public int encoding(ByteBuffer buffer){
        // Returns 0 once all writes succeed. If the buffer runs out of room, the exception is
        // swallowed and 1 is returned, with the bytes already written left in place.
        int ret = 1;
        try {
            buffer.putInt(mStationID);
            buffer.put(mStartNum);
            buffer.put(mLangType);
            ret = 0;
        }catch(Exception e){}
        return ret;
    }

    public String getLogString(){
        String ret = "App_Body0515 Log Error";
        try {
            // Both single-byte fields are printed unsigned, so stored values above 127 do not show
            // as negative.
            ret = String.format("0515 - [%d][%d][%d]",
                    mStationID,
                    Utils.getUnsignedByteToInt(mStartNum),
                    Utils.getUnsignedByteToInt(mLangType));
        }catch(Exception e){}
        return ret;
    }

    public short getBodySize(){
        return 6;
    }

    public byte getMLangType() {
        return mLangType;
    }

    public byte getMStartNum() {
        return mStartNum;
    }

    public int getMStationID() {
        return mStationID;
    }

    public void setMLangType(byte mLangType) {
        this.mLangType = mLangType;
    }

    public void setMStartNum(byte mStartNum) {
        this.mStartNum = mStartNum;
    }

    public void setMStationID(int mStationID) {
        this.mStationID = mStationID;
    }
}
