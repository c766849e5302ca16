/*
 * Holds a fare entry of a bus type, a user type and a card fare, and moves it to and from a
 * ByteBuffer. Each type is kept as a UTF-16LE byte array and goes on the wire behind a one-byte
 * length, and a 2-byte fare follows them. getItemSize gives the byte count that encoding writes.
 * The setters fill each array and its length together, and decoding rebuilds both from the buffer
 * in the same order.
 */
package com.vallatra.ubbus.sock.vo;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

public class FareVO {

    private byte mBusTpLen;
    private byte[] mBusTp;
    private byte mUserTpLen;
    private byte[] mUserTp;
    private short mCardFare;

    public FareVO() {
    }

    public short getItemSize() {
        // The 4 fixed bytes are the two length bytes and the 2-byte fare; for example, 4 bus-type
        // bytes and 6 user-type bytes give 4 + 4 + 6 = 14.
        short size = 4;
        size += (short) Utils.getUnsignedByteToInt(mUserTpLen);
        size += (short) Utils.getUnsignedByteToInt(mBusTpLen);
        return size;
    }
    public String getBusType() {
        return Utils.getString(mBusTp, "UTF-16LE");
    }

    public void setBusType(String strType) {
        mBusTp = Utils.getByteArrays(strType, "UTF-16LE");
        // The length byte is taken from the array just built, so the prefix encoding writes
        // matches the bytes that follow it.
        mBusTpLen = Utils.getIntToUnsignedByte(mBusTp.length);
    }

    public String getUserType() {
        return Utils.getString(mUserTp, "UTF-16LE");
    }

    public void setUserType(String strType) {
        mUserTp = Utils.getByteArrays(strType, "UTF-16LE");
        mUserTpLen = Utils.getIntToUnsignedByte(mUserTp.length);
    }

    public int encoding(ByteBuffer byteBuffer) {
        int ret = 1;
        try {
            byteBuffer.put(mBusTpLen);
            // A null or empty array writes only its length byte, which pairs with decoding's
            // zero-length branch.
            if(mBusTp != null && mBusTp.length > 0){
                byteBuffer.put(mBusTp, 0, mBusTp.length);
            }
            byteBuffer.put(mUserTpLen);
            if(mUserTp != null && mUserTp.length > 0){
                byteBuffer.put(mUserTp, 0, mUserTp.length);
            }
            // If the buffer runs out of room the method returns 1, and the fields already put stay
            // in the buffer.
            byteBuffer.putShort(mCardFare);
            ret = 0;
        } catch (Exception e) {
            ret = 1;
        }
        return ret;
    }

    public int decoding(ByteBuffer byteBuffer) {
        int ret = 1;
        try {
            mBusTpLen = byteBuffer.get();
            int len = Utils.getUnsignedByteToInt(mBusTpLen);
            if(len > 0){
                mBusTp = new byte[len];
                byteBuffer.get(mBusTp);
            } else {
                // A zero length leaves the field null rather than an empty array. If the buffer
                // runs short, the method returns 1 and the fields read before that point have
                // already been replaced.
                mBusTp = null;
            }
            mUserTpLen = byteBuffer.get();
            len = Utils.getUnsignedByteToInt(mUserTpLen);
            if(len > 0){
                mUserTp = new byte[len];
                byteBuffer.get(mUserTp);
            } else {
                mUserTp = null;
            }
            mCardFare = byteBuffer.getShort();
            ret = 0;
        } catch (Exception e) {
            ret = 1;
        }
        return ret;
    }

    public String getLogString() {
        String strRet = "FareVO Log Error";
        try {
            strRet = String.format("[%d][%s][%d][%s][%d]",
                                    Utils.getUnsignedByteToInt(mBusTpLen), getBusType(),
                                    Utils.getUnsignedByteToInt(mUserTpLen), getUserType(),
                                    mCardFare);
        } catch (Exception e) {
            strRet = "FareVO Log Error";
        }
        return strRet;
    }

    public byte getMBusTpLen() {
        return mBusTpLen;
    }
    public short getMCardFare() {
        return mCardFare;
    }
    public byte getMUserTpLen() {
        return mUserTpLen;
    }
    public void setMCardFare(short mCardFare) {
        this.mCardFare = mCardFare;
    }
}
