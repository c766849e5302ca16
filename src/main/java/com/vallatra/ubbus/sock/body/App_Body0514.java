/*
 * Decodes a received body holding one station list, where each entry is a station record followed
 * by a location record. decoding reads a 2-byte total, a 1-byte count of the entries that follow,
 * then that many entries, adding each to the list before decoding it. getBodySize then rebuilds
 * the size from the entries, and the body is rejected unless it matches the caller's size. The
 * getters read fields by position.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.sock.vo.LocationVO;
import com.vallatra.ubbus.sock.vo.StationVO;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class App_Body0514 {

    /**
     * Same layout as the 0512 item: a station, then a location.
     */
    class Body0514_Item {
        private StationVO mStation = new StationVO();
        private LocationVO mLocation = new LocationVO();
        public Body0514_Item(){}

        public short getItemSize(){
            // The station part is sized by StationVO.getItemSize and the location part by the
            // fixed LocationVO.SIZE. This sum must match what decoding consumes, or the outer size
            // check fails.
            return (short) (mStation.getItemSize() + LocationVO.SIZE);
        }

        public int decoding(ByteBuffer buffer){
            // Returns 0 only when both parts return 0; otherwise it passes on the first non-zero
            // code. An exception leaves the initial 1.
            int ret = 1;
            try {
                int stationRet = mStation.decoding(buffer);
                if(stationRet != 0) return stationRet;
                ret = mLocation.decoding(buffer);
                if(ret != 0) return ret;
            }catch(Exception e){}
            return ret;
        }

        public String getLogString(){
            String ret = "Body0514_Item Log Error";
            try {
                ret = String.format("%s%s", mStation.getLogString(), mLocation.getLogString());
            }catch(Exception e){}
            return ret;
        }

        public LocationVO getMLocation() {
            return mLocation;
        }

        public StationVO getMStation() {
            return mStation;
        }
    }

    private short mTotalStationCount;
    private ArrayList<Body0514_Item> mStationList = new ArrayList<>();

    public short getBodySize(){
        // The 3 covers the 2-byte total and the 1-byte entry count. For example, two entries give
        // 3 plus their two item sizes.
        short size = 3;
        int idx = 0;
        for(idx=0; idx<mStationList.size(); idx++){
            size += mStationList.get(idx).getItemSize();
        }
        return size;
    }

    public int getStationListCount(){
        return mStationList.size();
    }

    public int getStationID(int pos){
        // A position past the end yields 0. A negative position reaches ArrayList.get and throws
        // IndexOutOfBoundsException.
        if(pos < mStationList.size())
            return mStationList.get(pos).getMStation().getMStationID();
        return 0;
    }

    public String getStationMobileNo(int pos){
        if(pos < mStationList.size())
            return mStationList.get(pos).getMStation().getMobileNo();
        return "";
    }

    public String getStationNm(int pos){
        if(pos < mStationList.size())
            return mStationList.get(pos).getMStation().getStationNm();
        return "";
    }

    public double getLongitude(int pos){
        if(pos < mStationList.size())
            return mStationList.get(pos).getMLocation().getLongitude();
        return 0.0;
    }

    public double getLatitude(int pos){
        if(pos < mStationList.size())
            return mStationList.get(pos).getMLocation().getLatitude();
        return 0.0;
    }

    public int decoding(ByteBuffer buffer, int size){
        int ret = 1;
        try {
            // The total is read as a signed short and kept apart from the entry count. Only the
            // unsigned count read next drives the loop, allowing up to 255 entries.
            mTotalStationCount = buffer.getShort();
            int count = Utils.getUnsignedByteToInt(buffer.get());
            int itemRet = 0;
            for (int i = 0; i < count; i++) {
                Body0514_Item item = new Body0514_Item();
                // The entry is added before decoding, so a failing entry stays in the list partly
                // filled and its code is returned.
                mStationList.add(item);
                itemRet = item.decoding(buffer);
                if(itemRet != 0) return itemRet;
            }
            // A size mismatch returns 1 even after every entry decoded. With zero entries itemRet
            // stays 0, so success then depends only on the caller's size being 3.
            if(size != getBodySize()) return 1;
            ret = itemRet;
        }catch(Exception e){}
        return ret;
    }

    public String getLogString(){
        String ret;
        try {
            ret = String.format("[%d][%d]", mTotalStationCount,mStationList.size());
            int idx = 0;
            for(idx=0; idx<mStationList.size(); idx++){
                ret += "\n - " + mStationList.get(idx).getLogString();
            }
        }catch(Exception e){
            ret = "App_Body0514 Log Error";
        }
        return ret;
    }

    public short getMTotalStationCount() {
        return mTotalStationCount;
    }
}
