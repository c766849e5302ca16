/*
 * Describes a route by its numeric ID plus two UTF-16LE names, a route name and a point name. It
 * serializes the route to a ByteBuffer as a 4-byte ID, then each name as a one-byte length
 * followed by its bytes. getItemSize reports the size of that encoding. Decoding reads the fields
 * in the same order encoding writes them.
 */
package com.vallatra.ubbus.sock.vo;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

public class RouteVO {

    private int mRouteID;
    private byte mRouteNmLen;
    private byte[] mRouteNm;
    private byte mPointNmLen;
    private byte[] mPointNm;

    public short getItemSize() {
        // 6 covers the 4-byte route ID and the two length bytes; a 10-byte route name and an
        // 8-byte point name make 6 + 10 + 8 = 24.
        short size = 6;
        size += (short) Utils.getUnsignedByteToInt(mRouteNmLen);
        size += (short) Utils.getUnsignedByteToInt(mPointNmLen);
        return size;
    }

    public String getRouteNm() {
        return Utils.getString(mRouteNm, "UTF-16LE");
    }

    public void setRouteNm(String strRouteNm) {
        mRouteNm = Utils.getByteArrays(strRouteNm, "UTF-16LE");
        // Keeps the length byte in step with the array, so encoding's length prefix matches the
        // bytes after it.
        mRouteNmLen = Utils.getIntToUnsignedByte(mRouteNm.length);
    }

    public String getPointNm() {
        return Utils.getString(mPointNm, "UTF-16LE");
    }

    public void setPointNm(String strPointNm) {
        mPointNm = Utils.getByteArrays(strPointNm, "UTF-16LE");
        mPointNmLen = Utils.getIntToUnsignedByte(mPointNm.length);
    }

    public int encoding(ByteBuffer byteBuffer) {
        int ret = 1;
        try {
            byteBuffer.putInt(mRouteID);
            byteBuffer.put(mRouteNmLen);
            // When the name is null or empty only the length byte goes out, which matches the
            // zero-length branch of decoding.
            if(mRouteNm != null && mRouteNm.length > 0){
                byteBuffer.put(mRouteNm, 0, mRouteNm.length);
            }
            byteBuffer.put(mPointNmLen);
            if(mPointNm != null && mPointNm.length > 0){
                byteBuffer.put(mPointNm, 0, mPointNm.length);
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
            mRouteID = byteBuffer.getInt();
            mRouteNmLen = byteBuffer.get();
            nLen = Utils.getUnsignedByteToInt(mRouteNmLen);
            // A zero length reads no name bytes and sets the name to null, so a decoded empty name
            // is null rather than an empty array.
            if(nLen > 0){
                mRouteNm = new byte[nLen];
                byteBuffer.get(mRouteNm);
            } else {
                mRouteNm = null;
            }
            mPointNmLen = byteBuffer.get();
            nLen = Utils.getUnsignedByteToInt(mPointNmLen);
            if(nLen > 0){
                mPointNm = new byte[nLen];
                byteBuffer.get(mPointNm);
            } else {
                mPointNm = null;
            }
            ret = 0;
        } catch (Exception e) {
            // Any shortage in the buffer returns 1, and the fields read before the failure have
            // already been overwritten.
            ret = 1;
        }
        return ret;
    }

    public String getLogString() {
        String strRet = "RouteVO Log Error";
        try {
            strRet = String.format("[%d][%d][%s][%d][%s]",
                                    mRouteID,
                                    Utils.getUnsignedByteToInt(mRouteNmLen), getRouteNm(),
                                    Utils.getUnsignedByteToInt(mPointNmLen), getPointNm());
        } catch (Exception e) {
            strRet = "RouteVO Log Error";
        }
        return strRet;
    }
    public byte getMPointNmLen() {
        return mPointNmLen;
    }
    public int getMRouteID() {
        return mRouteID;
    }
    public byte getMRouteNmLen() {
        return mRouteNmLen;
    }
    public void setMRouteID(int mRouteID) {
        this.mRouteID = mRouteID;
    }
}
