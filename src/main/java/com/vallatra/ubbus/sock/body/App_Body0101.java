/*
 * Holds a fixed 52-byte request body made of a 50-byte device id field and a 2-byte language
 * field. The string setters clear each field and then copy UTF-8 bytes into it. encoding writes
 * both arrays into the buffer in that order, and getBodySize reports the same total.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

/**
 * 경로당 탑승 요청(앱->서버)
 */
public class App_Body0101
{
    /**
     * The whole 50 bytes are always written by encoding, whatever the string length, so a short id
     * goes out with the rest of the array as left by the setter.
     */
    private byte[] mDeviceId = new byte[50]; // 디바이스ID(ANDROID전화번호)
    private byte[] mLanguage = new byte[2];  // ko:한국어, en:영어, ch:중국어, jp:일본어

    public String getDeviceId() {
        return Utils.getString(mDeviceId, "UTF-8");
    }

    public void setDeviceId(String deviceId) {
        byte[] deviceIds = Utils.getByteArrays(deviceId, "UTF-8");
        // Clearing before copying stops the tail of a longer earlier value from surviving behind a
        // shorter new one.
        Utils.arraysClear(mDeviceId);
        Utils.arraysCopy(deviceIds, mDeviceId);
    }

    public String getLanguage() {
        return Utils.getString(mLanguage, "UTF-8");
    }

    public void setLanguage(String language) {
        byte[] languages = Utils.getByteArrays(language, "UTF-8");
        Utils.arraysClear(mLanguage);
        Utils.arraysCopy(languages, mLanguage);
    }


    /**
     * Returns 0 on success and 1 if a put throws, e.g. BufferOverflowException when fewer than 52
     * bytes remain; if only the language put fails, the device id bytes are already in the buffer.
     */
    public int encoding(ByteBuffer byteBuffer)
    {
        int result = 1;

        try {
            byteBuffer.put(mDeviceId,  0, mDeviceId.length);
            byteBuffer.put(mLanguage,  0, mLanguage.length);
            result = 0;
        }
        catch (Exception e) {}

        return result;
    }

    public String getLogString()
    {
        String logMsg = "App_Body0101 Log Error";
        try {
            logMsg = String.format("[%s][%s]", getDeviceId(), getLanguage());
        }
        catch (Exception e) {}
        return logMsg;
    }

    public short getBodySize()
    {
        // Must equal what encoding writes: 50 + 2.
        return (52);  // 디바이스ID(50) + 언어(2)
    }
}
