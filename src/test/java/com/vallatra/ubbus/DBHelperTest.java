/*
 * Checks DBHelper's favorites storage in two ways. One test upgrades a version-1 database written
 * by hand. The other adds, renames and deletes lines and stations under a shared limit of 20 rows.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vallatra.ubbus.db.DBHelper;
import com.vallatra.ubbus.favorites.FavoritesItemVO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites table that the detail screens, the web map and the Favorites tab rest on: a
 * version-1 database carried into FAVORITES_V2, the 20-row limit, lines and stations kept apart
 * by kind.
 */
public class DBHelperTest extends AppTestBase {

    /**
     * Flattens the list into kind:id:name strings in the order getFavoritesList returns them, so
     * whole lists can be compared.
     */
    private static List<String> favorites(DBHelper db) {
        ArrayList<FavoritesItemVO> items = new ArrayList<>();
        db.getFavoritesList(items);
        List<String> rows = new ArrayList<>();
        for (FavoritesItemVO item : items) {
            rows.add(item.getMFavoritesKind() + ":" + item.getMFavoritesID() + ":" + item.getMFavoritesNm());
        }
        return rows;
    }

    @Test
    public void aVersionOneDatabaseOpensAsVersionTwoWithItsRowsInFavoritesV2() {
        Context context = RuntimeEnvironment.getApplication();
        // Written directly through SQLiteDatabase under the file name DBHelper opens, so
        // getInstance finds an existing database at version 1 and runs its upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ubbus.db"), null);
        old.execSQL("CREATE TABLE favorites (line_id TEXT, line_name TEXT, line_type TEXT, station_id TEXT, station_name TEXT)");
        String insert = "INSERT INTO favorites VALUES (?, ?, ?, ?, ?)";
        old.execSQL(insert, new Object[]{"1002", "Bus 22", "1", null, null});
        old.execSQL(insert, new Object[]{null, null, null, "10001", "Сүхбаатарын талбай"});
        old.execSQL(insert, new Object[]{"1003", null, "1", null, null});          // no name
        old.execSQL(insert, new Object[]{" ", null, null, "10002", "Зайсан"});      // blank line id
        old.execSQL(insert, new Object[]{null, "none", null, "", null});            // neither
        old.setVersion(1);
        old.close();

        DBHelper db = DBHelper.getInstance(context);
        SQLiteDatabase opened = db.getReadableDatabase();
        assertEquals(2, opened.getVersion());
        // Rows with a line id become kind 1 and rows with a station id become kind 2. A missing
        // name reads as "...", the blank line id falls back to its station, and the row with
        // neither id is not carried over.
        assertEquals(List.of("1:1002:Bus 22", "2:10001:Сүхбаатарын талбай", "1:1003:...", "2:10002:Зайсан"),
                favorites(db));
        assertEquals(1, db.checkLine(1002));
        assertEquals(1, db.checkStation(10002));
        // The old favorites table no longer exists after the upgrade.
        try (Cursor cursor = opened.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[]{"favorites"})) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void linesAndStationsShareTwentySlotsButAreKeptApartByKind() {
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        // a line and a station with the same id are two entries
        assertEquals(0, db.addLine(7, "Bus 7", "1"));
        assertEquals(0, db.addStation(7, "Station 7"));
        assertEquals(1, db.checkLine(7));
        assertEquals(1, db.checkStation(7));
        db.updateStation(7, "Home");
        // Deleting the line leaves the station in place with its new name.
        db.deleteLine(7);
        assertEquals(0, db.checkLine(7));
        assertEquals(List.of("2:7:Home"), favorites(db));

        // With station 7 still stored, 9 lines and 10 stations fill all 20 slots.
        for (int i = 1; i < 10; i++) assertEquals(0, db.addLine(100 + i, "Bus " + i, "1"));
        for (int i = 1; i < 11; i++) assertEquals(0, db.addStation(200 + i, "Station " + i));
        assertEquals(20, favorites(db).size());
        // At the limit both kinds return 1 and nothing is stored.
        assertEquals(1, db.addLine(300, "Bus 300", "1"));
        assertEquals(1, db.addStation(301, "Station 301"));
        assertEquals(0, db.checkLine(300));
        assertEquals(20, favorites(db).size());

        // a freed slot takes a new entry again
        db.deleteStation(201);
        // Removing station 201 brings the count down to 19, so the line that was refused now goes
        // in.
        assertEquals(0, db.addLine(300, "Bus 300", "1"));
        assertEquals(1, db.checkLine(300));
    }
}
