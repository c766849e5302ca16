/*
 * Encodes a 7-byte request body: a 4-byte station ID followed by the start-number, operation-type
 * and language-type bytes, in that order.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

public class App_Body0519 {
    private int mStationID;
    private byte mStartNum;
    private byte mOperType;
    private byte mLangType;

    public int encoding(ByteBuffer buffer){
        // Returns 0 once all four writes succeed. If the buffer is too small, the exception is
        // swallowed and 1 is returned, with any earlier bytes left in the buffer.
        int ret = 1;
        try {
            buffer.putInt(mStationID);
            buffer.put(mStartNum);
            buffer.put(mOperType);
            buffer.put(mLangType);
            ret = 0;
        }catch(Exception e){}
        return ret;
    }

    public String getLogString(){
        String ret = "App_Body0519 Log Error";
        try {
            // Only the start number is converted to unsigned. The operation and language types are
            // formatted as signed bytes, so values above 127 print as negative.
            ret = String.format("0519 - [%d][%d][%d][%d]", mStationID, Utils.getUnsignedByteToInt(mStartNum), mOperType, mLangType);
        }catch(Exception e){
        }
        return ret;
    }

    public short getBodySize(){
        return 7;
    }

    public byte getMLangType() {
        return mLangType;
    }

    public byte getMOperType() {
        return mOperType;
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

    public void setMOperType(byte mOperType) {
        this.mOperType = mOperType;
    }

    public void setMStartNum(byte mStartNum) {
        this.mStartNum = mStartNum;
    }

    public void setMStationID(int mStationID) {
        this.mStationID = mStationID;
    }
}
