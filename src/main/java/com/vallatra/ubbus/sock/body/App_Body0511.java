/*
 * Builds a request for the stations inside a rectangle given by two corner locations. The caller
 * sets the search type and start number through setters. The two LocationVO objects have no
 * setters, so the caller fills them through their getters. encoding writes the two bytes and then
 * each location's own encoding.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.sock.vo.LocationVO;

import java.nio.ByteBuffer;

/**
 좌표사각영역범위 정류장 검색(REQ) --> SVR
 */
public class App_Body0511 {
    private byte mSearchType;    // 검색 유형(FUNCS.PNT_SEARCH_MODE_***)
    private byte mStartNum;      // 검색 요청 시작번호(0부터 시작)
    private LocationVO mLocation1 = new LocationVO(); // 사각좌표영역(우상단)
    private LocationVO mLocation2 = new LocationVO();// 사각좌표영역(좌하단)

    public byte getMSearchType() {
        return mSearchType;
    }

    public byte getMStartNum() {
        return mStartNum;
    }

    public LocationVO getMLocation1() {
        return mLocation1;
    }

    public LocationVO getMLocation2() {
        return mLocation2;
    }

    // ----------------------------------------------

    public void setMSearchType(byte searchType) {
        mSearchType = searchType;
    }

    public void setMStartNum(byte startNum) {
        mStartNum = startNum;
    }


    public short getBodySize() {

        // With the 8-byte location size in the comment, this is 18.
        return 1 + 1 + LocationVO.SIZE + LocationVO.SIZE;   // searchType(1) + StartNum(1) + Locateion1(8) + Locateion2(8)
    }


    //--------------------------------------------------------------------------------------------
    public int encoding(ByteBuffer byteBuffer) {
        // Returns the first location's nonzero code and stops there; otherwise it returns the
        // second location's result, so it gives 0 only when both succeed. If a put throws, it
        // returns 1.
        int result = 1;

        try {
            byteBuffer.put(mSearchType);
            byteBuffer.put(mStartNum);

            int location1Result = mLocation1.encoding(byteBuffer);
            if (location1Result != 0) {
                return location1Result;
            }
            result = mLocation2.encoding(byteBuffer);
        } catch (Exception e) {
        }

        return result;
    }
    //--------------------------------------------------------------------------------------------

    public String getLogString() {
        String logMsg = "App_Body0511 Log Error";
        try {
            // The start number is shown unsigned and the search type signed.
            logMsg = String.format("[%d][%d]%s%s", mSearchType, Utils.getUnsignedByteToInt(mStartNum), mLocation1.getLogString(), mLocation2.getLogString());
        } catch (Exception e) {
        }
        return logMsg;
    }
}
