/*
 * Holds a calendar date and converts it to and from a fixed 4-byte wire form: a 2-byte year, then
 * one byte each for month and day, in the ByteBuffer's current byte order. Values come in through
 * either setDate overload or decoding, and go out through encoding, the getters or getLogString.
 */
package com.vallatra.ubbus.sock.vo;

import java.nio.ByteBuffer;
import java.util.Calendar;

public class DateVO {
    /**
     * Byte count of what encoding writes and decoding reads: 2 for the year plus 1 each for month
     * and day.
     */
    public static final short SIZE = 4;

    private short mYear;
    private byte mMonth;
    private byte mDay;

    public void setDate(Calendar cal) {
        mYear = (short) cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to store months as 1 to 12.
        mMonth = (byte) (cal.get(Calendar.MONTH) + 1);
        mDay = (byte) cal.get(Calendar.DAY_OF_MONTH);
    }

    public void setDate(String strDate) {
        // Expects characters 0-3 as the year, 4-5 as the month and 6-7 as the day; a shorter or
        // non-numeric string throws here, and nothing catches it.
        mYear = (short) Integer.parseInt(strDate.substring(0, 4));
        mMonth = (byte) Integer.parseInt(strDate.substring(4, 6));
        mDay = (byte) Integer.parseInt(strDate.substring(6, 8));
    }

    public int encoding(ByteBuffer byteBuffer) {
        int ret = 1;
        try {
            byteBuffer.putShort(mYear);
            byteBuffer.put(mMonth);
            byteBuffer.put(mDay);
            ret = 0;
        } catch (Exception e) {
            ret = 1;
        }
        return ret;
    }

    public int decoding(ByteBuffer byteBuffer) {
        int ret = 1;
        try {
            mYear = byteBuffer.getShort();
            mMonth = byteBuffer.get();
            mDay = byteBuffer.get();
            ret = 0;
        } catch (Exception e) {
            ret = 1;
        }
        return ret;
    }

    public String getLogString() {
        String strRet = "DateVO Log Error";
        try {
            strRet = String.format("%04d/%02d/%02d", mYear, mMonth, mDay);
        } catch (Exception e) {
            strRet = "DateVO Log Error";
        }
        return strRet;
    }
    public byte getMDay() {
        return mDay;
    }

    public byte getMMonth() {
        return mMonth;
    }

    public short getMYear() {
        return mYear;
    }
}
