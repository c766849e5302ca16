/*
 * Decodes a received body that lists routes: a total-route byte, a count byte, then that many
 * RouteVO records decoded one after another. Each record is added to the list before it is
 * decoded. getBodySize then sums the record sizes, and that result must equal the caller's size.
 * The getters read route fields by position and return 0 or an empty string past the end.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.sock.vo.RouteVO;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class App_Body0516 {
    private byte mTotalRouteCount;
    private ArrayList<RouteVO> mRouteList = new ArrayList<>();

    public short getBodySize(){
        // The 2 covers the two leading count bytes. For example, three routes give 2 plus their
        // three RouteVO.getItemSize values.
        short size = 2;
        int idx = 0;
        for(idx=0; idx<mRouteList.size(); idx++){
            size += mRouteList.get(idx).getItemSize();
        }
        return size;
    }

    public int getRouteListCount(){
        return mRouteList.size();
    }

    public int getRouteID(int pos){
        if(pos < mRouteList.size())
            return mRouteList.get(pos).getMRouteID();
        return 0;
    }

    public String getRouteNm(int pos){
        if(pos < mRouteList.size())
            return mRouteList.get(pos).getRouteNm();
        return "";
    }

    public String getPointNm(int pos){
        if(pos < mRouteList.size())
            return mRouteList.get(pos).getPointNm();
        return "";
    }

    public int decoding(ByteBuffer buffer, int size){
        int ret = 1;
        try {
            // The total is kept as a signed byte and otherwise only logged. The unsigned count
            // read next decides how many records follow, up to 255.
            mTotalRouteCount = buffer.get();
            int count = Utils.getUnsignedByteToInt(buffer.get());
            int itemRet = 0;

            for (int i = 0; i < count; i++) {
                RouteVO item = new RouteVO();
                mRouteList.add(item);
                itemRet = item.decoding(buffer);
                if(itemRet != 0) return itemRet;
            }

            // A size mismatch returns 1 even when every record decoded, and an exception anywhere
            // also yields 1. A failing record returns its own code and stays in the list.
            if(size != getBodySize()) return 1;
            ret = itemRet;
        }catch(Exception e){}
        return ret;
    }

    public String getLogString(){
        String ret;
        try {
            ret = String.format("0516 - [%d][%d]", Utils.getUnsignedByteToInt(mTotalRouteCount), mRouteList.size());
            int idx = 0;
            for(idx=0; idx<mRouteList.size(); idx++){
                ret += "\n - " + mRouteList.get(idx).getLogString();
            }
        }catch(Exception e){
            ret = "App_Body0516 Log Error";
        }
        return ret;
    }

    public byte getMTotalRouteCount() {
        return mTotalRouteCount;
    }
}
