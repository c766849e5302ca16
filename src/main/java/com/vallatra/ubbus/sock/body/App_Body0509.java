/*
 * Builds a station search request: a search type, a start number and a language byte, then a
 * length byte and the keyword in UTF-16LE. setKeyword sets both the keyword bytes and mKeywordLen,
 * and getBodySize and encoding depend on both. Without setKeyword the length byte stays 0 and no
 * keyword bytes are written.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

/* 버스정류장 검색 목적(엔코딩)
*/
public class App_Body0509
{
    private byte mSearchType;    // 검색 유형(FUNCS.PNT_SEARCH_MODE_***)
    private byte mStartNum;       // 검색 요청 시작번호(0부터 시작)
    private byte mLangType;       // 언어타입(LANG_KR : 한국어, LANG_EN : 영어, LANG_CN : 중국, LANG_JP : 일본).
    private byte mKeywordLen;     // 검색 키워드 길이
    private byte[] mKeyword;     // 검색 키워드

    public byte getMSearchType() { return mSearchType; }

    public byte getMStartNum() { return mStartNum; }

    public byte getMLangType() { return mLangType; }

    // ----------------------------------------------

    public void setMSearchType(byte searchType) { mSearchType = searchType; }

    public void setMStartNum(byte startNum) { mStartNum = startNum; }

    public void setMLangType(byte langType) { mLangType = langType; }

    public void setKeyword(String keyword) {

        // UTF-16LE uses 2 bytes per code unit, so a 5-character Korean keyword gives 10 bytes. The
        // length travels as one byte, so only lengths up to 255 can be expressed.
        mKeyword = Utils.getByteArrays(keyword, "UTF-16LE");
        mKeywordLen = Utils.getIntToUnsignedByte(mKeyword.length);
    }

    public short getBodySize() {
        // 4 fixed bytes plus the unsigned keyword length; a 3-character keyword gives 4 + 6 = 10.
        return (short) (4 + Utils.getUnsignedByteToInt(mKeywordLen));
    }

    public String getKeyword() {
        return Utils.getString(mKeyword, "UTF-16LE");
    }


    //--------------------------------------------------------------------------------------------
    public int encoding(ByteBuffer byteBuffer)
    {
        // Returns 0 after all fields are written and 1 if a put throws because the buffer is too
        // short.
        int result = 1;

        try {
            byteBuffer.put(mSearchType);
            byteBuffer.put(mStartNum);
            byteBuffer.put(mLangType);
            byteBuffer.put(mKeywordLen);
            // The null check lets encoding run when setKeyword was never called.
            if (mKeyword != null && mKeyword.length > 0) {
                byteBuffer.put(mKeyword, 0, mKeyword.length);
            }
            result = 0;
        }
        catch (Exception e) {}

        return result;
    }
    //--------------------------------------------------------------------------------------------

    public String getLogString()
    {
        String logMsg = "App_Body0509 Log Error";
        try {
            // The start number and length are shown unsigned and the search type signed.
            logMsg = String.format("App_Body0509 - [%d][%d][%d][%s]", mSearchType, Utils.getUnsignedByteToInt(mStartNum),
                    Utils.getUnsignedByteToInt(mKeywordLen), getKeyword());
        }
        catch (Exception e) {}
        return logMsg;
    }
}
