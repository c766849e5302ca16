/*
 * Holds the ID, name and type of a line and the ID and name of a station as plain strings, with a
 * getter and setter for each.
 */
package com.vallatra.ubbus.db;

public class FavoritesVO {

    @Override
    public String toString(){
        // Prints every field through its getter, so a null field shows as the text null.
        return "FavoritesVO(mLineID="+getMLineID()+", mLineNm="+getMLineNm()+", mLineType="+getMLineType()
        +", mStationID="+getMStationID()+", mStationNm="+getMStationNm()+")";
    }
    /**
     * The line fields and station fields are independent; nothing here requires either group to be
     * set.
     */
    private String mLineID;
    private String mLineNm;
    private String mLineType;

    private String mStationID;
    private String mStationNm;

    public String getMLineID() {
        return mLineID;
    }

    public String getMLineNm() {
        return mLineNm;
    }

    public String getMLineType() {
        return mLineType;
    }

    public String getMStationID() {
        return mStationID;
    }

    public String getMStationNm() {
        return mStationNm;
    }

    public void setMLineID(String mLineID) {
        this.mLineID = mLineID;
    }

    public void setMLineNm(String mLineNm) {
        this.mLineNm = mLineNm;
    }

    public void setMLineType(String mLineType) {
        this.mLineType = mLineType;
    }

    public void setMStationID(String mStationID) {
        this.mStationID = mStationID;
    }

    public void setMStationNm(String mStationNm) {
        this.mStationNm = mStationNm;
    }
}
