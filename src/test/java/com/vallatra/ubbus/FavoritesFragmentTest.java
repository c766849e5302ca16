/*
 * Drives the Favorites tab of MainActivity against the real DBHelper singleton. One helper seeds a
 * line and a station, opens tab 0 and runs the main looper. Small helpers read a row's name and
 * the drawable resource its type icon came from. The first test checks row order, icons and the
 * extras a tap starts. The second walks the long-press dialog through one rename and two deletes,
 * checking the list, the database and the shown texts after each step.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.db.DBHelper;
import com.vallatra.ubbus.favorites.FavoritesItemVO;
import com.vallatra.ubbus.line.LineDetailActivity;
import com.vallatra.ubbus.station.StationDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/**
 * The Favorites tab (tab 0): saved lines and stations with their icons, a row opens
 * it, a long press renames or deletes it.
 */
public class FavoritesFragmentTest extends AppTestBase {

    private static MainActivity openFavorites() {
        MainActivity activity = openTab(0);
        // Runs the work already posted to the main looper, with no time added, so every caller can
        // read rows straight away.
        idleFor(0);
        return activity;
    }

    /** Saves route 1002 "Bus 22" and station 10001, then opens the tab. */
    private static MainActivity openFavoritesWithALineAndAStation() {
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        // The line is added before the station; the first test expects the line at position 0 and
        // the station at position 1.
        db.addLine(1002, "Bus 22", "1");
        db.addStation(10001, "Сүхбаатарын талбай");
        return openFavorites();
    }

    private static View tab(MainActivity activity) {
        return tabView(activity, 0);
    }

    private static View row(MainActivity activity, int position) {
        RecyclerView list = tab(activity).findViewById(R.id.rv_favorites);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so
        // this throws for a row that is not bound; the tests use only positions 0 and 1.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.txt_item_name)).getText().toString();
    }

    private static int icon(View row) {
        // getCreatedFromResId is Robolectric's record of the resource the drawable was loaded
        // from, so icons are compared as R.drawable ids, not as images.
        return shadowOf(((ImageView) row.findViewById(R.id.img_type)).getDrawable()).getCreatedFromResId();
    }

    private static ArrayList<FavoritesItemVO> saved() {
        ArrayList<FavoritesItemVO> list = new ArrayList<>();
        // getFavoritesList fills the list it is given, so a new list is made on each call to read
        // the rows as they are in the database now.
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).getFavoritesList(list);
        return list;
    }

    /** Long-presses the row and picks the item at index in the dialog it offers. */
    private static void longPressAndPick(MainActivity activity, int position, int index) {
        assertTrue(row(activity, position).performLongClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Both long-press dialogs offer the same two items in this order, so in the second test
        // index 0 always renames and index 1 always deletes.
        assertArrayEquals(new CharSequence[]{"Нэр өөрчлөх", "Устгах"}, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(index);
    }

    @Test
    public void listsTheSavedLinesAndStationsAndARowOpensIt() {
        MainActivity activity = openFavoritesWithALineAndAStation();

        View line = row(activity, 0);
        View station = row(activity, 1);
        assertEquals("Bus 22", name(line));
        assertEquals(R.drawable.icon_favorites_bus, icon(line));
        assertEquals("Сүхбаатарын талбай", name(station));
        assertEquals(R.drawable.icon_favorites_station, icon(station));

        line.performClick();
        // getNextStartedActivity takes the oldest recorded start, so each click's intent is read
        // before the next click.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LineDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1002, started.getIntExtra("ROUTE_ID", 0));
        assertEquals("Bus 22", started.getStringExtra("ROUTE_NAME"));

        station.performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(10001, started.getIntExtra("STATION_ID", 0));
        assertEquals("Сүхбаатарын талбай", started.getStringExtra("STATION_NAME"));
    }

    @Test
    public void aLongPressRenamesOrDeletesARowUntilTheNoFavoritesTextShows() {
        MainActivity activity = openFavoritesWithALineAndAStation();
        View decor = activity.getWindow().getDecorView();

        longPressAndPick(activity, 1, 0);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("Home");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals("Home", name(row(activity, 1)));
        // The database row is read at index 1, like the list row, so the saved order matches the
        // shown order.
        assertEquals("Home", saved().get(1).getMFavoritesNm());
        assertTrue(visibleTexts(decor).contains("Нэр өөрчлөгдлөө."));

        // Deleting position 0, the line, leaves only the renamed station, which moves up to
        // position 0.
        longPressAndPick(activity, 0, 1);
        idleFor(0);
        assertEquals(1, saved().size());
        assertEquals("Home", name(row(activity, 0)));
        assertTrue(visibleTexts(decor).contains("Дуртай жагсаалтаас хасагдлаа."));

        // Deleting the last favorite hides the RecyclerView and shows txt_no_search with the
        // empty-list text instead.
        longPressAndPick(activity, 0, 1);
        idleFor(0);
        assertEquals(0, saved().size());
        assertEquals(View.GONE, tab(activity).findViewById(R.id.rv_favorites).getVisibility());
        TextView none = tab(activity).findViewById(R.id.txt_no_search);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals("Дуртай жагсаалт хоосон байна.", none.getText().toString());
    }
}
