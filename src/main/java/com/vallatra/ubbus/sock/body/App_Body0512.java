/*
 * Decodes a received message body that carries two lists, stations and PP cards, where each entry
 * is a station record followed by a location record. decoding reads two total-count bytes, then a
 * count byte and that many station entries, then a count byte and that many PP card entries. It
 * adds each entry to its list before decoding it. It then rebuilds the size from the decoded
 * entries with getBodySize and rejects the body unless that size equals the size the caller
 * passed, after which the position-indexed getters read fields from the filled lists.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.sock.vo.LocationVO;
import com.vallatra.ubbus.sock.vo.StationVO;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class App_Body0512 {

    /**
     * One list entry. On the wire, the bytes StationVO.decoding consumes are followed directly by
     * the LocationVO bytes, so the two decodes must stay in this order.
     */
    class Body0512_Item {
        private StationVO mStation = new StationVO();
        private LocationVO mLocation = new LocationVO();
        public Body0512_Item(){}

        public short getItemSize(){
            // The station part is sized by StationVO.getItemSize and the location part by the
            // fixed LocationVO.SIZE. This must match the bytes decoding actually consumes, because
            // the body size check in the outer decoding relies on it.
            return (short) (mStation.getItemSize() + LocationVO.SIZE);
        }

        public int decoding(ByteBuffer buffer){
            // Returns 0 only when both parts return 0, and passes on the first non-zero code
            // unchanged. An exception from either part leaves the initial 1.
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
            String ret = "Body0512_Item Log Error";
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

    private byte mTotalStationCount;
    private byte mTotalPPCardCount;
    private ArrayList<Body0512_Item> mStationList = new ArrayList<>();
    private ArrayList<Body0512_Item> mPPCardList = new ArrayList<>();

    public short getBodySize(){
        // The 4 covers the four count bytes read by decoding: the two totals and the two per-list
        // counts. Each entry adds its own item size, so two stations and one PP card give 4 plus
        // the three item sizes.
        short size = 4;
        int idx = 0;
        for(idx=0; idx<mStationList.size(); idx++){
            size += mStationList.get(idx).getItemSize();
        }
        for(idx=0; idx<mPPCardList.size(); idx++){
            size += mPPCardList.get(idx).getItemSize();
        }
        return size;
    }

    public int getStationListCount(){
        return mStationList.size();
    }

    public int getStationID(int pos){
        // Only the upper bound is checked, so a position past the end yields 0. A negative
        // position reaches ArrayList.get, which throws IndexOutOfBoundsException.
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

    public int getPPCardListCount(){
        return mPPCardList.size();
    }

    public int getPPCardID(int pos){
        if(pos < mPPCardList.size())
            return mPPCardList.get(pos).getMStation().getMStationID();
        return 0;
    }

    public String getPPCardNm(int pos){
        if(pos < mPPCardList.size())
            return mPPCardList.get(pos).getMStation().getStationNm();
        return "";
    }

    public double getPPLongitude(int pos){
        if(pos < mPPCardList.size())
            return mPPCardList.get(pos).getMLocation().getLongitude();
        return 0.0;
    }

    public double getPPLatitude(int pos){
        if(pos < mPPCardList.size())
            return mPPCardList.get(pos).getMLocation().getLatitude();
        return 0.0;
    }

    public String getPPCardType(int pos){
        // The PP card type is taken from the station part's mobile-number field, because PP card
        // entries use the same entry layout as stations.
        if(pos < mPPCardList.size())
            return mPPCardList.get(pos).getMStation().getMobileNo();
        return "";
    }

    public int decoding(ByteBuffer buffer, int size){
        int ret = 1;
        try {
            // Both totals are kept as signed bytes, so values above 127 come back negative from
            // the getters. getLogString prints them unsigned.
            mTotalStationCount = buffer.get();
            mTotalPPCardCount = buffer.get();
            // Read unsigned, so each list can hold up to 255 entries. This count, not the total
            // read above, drives the loop.
            int stationCount = Utils.getUnsignedByteToInt(buffer.get());
            int itemRet = 0;

            for (int i = 0; i < stationCount; i++) {
                Body0512_Item sitem = new Body0512_Item();
                // The entry is added before it is decoded. When an entry fails, the list keeps it
                // partly decoded along with the earlier entries, and the method returns that
                // entry's code.
                mStationList.add(sitem);
                itemRet = sitem.decoding(buffer);
                if(itemRet != 0) return itemRet;
            }

            int ppCount = Utils.getUnsignedByteToInt(buffer.get());
            for (int i = 0; i < ppCount; i++) {
                Body0512_Item ppitem = new Body0512_Item();
                mPPCardList.add(ppitem);
                itemRet = ppitem.decoding(buffer);
                if(itemRet != 0) return itemRet;
            }
            // Returns 1 when the rebuilt size differs from the caller's size, even if every entry
            // decoded. itemRet is 0 at this point, including when both lists are empty, and an
            // exception anywhere above also ends with 1.
            if(size != getBodySize()) return 1;
            ret = itemRet;
        }catch(Exception e){}
        return ret;
    }

    public String getLogString(){
        String ret;
        try {
            ret = String.format("[%d][%d]\n [%d]",
                    Utils.getUnsignedByteToInt(mTotalStationCount),
                    Utils.getUnsignedByteToInt(mTotalPPCardCount),
                    mStationList.size());
            int idx = 0;
            for(idx=0; idx<mStationList.size(); idx++){
                ret += "\n - " + mStationList.get(idx).getLogString();
            }
            ret += String.format("\n [%d]", mPPCardList.size());
            for(idx=0; idx<mPPCardList.size(); idx++){
                ret += "\n - " + mPPCardList.get(idx).getLogString();
            }
        }catch(Exception e){
            ret = "App_Body0512 Log Error";
        }
        return ret;
    }

    public byte getMTotalPPCardCount() {
        return mTotalPPCardCount;
    }

    public byte getMTotalStationCount() {
        return mTotalStationCount;
    }
}
