/*
 * Holds a date and time to the second and converts it to and from a fixed 7-byte form: a 2-byte
 * year, then one byte each for month, day, hour, minute and second. Values are set from a Calendar
 * or by decoding, and are read back through encoding, the getters or getLogString.
 */
package com.vallatra.ubbus.sock.vo;

import java.nio.ByteBuffer;
import java.util.Calendar;

public class TimeStampVO {
    /**
     * 2 bytes of year plus 5 single bytes gives 7, the count that encoding writes and decoding
     * reads.
     */
    public static final short SIZE = 7;

    private short mYear;
    private byte mMonth;
    private byte mDay;
    private byte mHour;
    private byte mMinute;
    private byte mSecond;

    public void setTime(Calendar cal) {
        mYear = (short) cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12.
        mMonth = (byte) (cal.get(Calendar.MONTH) + 1);
        mDay = (byte) cal.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY gives 0 to 23, so no AM/PM field is needed.
        mHour = (byte) cal.get(Calendar.HOUR_OF_DAY);
        mMinute = (byte) cal.get(Calendar.MINUTE);
        mSecond = (byte) cal.get(Calendar.SECOND);
    }

    public int encoding(ByteBuffer byteBuffer) {
        int ret = 1;
        try {
            byteBuffer.putShort(mYear);
            byteBuffer.put(mMonth);
            byteBuffer.put(mDay);
            byteBuffer.put(mHour);
            byteBuffer.put(mMinute);
            byteBuffer.put(mSecond);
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
            mHour = byteBuffer.get();
            mMinute = byteBuffer.get();
            mSecond = byteBuffer.get();
            ret = 0;
        } catch (Exception e) {
            // A buffer with fewer than 7 bytes left returns 1, and any fields read before the
            // shortfall have already been replaced.
            ret = 1;
        }
        return ret;
    }

    public String getLogString() {
        String strRet = "TimeStampVO Log Error";
        try {
            strRet = String.format("%04d/%02d/%02d %02d:%02d:%02d", mYear, mMonth, mDay, mHour, mMinute, mSecond);
        } catch (Exception e) {
            strRet = "TimeStampVO Log Error";
        }
        return strRet;
    }
    public byte getMDay() {
        return mDay;
    }

    public byte getMHour() {
        return mHour;
    }

    public byte getMMinute() {
        return mMinute;
    }

    public byte getMMonth() {
        return mMonth;
    }

    public byte getMSecond() {
        return mSecond;
    }

    public short getMYear() {
        return mYear;
    }
}
