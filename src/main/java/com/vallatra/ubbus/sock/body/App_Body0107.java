/*
 * Builds a 24-byte request naming one ad file and the index of the piece of it being asked for.
 * setFileNm clears the fixed 20-byte name field and copies UTF-8 bytes into it. encoding writes
 * the name and then the index as a 4-byte int in the buffer's byte order.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

/**
    앱 광고파일 요청
 */
public class App_Body0107
{
    private byte[]    mFileNm = new byte[20];	// 파일명
    private int		  mFileIndex;		    // 해당파일에 대한 요청한 조각파일의 Index(앱에서 필요한 만큼 요청)

    //GET/SET--------------------------------------------------------------
    public String getFileNm() {
        return Utils.getString(mFileNm, "UTF-8");
    }

    public void setFileNm(String fileNm) {
        byte[] fileNms = Utils.getByteArrays(fileNm, "UTF-8");
        // Clearing first stops trailing bytes of a longer previous name from surviving.
        Utils.arraysClear(mFileNm);
        Utils.arraysCopy(fileNms, mFileNm);
    }

    public int getMFileIndex() {
        return mFileIndex;
    }

    public void setMFileIndex(int fileIndex) {
        mFileIndex = fileIndex;
    }
    //---------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    public int encoding(ByteBuffer byteBuffer)
    {
        // Set to 0 only after both puts succeed. With 20 to 23 bytes remaining, the name is
        // written and then putInt throws, so 1 is returned with the position already advanced.
        int result = 1;

        try {
            byteBuffer.put(mFileNm,  0, mFileNm.length);
            byteBuffer.putInt(mFileIndex);
            result = 0;
        }
        catch (Exception e) {}

        return result;
    }
    //--------------------------------------------------------------------------------------------

    public String getLogString()
    {
        String logMsg = "App_Body0107 Log Error";
        try {
            logMsg = String.format("[%s][%d]", getFileNm(), mFileIndex);
        }
        catch (Exception e) {}
        return logMsg;
    }

    public short getBodySize()
    {
        return (24);  // 파일명(20) + Index(4)
    }
}
