/*
 * Holds one favorite's ID, kind, display name and an extra data string, which the list screen
 * reads and renames in place.
 */
package com.vallatra.ubbus.favorites;

public class FavoritesItemVO {
    private String mFavoritesData;
    private int mFavoritesID;
    /**
     * Compared against 1 by the screen and adapter: 1 is treated as a route, any other value as a
     * station.
     */
    private byte mFavoritesKind;
    private String mFavoritesNm;

    /**
     * Lists all four fields, with the data string last.
     */
    public String toString() {
        return "FavoritesItemVO(mFavoritesID=" + this.getMFavoritesID() + ", mFavoritesKind=" + this.getMFavoritesKind() + ", mFavoritesNm=" + this.getMFavoritesNm() + ", mFavoritesData=" + this.getMFavoritesData() + ")";
    }

    public String getMFavoritesData() {
        return mFavoritesData;
    }

    public int getMFavoritesID() {
        return mFavoritesID;
    }

    public byte getMFavoritesKind() {
        return mFavoritesKind;
    }

    public String getMFavoritesNm() {
        return mFavoritesNm;
    }

    public void setMFavoritesData(String favoritesData) {
        this.mFavoritesData = favoritesData;
    }

    public void setMFavoritesID(int favoritesID) {
        this.mFavoritesID = favoritesID;
    }

    public void setMFavoritesKind(byte favoritesKind) {
        this.mFavoritesKind = favoritesKind;
    }

    public void setMFavoritesNm(String favoritesNm) {
        this.mFavoritesNm = favoritesNm;
    }
}
