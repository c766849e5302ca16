/*
 * Encodes a 7-byte request body: the route ID as a 4-byte int, the start number as a 2-byte short,
 * then the language-type byte, in that order.
 */
package com.vallatra.ubbus.sock.body;

import java.nio.ByteBuffer;

public class App_Body0513 {
    private int mRouteID;
    private short mStartNum;
    private byte mLangType;

    public int encoding(ByteBuffer buffer){
        // Returns 0 once all three writes succeed. If the buffer lacks room, the put throws and
        // the exception is swallowed, so 1 is returned with any earlier writes left in the buffer.
        int ret = 1;
        try {
            buffer.putInt(mRouteID);
            buffer.putShort(mStartNum);
            buffer.put(mLangType);
            ret = 0;
        }catch(Exception e){}
        return ret;
    }

    public String getLogString(){
        String ret = "App_Body0513 Log Error";
        try {
            ret = String.format("[%d][%d]", mRouteID, mStartNum);
        }catch(Exception e){}
        return ret;
    }

    public short getBodySize(){
        return 7;
    }

    public byte getMLangType() {
        return mLangType;
    }

    public int getMRouteID() {
        return mRouteID;
    }

    public short getMStartNum() {
        return mStartNum;
    }

    public void setMLangType(byte mLangType) {
        this.mLangType = mLangType;
    }

    public void setMRouteID(int mRouteID) {
        this.mRouteID = mRouteID;
    }

    public void setMStartNum(short mStartNum) {
        this.mStartNum = mStartNum;
    }
}
