/*
 * Exercises MainActivity's search tabs end to end. A test types a keyword, clicks search, and then
 * waits on the RecyclerView adapter or on the latest ShadowDialog, because requests go out on the
 * app's socket thread and answers arrive later. A bus server starts before each test; tests that
 * need it gone close it and set mBusServer to null. Besides listing, paging and opening results,
 * the class checks the connection's lifecycle: receiver threads ending when the server closes, a
 * no-reply packet not blocking later requests, and a request made while the server is down ending
 * with the progress dialog closed.
 */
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

import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.line.LineDetailActivity;
import com.vallatra.ubbus.sock.AppPacket;
import com.vallatra.ubbus.sock.body.App_Body0531;
import com.vallatra.ubbus.station.StationDetailActivity;
import com.vallatra.ubbus.station.StationMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;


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
        // The click starts the request, so the keyword must already be in the field.
        tab.findViewById(R.id.btn_search).performClick();
    }

    private static String rowText(RecyclerView list, int position) {
        // A row that is not laid out has no view holder and this dereference throws, so the
        // position must be on screen when it is read.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.txt_item_name)).getText().toString();
    }

    @Test
    public void lineSearchListsRoutesPagesOnAndOpensARoute() throws Exception {
        MainActivity activity = openTab(1);
        View tab = tabView(activity, 1);
        RecyclerView list = tab.findViewById(R.id.rv_search);

        search(tab, "bus");
        // 10 rows is one page; the test waits for the full first page before reading row 0.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The row shows the route name followed by a parenthesised part, while LineDetailActivity
        // below receives the bare name.
        assertEquals("Bus 22 (Зайсан - 16-р хороолол)", rowText(list, 0));

        // scrolling to the end asks for the next page (11 routes match)
        list.smoothScrollToPosition(9);
        idleUntil(() -> {
            idleFor(100);
            return list.getAdapter().getItemCount() == 11;
        });

        // a scroll that stops at the end twice before the page arrives asks for it once
        search(tab, "bus");
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        idleFor(100);
        // Two short scrolls, each stopped at once, reach the end twice while the first next-page
        // request may still be outstanding.
        for (int i = 0; i < 2; i++) {
            list.smoothScrollBy(0, 100);
            list.stopScroll();
        }
        idleUntil(() -> {
            idleFor(100);
            // The >= lets a duplicate page still end the wait, so the exact check below fails
            // instead of the wait hanging.
            return list.getAdapter().getItemCount() >= 11 && !ShadowDialog.getLatestDialog().isShowing();
        });
        // Leaves time for a duplicate page to arrive, if one had been requested, before the count
        // is checked.
        idleFor(1000);
        assertEquals(11, list.getAdapter().getItemCount());

        // Scrolls back to the top so row 0 has a view holder to click.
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
        // The dialog is waited on because no adapter count changes when nothing matches.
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
        // Only the id is checked for the row click; the map button in the same row starts a
        // separate activity.
        assertEquals(10001, detail.getIntExtra("STATION_ID", 0));

        Button map = row.findViewById(R.id.btn_map);
        assertEquals(View.VISIBLE, map.getVisibility());
        map.performClick();
        Intent mapIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        // The key STATION_LATITUTE is written as the app spells it; StationMapActivityTest puts
        // the same key.
        assertEquals(47.9189, mapIntent.getDoubleExtra("STATION_LATITUTE", 0), 1e-6);
        assertEquals(106.9176, mapIntent.getDoubleExtra("STATION_LONGITUDE", 0), 1e-6);
    }

    private static Set<Thread> receiverThreads() {
        // Threads are matched by a class name suffix that includes the nested-class separator.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().endsWith("SocketClient$SockReceiver"))
                .collect(Collectors.toSet());
    }

    @Test
    public void aConnectionTheServerClosesIsLetGo() throws Exception {
        MainActivity activity = openTab(1);
        RecyclerView list = tabView(activity, 1).findViewById(R.id.rv_search);
        search(tabView(activity, 1), "bus");
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // and the ad files downloaded: the connection is quiet
        File ads = new File(BUS_DATA.getParentFile(), "ads");
        File saved = new File(activity.getFilesDir(), "SCENARIO");
        idleUntil(() -> Arrays.stream(ads.list()).allMatch(name ->
                new File(saved, name).length() == new File(ads, name).length()));
        Set<Thread> receivers = receiverThreads();
        // At least one receiver is required, otherwise the noneMatch wait below would pass on an
        // empty set.
        assertFalse(receivers.isEmpty());

        // the server goes away: the app stops reading the closed connection
        mBusServer.close();
        mBusServer = null;
        // The wait follows the set taken before the close, so a receiver thread started afterwards
        // does not have to end.
        idleUntil(() -> receivers.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void aRequestThatExpectsNoReplyDoesNotHoldUpTheNext() throws Exception {
        MainActivity activity = openTab(1);
        RecyclerView list = tabView(activity, 1).findViewById(R.id.rv_search);
        // The packet below skips the search UI and goes straight to AppManager, so the socket
        // thread is waited for first.
        idleUntilSocketThreadReady();
        // reply type and opcode 0: no answer is awaited (and the server gives none to 5/31)
        AppPacket packet = new AppPacket();
        packet.setMPacketType((byte) 5);
        packet.setMOPCode((byte) 0x31);
        packet.setMBody(new App_Body0531());
        // True only shows that the packet was accepted. The proof that it does not block is the
        // search below still completing with 10 rows.
        assertTrue(AppManager.getInstance().sendPacket(packet));

        search(tabView(activity, 1), "bus");
        // Had the socket thread kept waiting for a reply to 5/31, this search would queue behind
        // it and the dialog would stay up.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aSearchWhileTheServerIsDownEndsWithTheProgressDialogClosed() throws Exception {
        // The server is closed before the tab opens, so the very first connection attempt fails.
        mBusServer.close();
        mBusServer = null;
        MainActivity activity = openTab(1);
        search(tabView(activity, 1), "bus");
        // The dialog is up right after the click, before any network result.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the socket thread retries after 3 s, then fails the queued request (92000)
        idleUntil(() -> {
            // Half-second steps let the wait move past the retry delay a little at a time.
            idleFor(500);
            return !ShadowDialog.getLatestDialog().isShowing();
        });
        // A failed request must not close the activity.
        assertFalse(activity.isFinishing());
    }
}
