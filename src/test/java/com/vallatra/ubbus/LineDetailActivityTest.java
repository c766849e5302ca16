/*
 * Exercises LineDetailActivity for route 1001 against a bus server started before each test.
 * open() builds the activity from an intent with the route extras, then runs the looper until the
 * first direction's 13 stops are listed and row 0 shows its bus plate. bus() folds the visible bus
 * icons of a row and its plate text into one string that the tests compare. The tests cover the
 * header, schedule texts, the periodic refresh, direction switching, opening a stop and the
 * favorites star. They also cover opening with CALL_TYPE 1, which opens no stop and asks for the
 * buses again after a restart.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.db.DBHelper;
import com.vallatra.ubbus.line.LineDetailActivity;
import com.vallatra.ubbus.station.StationDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/**
 * Route detail against the stand-in bus server: route 1001 "7" has 18 stops (two pages),
 * turns at stop 13 and has buses at stops 1 (1201UB), 5 (1202UB, low floor, centre) and
 * 11 (1203UB, last bus, bottom).
 */
public class LineDetailActivityTest extends AppTestBase {
    /**
     * Index i of this array is icon number i+1 in bus(), so the order here gives the numbers 1..12
     * in the assertions their meaning.
     */
    private static final int[] BUS_ICONS = {R.id.img_bus1, R.id.img_bus2, R.id.img_bus3, R.id.img_bus4,
            R.id.img_bus5, R.id.img_bus6, R.id.img_bus7, R.id.img_bus8, R.id.img_bus9, R.id.img_bus10,
            R.id.img_bus11, R.id.img_bus12};

    @Before
    public void startServer() throws Exception {
        startBusServer();
    }

    /** Opens route 1001 with the given extras and waits until its buses are shown. */
    private ActivityController<LineDetailActivity> open(String info, int callType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineDetailActivity.class);
        intent.putExtra("ROUTE_ID", 1001);
        intent.putExtra("ROUTE_NAME", "7");
        // Extras are left out when info is null or callType is 0, so the activity sees them
        // missing; the second test relies on this to get the bare route name.
        if (info != null) intent.putExtra("ROUTE_INFO", info);
        if (callType != 0) intent.putExtra("CALL_TYPE", callType);
        idleUntilSocketThreadReady();
        ActivityController<LineDetailActivity> controller =
                Robolectric.buildActivity(LineDetailActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_station);
        // Both conditions are needed: the count alone is met once the stops arrive, while row 0's
        // plate shows only once the bus positions are applied, so reading buses earlier could find
        // none.
        idleUntil(() -> list.getAdapter().getItemCount() == 13
                && row(list, 0).findViewById(R.id.txt_item_number).getVisibility() == View.VISIBLE);
        return controller;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The bus icon shown on the row (1..12), 0 for none, and the plate number when shown. */
    private static String bus(RecyclerView list, int position) {
        View row = row(list, position);
        int shown = 0;
        for (int i = 0; i < BUS_ICONS.length; i++) {
            // For each visible icon, the running number is shifted two decimal places and i+1 is
            // added. One visible icon gives its own number (img_bus12 gives 12), icons 1 and 5
            // together would give 105, and no icon leaves 0.
            if (row.findViewById(BUS_ICONS[i]).getVisibility() == View.VISIBLE) shown = shown * 100 + i + 1;
        }
        TextView number = row.findViewById(R.id.txt_item_number);
        // The plate is appended after a space only when its view is visible, e.g. "5 1202UB"; a
        // bare "0" means no icon and no plate.
        return shown + (number.getVisibility() == View.VISIBLE ? " " + number.getText() : "");
    }

    @Test
    public void routeShowsStopsTimesDirectionsBusesAndOpensAStop() throws Exception {
        LineDetailActivity activity = open("Толгойт - Нарантуул", 0).get();
        RecyclerView list = activity.findViewById(R.id.rv_station);
        View header = activity.findViewById(R.id.layout_header);

        assertEquals("7 (Толгойт - Нарантуул)", text(header, R.id.txt_name));
        View content = activity.findViewById(android.R.id.content);
        assertEquals("Эхлэх цэгээс: 06:30 ~ 22:00 / Эцсийн цэгээс: 06:50 ~ 22:30",
                text(content, R.id.txt_operating_content));
        assertEquals("Ажлын өдөр: 8 мин / Амралтын өдөр: 12 мин", text(content, R.id.txt_interval_content));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_refresh).getVisibility());

        // start direction: stops 1..13 with the buses by position, low floor and last bus
        assertEquals("Толгойт", text(row(list, 0), R.id.txt_item_name));
        assertEquals("1 1201UB", bus(list, 0));
        assertEquals("0", bus(list, 1));
        assertEquals("5 1202UB", bus(list, 4));
        // Row 10 is the eleventh stop; its expected icon is number 12, the last in BUS_ICONS.
        assertEquals("12 1203UB", bus(list, 10));
        assertEquals("Нарантуул зах", text(row(list, 12), R.id.txt_item_name));

        // the 30 s refresh asks the bus positions again (its dialog closes on the answer)
        int shown = ShadowDialog.getShownDialogs().size();
        idleUntil(() -> {
            idleFor(100);   // small steps, with time for the replies between them
            return ShadowDialog.getShownDialogs().size() == shown + 1
                    && !ShadowDialog.getLatestDialog().isShowing();
        });
        assertEquals("1 1201UB", bus(list, 0));

        // end direction: stops 13..18; a row opens its own stop
        activity.findViewById(R.id.layout_direction).performClick();
        // The other direction lists 6 stops, 13..18, so the turning stop 13 is in both directions
        // and is row 0 here.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("4-р хороолол", text(row(list, 5), R.id.txt_item_name));
        row(list, 0).findViewById(R.id.search_item).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(10005, started.getIntExtra("STATION_ID", 0));
        assertEquals("Нарантуул зах", started.getStringExtra("STATION_NAME"));
        // The stop page is opened with CALL_TYPE 1, the value the second test passes into this
        // activity.
        assertEquals(1, started.getIntExtra("CALL_TYPE", 0));

        // the star adds the route to the favorites and removes it
        View star = header.findViewById(R.id.btn_favorites);
        star.performClick();
        // checkLine gives 1 while the route is saved and 0 once it is removed, so two clicks on
        // the star add the route and then remove it.
        assertEquals(1, DBHelper.getInstance(activity).checkLine(1001));
        star.performClick();
        assertEquals(0, DBHelper.getInstance(activity).checkLine(1001));
    }

    @Test
    public void openedFromAStationItKeepsTheBareNameOpensNoStopAndRestartsWithARefresh() throws Exception {
        ActivityController<LineDetailActivity> controller = open(null, 1);
        LineDetailActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_station);
        // Without ROUTE_INFO the header shows only the route name, with no ends in brackets.
        assertEquals("7", text(activity.findViewById(R.id.layout_header), R.id.txt_name));

        row(list, 0).findViewById(R.id.search_item).performClick();
        // With CALL_TYPE 1 a stop row starts nothing, so no started intent is recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // back on screen after a stop, the stops are kept and only the buses are asked again
        int shown = ShadowDialog.getShownDialogs().size();
        controller.pause().stop().restart().resume();   // restart() runs onStart too
        // The count is read right after resume, before any idling, so 13 shows the stops were kept
        // and not loaded again.
        assertEquals(13, list.getAdapter().getItemCount());
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == shown + 1
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("5 1202UB", bus(list, 4));
    }
}
