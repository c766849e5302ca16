/*
 * Decodes a server body carrying one piece of an ad file: a 20-byte name, a 2-byte data size and
 * that many data bytes. decoding allocates mFileData to the declared size, or sets it to null when
 * the size is not positive, and then checks bodyLen against 22 plus the size. mReqFileIndex is not
 * read from the buffer; it is only set and read through its accessors. getLogString also sends the
 * data bytes as hex to the verbose log.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

/* 앱 광고파일 제공
 */
public class App_Body0108
{
    private int		  mReqFileIndex;		  // 앱요청-해당 파일에 대한 요청한 조각파일의 Index
    private byte[]    mFileNm = new byte[20]; // 파일명
    /**
     * Signed short, so a wire value of 0x8000 reads as -32768 and is handled as no data.
     */
    private short     mDataSize;              // 파일 DATA SIZE
    private byte[]    mFileData;              // 전송 바이너리

    //GET/SET--------------------------------------------------------------
    //mReqFileIndex-------------
    public int getMReqFileIndex() {
        return mReqFileIndex;
    }

    public void setMReqFileIndex(int fileIndex) {
        mReqFileIndex = fileIndex;
    }

    //mDataSize------------------------
    public short getMDataSize() {
        return mDataSize;
    }

    //mFileData-------------------------
    public byte[] getMFileData() {
        return mFileData;
    }
    //---------------------------------------------------------------

    public String getFileNm()
    {
        return Utils.getString(mFileNm, "UTF-8");
    }

    //--------------------------------------------------------------------------------------------
    public int decoding(ByteBuffer byteBuffer, int bodyLen)
    {

        int result = 1;

        try {

            // 1. 파일명 20
            byteBuffer.get(mFileNm);

            // 2. DATA SIZE
            mDataSize = byteBuffer.getShort();

            // 3. 바이너리
            if (mDataSize > 0) {
                // Allocated to the declared size, so get reads exactly that many bytes or throws
                // if the buffer is shorter.
                mFileData = new byte[mDataSize];
                byteBuffer.get(mFileData);

            }else {
                // Resetting to null keeps data from an earlier decode from being returned with a
                // zero size.
                mFileData = null;
            }

            // Example: a size of 512 needs bodyLen 534.
            if (bodyLen != getBodySize()) return 1;
            result = 0;
        }
        catch (Exception e) {}

        return result;
    }
    //--------------------------------------------------------------------------------------------

    public String getLogString()
    {
        String logMsg;
        try {
            logMsg = String.format("[%s][%d][==FILE==]", getFileNm(), mDataSize);

            // Hex-dumps mDataSize bytes only when there is data.
            if(mDataSize>0) {
                DLog.v("Recv File Data [" + Utils.bytesToHex(mFileData, mDataSize) + "]");
            }
        }
        catch (Exception e) {
            logMsg = "App_Body0108 Log Error";
        }
        return logMsg;
    }

    public short getBodySize()
    {
        return (short)(20+2+mDataSize);
    }
}
