/*
 * Decodes a server search result holding routes and stations. The body starts with the search's
 * total route and station counts. Next come a count byte and that many RouteVO entries, then a
 * count byte and that many station items, each a StationVO followed by a LocationVO. The total
 * getters return the first two bytes, while getRouteListCount and getStationListCount return how
 * many entries actually arrived. The index getters return 0, 0.0 or "" for an index past the list,
 * and getBodySize sums entry sizes so decoding can check the declared length.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.sock.vo.LocationVO;
import com.vallatra.ubbus.sock.vo.RouteVO;
import com.vallatra.ubbus.sock.vo.StationVO;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 버스정류장 검색 목적(디코딩)
 */
public class App_Body0510
{
    /**
     * Kept as a signed byte; counts above 127 need the unsigned read that getLogString uses.
     */
    private byte mTotalRouteCount;       // 검색 총 노선 건수
    private byte mTotalStationCount;     // 검색 총 정류장 건수

    /**
     * decoding only adds to these lists and never clears them, so a second decode on the same
     * object adds to the entries of the first.
     */
    private ArrayList<RouteVO> mRouteList = new ArrayList<RouteVO>();
    private ArrayList<Body0510_Item> mStationList = new ArrayList<Body0510_Item>();


    // --------------------------------------------------------------------
    // StationList ITEM
    class Body0510_Item
    {
        private StationVO mStation  = new StationVO();
        private LocationVO mLocation = new LocationVO();

        public StationVO getMStation()
        {
            return mStation;
        }
        public LocationVO getMLocation()
        {
            return mLocation;
        }

        //-----------------------------------------------------------------------------------------------------
        public int decoding(ByteBuffer byteBuffer)
        {
            int result = 1;

            try {
                // 1. 정류장 VO
                int stationResult = mStation.decoding(byteBuffer);
                if (stationResult != 0) {
                    return stationResult;
                }

                // 2. 좌표
                result = mLocation.decoding(byteBuffer);
                if (result != 0) {
                    return result;
                }
            }
            catch (Exception e) {}

            return result;
        }
        //-----------------------------------------------------------------------------------------------------

        public String getLogString()
        {
            String logMsg = "Body0510_Item Log Error";
            try {
                logMsg = String.format("%s%s", mStation.getLogString(), mLocation.getLogString());
            }
            catch (Exception e) {}
            return logMsg;
        }

        public short getItemSize()
        {
            // The station part has a size that StationVO computes; the location part adds the
            // fixed LocationVO.SIZE.
            return (short)(mStation.getItemSize() + LocationVO.SIZE);  // 정류장 + 좌표(8)
        }
    }
    //---------------------------------------------------------------------


    //GET/SET--------------------------------------------------------------
    // ROUTE
    //-----------------------------------------------
    public byte getMTotalRouteCount() {
        return mTotalRouteCount;
    }

    public int getRouteListCount() {
        return mRouteList.size();
    }  // 실제 들어온 목록건수

    public int getRouteID(int routeIndex)
    {
        // An index past the list gives 0.
        int routeID = 0;
        if (routeIndex < mRouteList.size()) {
            routeID = mRouteList.get(routeIndex).getMRouteID();
        }
        return routeID;
    }

    public String getRouteNm(int routeIndex)
    {
        String routeNm = "";
        if (routeIndex < mRouteList.size()) {
            routeNm = mRouteList.get(routeIndex).getRouteNm();
        }
        return routeNm;
    }

    public String getPointNm(int routeIndex)
    {
        String PointNm = "";
        if (routeIndex < mRouteList.size()) {
            PointNm = mRouteList.get(routeIndex).getPointNm();
        }
        return PointNm;
    }
    //--------------------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------  StationList
    // StationList
    //-----------------------------------------------
    public byte getMTotalStationCount() {
        return mTotalStationCount;
    }

    public int getStationListCount() {
        return mStationList.size();
    }  // 실제 들어온 목록건수

    public int getStationID(int stationIndex)
    {
        int stationID = 0;
        if (stationIndex < mStationList.size()) {
            stationID = mStationList.get(stationIndex).getMStation().getMStationID();
        }
        return stationID;
    }

    public String getStationMobileNo(int stationIndex)
    {
        String stationMobileNo = "";
        if (stationIndex < mStationList.size()) {
            stationMobileNo = mStationList.get(stationIndex).getMStation().getMobileNo();
        }
        return stationMobileNo;
    }

    public String getStationNm(int stationIndex)
    {
        String stationNm = "";
        if (stationIndex < mStationList.size()) {
            stationNm = mStationList.get(stationIndex).getMStation().getStationNm();
        }
        return stationNm;
    }

    public double getLongitude(int stationIndex)
    {
        // An index past the list gives 0.0.
        double longitude = 0;
        if (stationIndex < mStationList.size()) {
            longitude = mStationList.get(stationIndex).getMLocation().getLongitude();
        }
        return longitude;
    }

    public double getLatitude(int stationIndex)
    {
        double latitude = 0;
        if (stationIndex < mStationList.size()) {
            latitude = mStationList.get(stationIndex).getMLocation().getLatitude();
        }
        return latitude;
    }
    //--------------------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    public int decoding(ByteBuffer byteBuffer, int bodyLen)
    {
        int result = 1;
        try {

            //ROUTE
            //-------------------------------------------
            // 1. 검색 총 건수(ROUTE)
            mTotalRouteCount = byteBuffer.get();

            // 2. 검색 총 건수(STATION)
            mTotalStationCount = byteBuffer.get();

            // 3. ROUTE
            int count = Utils.getUnsignedByteToInt(byteBuffer.get());
            for (int i = 0;  i < count; i++) {
                RouteVO item = new RouteVO();
                // Added before decoding, so on failure the list keeps a partly decoded entry.
                mRouteList.add(item);
                int itemResult = item.decoding(byteBuffer);
                if (itemResult != 0) {
                    return itemResult;
                }
            }

            // 4. STATION
            count = Utils.getUnsignedByteToInt(byteBuffer.get());
            for (int i = 0;  i < count; i++) {
                Body0510_Item item = new Body0510_Item();
                mStationList.add(item);
                int itemResult = item.decoding(byteBuffer);
                if (itemResult != 0) {
                    return itemResult;
                }
            }

            // Example: two routes of 15 bytes and one station item of 30 bytes need bodyLen 4 + 30
            // + 30 = 64.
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
            // The totals are logged unsigned, followed by the number of entries actually received.
            logMsg = String.format("[%d][%d]\n [%d]", Utils.getUnsignedByteToInt(mTotalRouteCount), Utils.getUnsignedByteToInt(mTotalStationCount), mRouteList.size());
            for(int i = 0; i < mRouteList.size(); i++){
                logMsg += "\n - " + mRouteList.get(i).getLogString();
            }

            logMsg += String.format("\n [%d]", mStationList.size());
            for(int i = 0; i < mStationList.size(); i++){
                logMsg += "\n - " + mStationList.get(i).getLogString();
            }
        }
        catch (Exception e) {
            logMsg = "App_Body0510 Log Error";
        }
        return logMsg;
    }

    public short getBodySize()
    {
        short routeItemsSize = 0;
        for(int i = 0; i < mRouteList.size(); i++){
            routeItemsSize += mRouteList.get(i).getItemSize();
        }

        short stationItemsSize = 0;
        for(int i = 0; i < mStationList.size(); i++){
            stationItemsSize += mStationList.get(i).getItemSize();
        }

        // The 4 covers the two total counts and the two list count bytes.
        return (short)(1+1+1+1+routeItemsSize+stationItemsSize);  // 총노선건수(1) + 총정류장건수(1) + 노선수량(1) + 정류장수량(1) + ItemSize
    }
}
