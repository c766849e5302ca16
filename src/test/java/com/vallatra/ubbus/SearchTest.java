package com.vallatra.ubbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.line.LineDetailActivity;
import com.vallatra.ubbus.station.StationDetailActivity;
import com.vallatra.ubbus.station.StationMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/**
 * Line search (tab 1) and station search (tab 2) through MainActivity and the app's socket
 * thread against the stand-in bus information server.
 */
public class SearchTest extends AppTestBase {
    @Before
    public void startServer() throws Exception {
        startBusServer();
    }

    private static void search(View tab, String keyword) {
        ((EditText) tab.findViewById(R.id.edit_search)).setText(keyword);
        tab.findViewById(R.id.btn_search).performClick();
    }

    private static String rowText(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.txt_item_name)).getText().toString();
    }

    @Test
    public void lineSearchListsRoutesPagesOnAndOpensARoute() throws Exception {
        MainActivity activity = openTab(1);
        View tab = tabView(activity, 1);
        RecyclerView list = tab.findViewById(R.id.rv_search);

        search(tab, "bus");
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Bus 22 (Зайсан - 16-р хороолол)", rowText(list, 0));

        // scrolling to the end asks for the next page (11 routes match)
        list.smoothScrollToPosition(9);
        idleUntil(() -> {
            idleFor(100);
            return list.getAdapter().getItemCount() == 11;
        });

        list.scrollToPosition(0);
        idleFor(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LineDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1002, started.getIntExtra("ROUTE_ID", 0));
        assertEquals("Bus 22", started.getStringExtra("ROUTE_NAME"));
    }

    @Test
    public void searchWithoutMatchShowsTheNoResultText() throws Exception {
        MainActivity activity = openTab(1);
        View tab = tabView(activity, 1);
        search(tab, "zzz");
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(View.GONE, tab.findViewById(R.id.rv_search).getVisibility());
        TextView noResult = tab.findViewById(R.id.txt_no_search);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        assertEquals(activity.getString(R.string.no_search_result_mn), noResult.getText().toString());
    }

    @Test
    public void stationSearchOpensTheStationAndItsMap() throws Exception {
        MainActivity activity = openTab(2);
        View tab = tabView(activity, 2);
        RecyclerView list = tab.findViewById(R.id.rv_search);

        search(tab, "Сүхбаатар");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Сүхбаатарын талбай", rowText(list, 0));

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10001, detail.getIntExtra("STATION_ID", 0));

        Button map = row.findViewById(R.id.btn_map);
        assertEquals(View.VISIBLE, map.getVisibility());
        map.performClick();
        Intent mapIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        assertEquals(47.9189, mapIntent.getDoubleExtra("STATION_LATITUTE", 0), 1e-6);
        assertEquals(106.9176, mapIntent.getDoubleExtra("STATION_LONGITUDE", 0), 1e-6);
    }

    @Test
    public void aSearchWhileTheServerIsDownEndsWithTheProgressDialogClosed() throws Exception {
        mBusServer.close();
        mBusServer = null;
        MainActivity activity = openTab(1);
        search(tabView(activity, 1), "bus");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the socket thread retries after 3 s, then fails the queued request (92000)
        idleUntil(() -> {
            idleFor(500);
            return !ShadowDialog.getLatestDialog().isShowing();
        });
        assertFalse(activity.isFinishing());
    }
}
