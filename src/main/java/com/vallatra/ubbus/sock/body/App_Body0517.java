/*
 * Encodes a 5-byte request body: a 4-byte route ID followed by one operation-type byte.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

public class App_Body0517 {
    private int mRouteID;
    private byte mOperType;

    public int encoding(ByteBuffer buffer){
        // Returns 0 when both writes succeed. If the buffer is too small, the put throws and the
        // exception is swallowed, so 1 is returned, possibly with the route ID already written.
        int ret = 1;
        try {
            buffer.putInt(mRouteID);
            buffer.put(mOperType);
            ret = 0;
        }catch(Exception e){}
        return ret;
    }

    public String getLogString(){
        String ret = "App_Body0517 Log Error";
        try {
            ret = String.format("[%d][%d]", mRouteID, Utils.getUnsignedByteToInt(mOperType));
        }catch(Exception e){}
        return ret;
    }

    public short getBodySize(){
        return 5;
    }

    public byte getMOperType() {
        return mOperType;
    }

    public int getMRouteID() {
        return mRouteID;
    }

    public void setMOperType(byte mOperType) {
        this.mOperType = mOperType;
    }

    public void setMRouteID(int mRouteID) {
        this.mRouteID = mRouteID;
    }
}
