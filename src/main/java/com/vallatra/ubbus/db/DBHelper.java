/*
 * Keeps the user's favorite bus lines and stops in one SQLite table, FAVORITES_V2, keyed by the
 * pair of an ID and a kind, LINE or BSST. getInstance creates one shared helper, and its
 * constructor opens the writable database. Opening runs onCreate on a new install, or onUpgrade
 * from version 1, before any query. The add, check, update and delete methods then work through
 * the static db handle and report results as int codes instead of throwing. getFavoritesList
 * copies every row into a list the caller supplies.
 */
package com.vallatra.ubbus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.favorites.FavoritesItemVO;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    // 데이터베이스 이름.
    private static final String DB_NAME = "ubbus.db";

    // 데이터베이스 버전 (기본이 1).
    private static final int DB_VERSION = 2;

    /**
     * The limit counts rows of both kinds together, so 20 saved lines leave no room for a stop.
     */
    private static final int COLUMN_MAX_SIZE = 20;  // 즐겨찾기 최대 등록개수

    /**
     * Created on the first getInstance call and reused afterwards; the context given to that first
     * call is the one the helper keeps.
     */
    private static DBHelper dbHelper = null;

    /**
     * Static, so every method shares the one writable handle opened in the constructor.
     */
    private static SQLiteDatabase db = null;

    public static DBHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new DBHelper(context);
        }
        return dbHelper;
    }

    // 생성자.
    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Opening here makes SQLiteOpenHelper run onCreate or onUpgrade before the constructor
        // returns, so later methods find FAVORITES_V2 in place.
        db = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        try {
            // The composite key lets one number appear once as LINE and once as BSST, but refuses
            // a second row with the same ID and kind. A failure is logged and not rethrown.
            String createFavorites = "CREATE TABLE FAVORITES_V2 (FAVORITES_ID TEXT, FAVORITES_KIND TEXT, FAVORITES_NAME TEXT, FAVORITES_TYPE TEXT, PRIMARY KEY (FAVORITES_ID, FAVORITES_KIND));";
            db.execSQL(createFavorites);

            DLog.d("DBHelper onCreate");
        } catch (SQLiteException e) {
            DLog.e(e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int _oldVersion, int _newVersion) {
        try {
            DLog.d("DBHelper onUpgrade "+ String.valueOf(_oldVersion) + " -> " + String.valueOf(_newVersion));

            // Only a version-1 database is migrated; any other old version passes through
            // unchanged.
            if(_oldVersion == 1) {
                // Old rows are read from the favorites table, and each becomes at most one new
                // row.
                Cursor cursor = db.rawQuery("SELECT line_id, line_name, line_type, station_id, station_name FROM favorites;",null);

                String createFavorites = "CREATE TABLE FAVORITES_V2 (FAVORITES_ID TEXT, FAVORITES_KIND TEXT, FAVORITES_NAME TEXT, FAVORITES_TYPE TEXT, PRIMARY KEY (FAVORITES_ID, FAVORITES_KIND));";
                db.execSQL(createFavorites);

                if (cursor.moveToFirst()) {
                    do {
                        String lineID       = cursor.getString(0);
                        String lineNm       = cursor.getString(1);
                        String stationID    = cursor.getString(3);
                        String stationNm    = cursor.getString(4);


                        // A row with a non-blank line ID becomes a LINE favorite, and its station
                        // columns are not copied. The station ID is tried only when the line ID is
                        // null or blank. Example: line_id "  " with station_id "45" gives a BSST
                        // row with ID 45, and both blank gives no row.
                        if(lineID != null && lineID.trim().length() > 0) {
                            ContentValues values = new ContentValues();
                            values.put("FAVORITES_ID", lineID);
                            values.put("FAVORITES_KIND", "LINE");

                            if(lineNm != null) {
                                values.put("FAVORITES_NAME", lineNm);
                            }else {
                                // A null name becomes "...", so FAVORITES_NAME is never null in
                                // migrated rows.
                                values.put("FAVORITES_NAME", "...");
                            }
                            // Migrated lines get the fixed type text TYPE, since the old line_type
                            // column is not read.
                            values.put("FAVORITES_TYPE", "TYPE");

                            db.insert("FAVORITES_V2", null, values);
                        }else if(stationID != null && stationID.trim().length() > 0) {
                            ContentValues values = new ContentValues();
                            values.put("FAVORITES_ID", stationID);
                            values.put("FAVORITES_KIND", "BSST");

                            if(stationNm != null) {
                                values.put("FAVORITES_NAME", stationNm);
                            }else {
                                values.put("FAVORITES_NAME", "...");
                            }

                            db.insert("FAVORITES_V2", null, values);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();

                // The old table is dropped only after every row has been copied. A SQLiteException
                // anywhere above is caught and logged, which skips this drop.
                db.execSQL("DROP TABLE IF EXISTS favorites;");
            }
        } catch (SQLiteException e) {
            DLog.e(e.getMessage());
        }
    }

    /////////////////////////////////////////////////////////////////
    //  FAVORITES_ID TEXT, FAVORITES_KIND TEXT, FAVORITES_NAME TEXT, FAVORITES_TYPE TEXT
    /////////////////////////////////////////////////////////////////
    public int checkLine(int _lineId) {
        // Returns 1 if the line is saved and 0 if it is not or if the query fails. Example: 305
        // becomes the text "305", which matches a row stored as "305" with kind LINE.
        int retValue = 0;
        try {
            String result = "";
            String lineID = String.valueOf(_lineId);
            String sql = "SELECT FAVORITES_ID FROM FAVORITES_V2 WHERE FAVORITES_ID = ? AND FAVORITES_KIND = ?;";
            Cursor cursor = db.rawQuery(sql, new String[] {lineID, "LINE"});

            if(cursor.moveToFirst()) {
                result = cursor.getString(0);
                if (result.equals(lineID)) {
                    retValue = 1;
                }
            }
            cursor.close();
            DLog.d("CheckLine " + String.valueOf(_lineId) + " " + String.valueOf(retValue));
        } catch (Exception e) {
            DLog.e(e.getMessage());
        }

        return retValue;
    }

    /**
     * Returns 0 after an insert, 1 when the table already holds 20 or more favorites of any kind,
     * and 2 on an exception.
     */
    public int addLine(int _lineId, String _lineNm, String _lineType) {
        int retValue = 0;

        try {
            String sql = "SELECT COUNT(FAVORITES_ID) FROM FAVORITES_V2;";
            Cursor cursor = db.rawQuery(sql, null);
            // The count covers both kinds, so at 20 rows nothing is inserted; the cursor is closed
            // in this branch before 1 is returned.
            if (cursor.moveToFirst() && cursor.getInt(0) >= COLUMN_MAX_SIZE) {
                DLog.d("AddLine COLUMN_MAX_SIZE " + String.valueOf(cursor.getInt(0)));
                cursor.close();
                retValue = 1;
            }else {
                cursor.close();
                String lineID = String.valueOf(_lineId);

                ContentValues values = new ContentValues();
                values.put("FAVORITES_ID", lineID);
                values.put("FAVORITES_KIND", "LINE");
                values.put("FAVORITES_NAME", _lineNm);
                values.put("FAVORITES_TYPE", _lineType);

                // A pair that is already present is refused by the primary key without an
                // exception, and the method still returns 0.
                db.insert("FAVORITES_V2", null, values);
                DLog.d("AddLine " + String.valueOf(_lineId) + " " + _lineNm + " " + _lineType);
            }
        } catch (Exception e) {
            DLog.e(e.getMessage());
            retValue = 2;
        }

        return retValue;
    }

    /**
     * Renames a saved line. It returns 1 only on an exception, so 0 also comes back when no row
     * matched.
     */
    public int updateLine(int _lineId, String _lineNm) {
        int retValue = 0;
        String lineID = String.valueOf(_lineId);
        try {
            ContentValues values = new ContentValues();
            values.put("FAVORITES_NAME", _lineNm);
            db.update("FAVORITES_V2", values, "FAVORITES_ID = ? AND FAVORITES_KIND = ?", new String[] {lineID, "LINE"});
        } catch (Exception e) {
            DLog.e(e.getMessage());
            retValue = 1;
        }

        return retValue;
    }

    /**
     * Removes only the LINE row for this ID and leaves a stop with the same number. It returns 0
     * even if nothing was deleted, and 1 on an exception.
     */
    public int deleteLine(int _lineId) {
        int retValue = 0;
        String lineID = "";
        try {
            lineID = String.valueOf(_lineId);
            db.delete("FAVORITES_V2", "FAVORITES_ID = ? AND FAVORITES_KIND = ?",
                    new String[] {lineID, "LINE"});
            DLog.d("DeleteLine " + lineID);
        } catch (Exception e) {
            DLog.e(e.getMessage());
            retValue = 1;
        }

        return retValue;
    }

    /**
     * Same check as checkLine, but for kind BSST.
     */
    public int checkStation(int _stationId) {
        int retValue = 0;
        try {
            String result = "";
            String stationID = String.valueOf(_stationId);
            String sql = "SELECT FAVORITES_ID FROM FAVORITES_V2 WHERE FAVORITES_ID = ? AND FAVORITES_KIND = ?;";
            Cursor cursor = db.rawQuery(sql, new String[] {stationID, "BSST"});

            if(cursor.moveToFirst()) {
                result = cursor.getString(0);
                if (result.equals(stationID)) {
                    retValue = 1;
                }
            }
            cursor.close();
            DLog.d("CheckLine " + String.valueOf(_stationId) + " " + String.valueOf(retValue));
        } catch (Exception e) {
            DLog.e(e.getMessage());
        }

        return retValue;
    }

    /**
     * Same codes as addLine: 0 when inserted, 1 at the shared limit of 20, 2 on an exception.
     * FAVORITES_TYPE is left null for stops.
     */
    public int addStation(int _stationId, String _statinNm) {
        int retValue = 0;

        try {
            String sql = "SELECT COUNT(FAVORITES_ID) FROM FAVORITES_V2;";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst() && cursor.getInt(0) >= COLUMN_MAX_SIZE) {
                DLog.d("AddStation COLUMN_MAX_SIZE " + String.valueOf(cursor.getInt(0)));
                cursor.close();
                retValue = 1;
            }else {
                cursor.close();
                String stationID = String.valueOf(_stationId);

                ContentValues values = new ContentValues();
                values.put("FAVORITES_ID", stationID);
                values.put("FAVORITES_KIND", "BSST");
                values.put("FAVORITES_NAME", _statinNm);

                db.insert("FAVORITES_V2", null, values);
                DLog.d("AddStation " + String.valueOf(_stationId) + " " + _statinNm);
            }
        } catch (Exception e) {
            DLog.e(e.getMessage());
            retValue = 2;
        }

        return retValue;
    }

    /**
     * Renames only the BSST row with this ID; it returns 1 only on an exception.
     */
    public int updateStation(int _stationId, String _stationNm) {
        int retValue = 0;
        String stationID  = String.valueOf(_stationId);
        try {
            ContentValues values = new ContentValues();
            values.put("FAVORITES_NAME", _stationNm);
            db.update("FAVORITES_V2", values, "FAVORITES_ID = ? AND FAVORITES_KIND = ?", new String[] {stationID, "BSST"});
        } catch (Exception e) {
            DLog.e(e.getMessage());
            retValue = 1;
        }

        return retValue;
    }

    /**
     * Removes only the BSST row with this ID; it returns 1 only on an exception.
     */
    public int deleteStation(int _stationId) {
        int retValue = 0;
        String stationID = "";
        try {
            stationID = String.valueOf(_stationId);
            db.delete("FAVORITES_V2", "FAVORITES_ID = ? AND FAVORITES_KIND = ?",
                    new String[] {stationID, "BSST"});
            DLog.d("DeleteStation " + stationID);
        } catch (Exception e) {
            DLog.e(e.getMessage());
            retValue = 1;
        }

        return retValue;
    }

    /**
     * Clears the given list and refills it with every saved favorite, in the order the query
     * returns them. Kind LINE becomes 0x01 and any other kind becomes 0x02.
     */
    public void getFavoritesList(ArrayList<FavoritesItemVO> _favoritesList){
        try{
            _favoritesList.clear();

            String sql = "SELECT FAVORITES_ID, FAVORITES_KIND, FAVORITES_NAME, FAVORITES_TYPE FROM FAVORITES_V2;";
            Cursor cursor = db.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {
                    FavoritesItemVO favoritesItemVO = new FavoritesItemVO();
                    // IDs are stored as text and parsed back to int. A non-numeric ID throws, is
                    // logged, and leaves the list holding only the rows read before it.
                    favoritesItemVO.setMFavoritesID(Integer.parseInt(cursor.getString(0)));
                    if(cursor.getString(1).equals("LINE")) {
                        favoritesItemVO.setMFavoritesKind((byte)0x01);
                    }else {
                        favoritesItemVO.setMFavoritesKind((byte)0x02);
                    }
                    favoritesItemVO.setMFavoritesNm(cursor.getString(2));
                    _favoritesList.add(favoritesItemVO);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch  (Exception e){
            DLog.e(e.getMessage());
        }
    }


}
