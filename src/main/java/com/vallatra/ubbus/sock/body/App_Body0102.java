/*
 * Decodes a server body made of a synchronization timestamp followed by a 2-byte ad version.
 * decoding hands the first part to TimeStampVO, reads the short, and then compares the caller's
 * declared body length with the fixed size of 9. getMAdVer and getLogString read the decoded
 * fields afterwards.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.sock.vo.TimeStampVO;

import java.nio.ByteBuffer;

/* 공통 코드,주요 정류장, 노선 해더 정보
 *
*/
public class App_Body0102
{
    private TimeStampVO timeStamp = new TimeStampVO();

    private short		mAdVer;		// 광고 버젼

    //GET/SET--------------------------------------------------------------
    public short getMAdVer() {
        return mAdVer;
    }

    //--------------------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    public int decoding(ByteBuffer byteBuffer, int bodyLen)
    {
        int result = 1;
        try {

            // 1. 동기화 TimeStamp
            int timeStampResult = timeStamp.decoding(byteBuffer);
            if (timeStampResult != 0) {
                return timeStampResult;
            }

            // 2. 광고 버젼
            mAdVer = byteBuffer.getShort();

            if (bodyLen != getBodySize()) return 1;
            // timeStampResult is always 0 here, because any nonzero value returned earlier.
            result = timeStampResult;
        }
        catch (Exception e) {}

        return result;
    }
    //--------------------------------------------------------------------------------------------------------

    public String getLogString()
    {
        String logMsg = "App_Body0102 Log Error";
        try {
            logMsg = String.format("[%s][%d]", timeStamp.getLogString(), mAdVer);
        }
        catch (Exception e) {}
        return logMsg;
    }

    public short getBodySize()
    {
        // The ad version takes 2 of the 9 bytes, so this size counts the timestamp as 7.
        return (9);  // TimeStamp + 광고버젼
    }
}
