/*
 * Opens StationDetailActivity directly with the extras a search row or a route screen would put.
 * Each route row's visible texts are joined with "|", so one string checks a row's whole arrival
 * display. The open helper waits for the socket thread before building the activity and for the
 * progress dialog to close afterwards. Refresh timing is checked by counting shown dialogs, one
 * more per round of requests. Favorites are checked through DBHelper, and whether a route row
 * opens LineDetailActivity depends on the CALL_TYPE the screen was opened with.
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
import org.robolectric.shadows.ShadowDialog;


/**
 * Station detail against the stand-in bus server: station 10001 has 11 routes (two
 * pages); route 1002's bus is one station away ("soon"), 1001's and 1011's farther on the first
 * leg (heading to the turn stop), 1006 has no bus; at station 10012, route 1004's last bus is on
 * the way back (heading to the route's last stop).
 */
public class StationDetailActivityTest extends AppTestBase {
    @Before
    public void startServer() throws Exception {
        startBusServer();
    }

    /** Opens the station and waits until its routes and their arrivals are shown. */
    private StationDetailActivity open(int stationId, String name, int callType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationDetailActivity.class);
        intent.putExtra("STATION_ID", stationId);
        intent.putExtra("STATION_NAME", name);
        // A 0 leaves the extra out entirely, so the activity sees its own default rather than an
        // explicit 0.
        if (callType != 0) intent.putExtra("CALL_TYPE", callType);
        // Setup sends the first request right away, so the socket thread must be ready before the
        // activity is built.
        idleUntilSocketThreadReady();
        StationDetailActivity activity =
                Robolectric.buildActivity(StationDetailActivity.class, intent).setup().get();
        // The assertions that follow rely on every row from both pages being in by the time this
        // dialog closes.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** The shown texts of a route row. */
    private static String arrival(RecyclerView list, int position) {
        // Only visible texts are joined, so a row without an arrival reduces to its name and a
        // single message.
        return String.join("|", visibleTexts(row(list, position)));
    }

    @Test
    public void stationShowsRoutesWithArrivalsRefreshesAndOpensARoute() throws Exception {
        StationDetailActivity activity = open(10001, "Сүхбаатарын талбай", 0);
        RecyclerView list = activity.findViewById(R.id.rv_line);
        View header = activity.findViewById(R.id.layout_header);
        assertEquals("Сүхбаатарын талбай", ((TextView) header.findViewById(R.id.txt_name)).getText().toString());
        // The 11 rows come from the station's two pages of routes.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_refresh).getVisibility());

        String route7 = "7|1202UB|4|мин|2|буудлын өмнө|Нарантуул зах";
        // Rows keep the server's order rather than sorting by name: route 7 is row 0 and Bus 22 is
        // row 1.
        assertEquals(route7, arrival(list, 0));
        assertEquals("Bus 22|Удахгүй ирнэ|2201UB", arrival(list, 1));
        assertEquals("Bus 14|Ирэх цагийн мэдээлэл алга", arrival(list, 5));
        // the second page of arrivals (asked from 11)
        String route33 = "Bus 33|3301MB|4|мин|2|буудлын өмнө|12-р хороолол|Сүүлийн автобус";
        // Row 10 fills only from the second page of arrivals, so a match shows that page was asked
        // for too. This row also ends with one extra text.
        assertEquals(route33, arrival(list, 10));

        // the refresh button, 10 s after the first round, asks every page of arrivals again
        idleFor(10000);
        // The dialog count is taken just before the click; each later round of requests adds one.
        int shown = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.btn_refresh).performClick();
        // The wait needs both a new dialog and its closing, so it cannot end on the first round's
        // dialog, which is already closed.
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == shown + 1
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(route33, arrival(list, 10));
        assertEquals(route7, arrival(list, 0));
        // and the 30 s timer counts from it: one round in the next 31 s
        for (int i = 0; i < 310; i++) {
            idleFor(100);   // small steps, with time for a round's replies between them
            Thread.sleep(5);
        }
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());

        // the star adds the station to the favorites and removes it
        View star = header.findViewById(R.id.btn_favorites);
        // No idling happens between click and check, so each toggle is stored before the click
        // returns.
        star.performClick();
        assertEquals(1, DBHelper.getInstance(activity).checkStation(10001));
        star.performClick();
        assertEquals(0, DBHelper.getInstance(activity).checkStation(10001));

        // The click target is the row's search_item view, not the row itself.
        row(list, 0).findViewById(R.id.search_item).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LineDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1001, started.getIntExtra("ROUTE_ID", 0));
        assertEquals("7", started.getStringExtra("ROUTE_NAME"));
        assertEquals("Толгойт - Нарантуул", started.getStringExtra("ROUTE_INFO"));
        // This screen puts CALL_TYPE 1 on the route screen's intent. Opened with that value, as in
        // the second test, its route rows open nothing.
        assertEquals(1, started.getIntExtra("CALL_TYPE", 0));
    }

    @Test
    public void lastBusLabelTimedRefreshNoRouteOpenedFromARouteAndAnEmptyStation() throws Exception {
        // Opened with the CALL_TYPE value this screen itself puts when it opens a route.
        StationDetailActivity activity = open(10012, "3-р хороолол", 1);
        RecyclerView list = activity.findViewById(R.id.rv_line);
        assertEquals(3, list.getAdapter().getItemCount());
        String lastBus = "Bus 10|4402UB|4|мин|2|буудлын өмнө|3-р хороолол|Сүүлийн автобус";
        assertEquals(lastBus, arrival(list, 0));
        assertEquals("Bus 21|Ирэх цагийн мэдээлэл алга", arrival(list, 1));

        // opened from a route, a route row opens nothing
        row(list, 0).findViewById(R.id.search_item).performClick();
        // Null means the click started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 30 s after a round the arrivals are asked again
        int shown = ShadowDialog.getShownDialogs().size();
        idleUntil(() -> {
            idleFor(100);   // small steps, with time for the round's replies between them
            return ShadowDialog.getShownDialogs().size() == shown + 1
                    && !ShadowDialog.getLatestDialog().isShowing();
        });
        assertEquals(lastBus, arrival(list, 0));

        // a station no route passes shows the no-result text
        StationDetailActivity empty = open(99999, "-", 0);
        // With no routes the list is GONE and the no-result text takes its place, as in the line
        // search.
        assertEquals(View.GONE, empty.findViewById(R.id.rv_line).getVisibility());
        TextView noResult = empty.findViewById(R.id.txt_no_search);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        assertEquals(empty.getString(R.string.no_search_result_mn), noResult.getText().toString());
    }
}
