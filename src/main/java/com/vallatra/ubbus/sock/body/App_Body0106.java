/*
 * Decodes a server body listing ad files: a 2-byte ad version, a 1-byte item count, then that many
 * variable-length items. Each Body0106_Item reads a 20-byte file name, a 4-byte file size, a
 * 1-byte display time and a length-prefixed URL. decoding rebuilds the item list, which the index
 * getters then read, bounded by the decoded count. getBodySize sums the item sizes so decoding can
 * compare the total with the declared body length.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/* 광고 정보 요청(앱->서버)
*/
public class App_Body0106
{
    private short		 mAdVer;		// 광고 버젼
    private byte		 mAdFormCount;	// 광고 ITEM 수량

    /**
     * Each item is added before it is decoded, so after a failed item the list ends with a partly
     * filled entry.
     */
    private List<Body0106_Item> mAdFormItem = new ArrayList<Body0106_Item>();

    // ITEM
    //-------------------------------------------------------------------
    class Body0106_Item {
        private byte[] mFileNm = new byte[20];    // 광고파일명
        private int    mFileSize;	              //광고 파일 크기
        private byte   mDisplayTime;	          //광고 노출시간
        private byte   mUrlLength;	              //광고 URL 길이
        /**
         * Stays unassigned when the URL length is 0; otherwise it is allocated to exactly the
         * unsigned length.
         */
        private byte[] mUrl;	                  //광고 URL

        public String getFileNm() {
            return Utils.getString(mFileNm, "UTF-8");
        }

        public int getMFileSize() {
            return mFileSize;
        }

        public byte getMDisplayTime() {
            return mDisplayTime;
        }

        public byte getMUrlLength() {
            return mUrlLength;
        }

        public String getUrl() {
            return Utils.getString(mUrl, "UTF-8");
        }

        //-----------------------------------------------------------------------------------------------------
        public int decoding(ByteBuffer byteBuffer)
        {
            int result = 1;

            try {
                byteBuffer.get(mFileNm);
                mFileSize = byteBuffer.getInt();
                mDisplayTime = byteBuffer.get();
                mUrlLength = byteBuffer.get();

                // The length byte is read unsigned, so 128–255 are valid lengths: the byte 0xC8,
                // which is -56 as a signed byte, gives 200.
                int iUrlLength = Utils.getUnsignedByteToInt(mUrlLength);
                if (iUrlLength > 0) {
                    mUrl = new byte[iUrlLength];
                    byteBuffer.get(mUrl);
                }

                result = 0;
            }
            catch (Exception e) {}

            return result;
        }
        //-----------------------------------------------------------------------------------------------------

        public String getLogString()
        {
            String logMsg = "Body0106_Item Log Error";
            try {
                logMsg = String.format("\r\n - [%s][%d][%d][%d][%s]", getFileNm(), mFileSize, mDisplayTime, mUrlLength, getUrl());
            }
            catch (Exception e) {}
            return logMsg;
        }

        public short getBodySize()
        {
            // 26 fixed bytes plus the URL length; a 30-byte URL gives 56.
            return (short)(20 + 4 + 1 + 1 + Utils.getUnsignedByteToInt(mUrlLength));
        }
    }
    //----------------------------------------------------


    //GET/SET--------------------------------------------------------------
    public byte getMAdFormCount() {
        return mAdFormCount;
    }

    public short getMAdVer() {
        return mAdVer;
    }

    //---------------------------------------------------------

    public short getBodySize()
    {
        short itemSize = 0;
        // Sums the real items plus 3 header bytes; two items with URL lengths 10 and 0 give 36 +
        // 26 + 3 = 65.
        for(int i = 0; i < mAdFormItem.size(); i++){
            itemSize += mAdFormItem.get(i).getBodySize();
        }
        return (short)(1+2+itemSize);  // 광고버젼(2) + 광고수량(1) + ItemSize
    }

    //특정Item파일명
    public String getItemFileNm(int itemIndex)
    {
        String itemFileNm = "";

        // The bound is the decoded count, not the list size; the two agree after a successful
        // decode.
        if (itemIndex < Utils.getUnsignedByteToInt(mAdFormCount)) {
            itemFileNm = mAdFormItem.get(itemIndex).getFileNm();
        }
        return itemFileNm;
    }

    //특정Item파일크기
    public int getItemFileSize(int itemIndex)
    {
        int itemFileSize = 0;

        if (itemIndex < Utils.getUnsignedByteToInt(mAdFormCount)) {
            itemFileSize = mAdFormItem.get(itemIndex).getMFileSize();
        }
        return itemFileSize;
    }

    //특정Item 광고 노출시간
    public byte getItemDisplayTime(int itemIndex)
    {
        byte itemDisplayTime = 0;

        if (itemIndex < Utils.getUnsignedByteToInt(mAdFormCount)) {
            itemDisplayTime = mAdFormItem.get(itemIndex).getMDisplayTime();
        }
        return itemDisplayTime;
    }

    //특정Item URL
    public String getItemURL(int itemIndex)
    {
        String itemURL = "";

        if (itemIndex < Utils.getUnsignedByteToInt(mAdFormCount)) {
            itemURL = mAdFormItem.get(itemIndex).getUrl();
        }
        return itemURL;
    }


    //--------------------------------------------------------------------------------------------
    public int decoding(ByteBuffer byteBuffer, int bodyLen)
    {
        int result = 1;
        try {

            // 1.광고버젼
            mAdVer = byteBuffer.getShort();

            // 2. 광고FORM COUNT FILE COUNT
            mAdFormCount = byteBuffer.get();

            // 3. ITEM
            mAdFormItem.clear();

            // Read unsigned, so up to 255 items.
            int count = Utils.getUnsignedByteToInt(mAdFormCount);
            for (int i = 0;  i < count; i++) {
                Body0106_Item item = new Body0106_Item();
                mAdFormItem.add(item);
                int itemResult = item.decoding(byteBuffer);
                if (itemResult != 0) {
                    return itemResult;
                }
            }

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
            // Logs the list size, which can differ from the count byte after a failed decode.
            logMsg = String.format("[%d][%d]", mAdVer, mAdFormItem.size());
            for(int i = 0; i < mAdFormItem.size(); i++){
                logMsg += mAdFormItem.get(i).getLogString();
            }
        }
        catch (Exception e) {
            logMsg = "App_Body0106 Log Error";
        }
        return logMsg;
    }
}
