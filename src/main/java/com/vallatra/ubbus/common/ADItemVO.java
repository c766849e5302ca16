/*
 * Holds one advertisement entry for ADScenario: the file name, display time, expected size, click
 * URL, and the state of its chunked download. The download state is the need flag, the next byte
 * offset and the buffer being filled. mKey is the Glide signature used when drawing the item's
 * image.
 */
package com.vallatra.ubbus.common;

import com.bumptech.glide.signature.ObjectKey;

import java.util.Arrays;

public class ADItemVO
{
    private String mFileName;   //AD 파일명
    /**
     * In seconds; showADBanner multiplies it by 1000 to set the next show time.
     */
    private int mDisplayTime;   //Time to View
    /**
     * Expected length in bytes; checkFile compares the stored file with it, and the download
     * buffer is allocated at this size.
     */
    private int mFileSize;      //File Size

    private String mURL;        //Web URL

    /**
     * Set by checkFile when the stored file is missing or has a different length; cleared once the
     * download ends.
     */
    private boolean mNeedDownload;  //Need Download Flag
    /**
     * Byte offset of the next chunk to request; it equals mFileSize when the file is complete.
     */
    private int mDownIndex;         //Down Index
    /**
     * Allocated by getReqBody, filled chunk by chunk, and set back to null after the file is
     * written.
     */
    private byte[] mFileData;       //Download Datas

    /**
     * Given a fresh random value by setADItem, so Glide does not reuse a cached image for the same
     * file path.
     */
    private ObjectKey mKey;     //Glide signature key

    @Override
    public String toString() {
        // Arrays.toString prints every byte of the download buffer, so this string can be as long
        // as the file.
        return "ADItemVO(mFileName=" + this.getMFileName() + ", mDisplayTime=" + this.getMDisplayTime() + ", mFileSize=" + this.getMFileSize() + ", mURL=" + this.getMURL() + ", mNeedDownload=" + this.isMNeedDownload() + ", mDownIndex=" + this.getMDownIndex() + ", mFileData=" + Arrays.toString(this.getMFileData()) + ", mKey=" + this.getMKey() + ")";
    }

    public int getMDisplayTime() {
        return this.mDisplayTime;
    }

    public int getMDownIndex() {
        return this.mDownIndex;
    }

    public byte[] getMFileData() {
        return this.mFileData;
    }

    public String getMFileName() {
        return this.mFileName;
    }

    public int getMFileSize() {
        return this.mFileSize;
    }

    public ObjectKey getMKey() {
        return this.mKey;
    }

    public String getMURL() {
        return this.mURL;
    }

    public boolean isMNeedDownload() {
        return this.mNeedDownload;
    }

    public void setMDisplayTime(int mDisplayTime) {
        this.mDisplayTime = mDisplayTime;
    }

    public void setMDownIndex(int mDownIndex) {
        this.mDownIndex = mDownIndex;
    }

    public void setMFileData(byte[] mFileData) {
        this.mFileData = mFileData;
    }

    public void setMFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public void setMFileSize(int mFileSize) {
        this.mFileSize = mFileSize;
    }

    public void setMKey(ObjectKey mKey) {
        this.mKey = mKey;
    }

    public void setMNeedDownload(boolean mNeedDownload) {
        this.mNeedDownload = mNeedDownload;
    }

    public void setMURL(String mURL) {
        this.mURL = mURL;
    }
}
