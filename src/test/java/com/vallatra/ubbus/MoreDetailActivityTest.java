/*
 * Opens MoreDetailActivity directly with a TYPE extra and checks each page: info (1) with four
 * sections, transfer (2) with three, service (3) with one, and the survey (4) reached from the
 * menu. Sections are tested as triples of title view, content view and arrow image. Fare tables
 * are read cell by cell from their TableRows. The survey test also seeds ANDROID_ID, works out the
 * device id the page address must carry, and answers the page's JavaScript alert through the app's
 * own dialog.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.more.MoreDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The More pages: info, transfer with its fare tables and service pages with sections
 * that open and close, and the survey web page with its own alert dialog.
 */
public class MoreDetailActivityTest extends AppTestBase {

    private static MoreDetailActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreDetailActivity.class);
        intent.putExtra("TYPE", type);
        // setup() takes the activity through create, start and resume, so its views and texts can
        // be read straight away.
        return Robolectric.buildActivity(MoreDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int arrow(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Each section title opens its content, swapping the arrow, and closes it again. */
    private static void togglesSections(Activity activity, int[][] sections) {
        for (int[] s : sections) {
            View content = activity.findViewById(s[1]);
            // Each section must start closed. One click opens it with icon_arrow3 and a second
            // closes it with icon_arrow2, so the section ends closed for any later check.
            assertEquals(View.GONE, content.getVisibility());
            activity.findViewById(s[0]).performClick();
            assertEquals(View.VISIBLE, content.getVisibility());
            assertEquals(R.drawable.icon_arrow3, arrow(activity, s[2]));
            activity.findViewById(s[0]).performClick();
            assertEquals(View.GONE, content.getVisibility());
            assertEquals(R.drawable.icon_arrow2, arrow(activity, s[2]));
        }
    }

    /**
     * Each row lists the title, content and arrow ids in the order togglesSections reads them as
     * s[0], s[1] and s[2].
     */
    private static final int[][] SECTIONS = {
            {R.id.layout_section1, R.id.layout_section1_content, R.id.img_arrow_section1},
            {R.id.layout_section2, R.id.layout_section2_content, R.id.img_arrow_section2},
            {R.id.layout_section3, R.id.layout_section3_content, R.id.img_arrow_section3},
            {R.id.layout_section4, R.id.layout_section4_content, R.id.img_arrow_section4},
    };

    @Test
    public void infoTransferAndServicePagesShowTheirSectionsThatOpenAndClose() {
        MoreDetailActivity info = open(1);
        assertEquals("Хэрэглэх заавар", text(info, R.id.txt_title));
        assertEquals("Ойролцоох газрын зураг", text(info, R.id.txt_section4_title));
        togglesSections(info, SECTIONS);

        MoreDetailActivity transfer = open(2);
        assertEquals("Тариф ба шилжин суулт", text(transfer, R.id.txt_title));
        assertEquals("Тарифын хүснэгт", text(transfer, R.id.txt_section3_title));
        // Only the first three sections are toggled on the transfer page and only the first on the
        // service page.
        togglesSections(transfer, new int[][]{SECTIONS[0], SECTIONS[1], SECTIONS[2]});

        MoreDetailActivity service = open(3);
        assertEquals("Үйлчилгээ", text(service, R.id.txt_title));
        assertEquals("Үйлчилгээний тухай", text(service, R.id.txt_section1_title));
        togglesSections(service, new int[][]{SECTIONS[0]});

        for (MoreDetailActivity page : new MoreDetailActivity[]{info, transfer, service}) {
            page.findViewById(R.id.btn_prev).performClick();
            // btn_prev finishes each of the three pages.
            assertTrue(page.isFinishing());
        }
    }

    private static String cell(TableLayout table, int row, int column) {
        // Row comes first, then column, both from 0: cell(normal, 2, 2) is the third cell of the
        // third row.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void theThirdTransferSectionBuildsTheFareTablesInTheLanguage() {
        MoreDetailActivity transfer = open(2);
        transfer.findViewById(R.id.layout_section3).performClick();
        TableLayout normal = transfer.findViewById(R.id.layout_normal_fare_table);
        TableLayout special = transfer.findViewById(R.id.layout_special_fare_table);
        // The normal fare table has 8 rows and the special one 4.
        assertEquals(8, normal.getChildCount());
        assertEquals(4, special.getChildCount());
        assertEquals("ТАРИФ", cell(normal, 0, 1));
        assertEquals("1000", cell(normal, 2, 2));
        assertEquals("X:19", cell(special, 2, 0));

        // opened again it rebuilds them, not adds to them; in English the fares carry the sign
        AppManager.getInstance().setLocale("en");
        transfer.findViewById(R.id.layout_section3).performClick();
        // The first click closes the section opened above and the second opens it again in
        // English; the count staying at 8 shows the old rows were removed, not added to.
        transfer.findViewById(R.id.layout_section3).performClick();
        assertEquals(8, normal.getChildCount());
        assertEquals("STANDARD FARE - ROUTE INFORMATION", cell(normal, 0, 0));
        assertEquals("CHILDREN", cell(normal, 1, 3));
        assertEquals("15000₮", cell(special, 2, 1));

        // any other saved language shows English, the tables too
        AppManager.getInstance().setLocale("ko");
        // A new activity is opened so that its title, not only the tables, is read in the new
        // language.
        MoreDetailActivity other = open(2);
        other.findViewById(R.id.layout_section3).performClick();
        assertEquals("Fares and transfers", text(other, R.id.txt_title));
        assertEquals("STANDARD FARE - ROUTE INFORMATION",
                cell(other.findViewById(R.id.layout_normal_fare_table), 0, 0));
    }

    @Test
    public void theSurveyLoadsItsPageForTheDeviceAndShowsThePageAlertsInItsDialog() {
        // a phone's ANDROID_ID; the menu opens the survey, so the app has made its device id by then
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "3f2a9c41d07b5e68");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idleFor(0);
        // As in MenuActivityTest, the starts recorded during setup are cleared, so the survey
        // click's intent comes next.
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.btn_survey).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        // The survey page is built from the exact intent the menu started, so it gets the menu's
        // TYPE.
        MoreDetailActivity survey = Robolectric.buildActivity(MoreDetailActivity.class, started).setup().get();

        // The expected id is the name-based UUID of the ANDROID_ID's UTF-8 bytes, upper-cased; the
        // survey address must end with it.
        String deviceId = UUID.nameUUIDFromBytes("3f2a9c41d07b5e68".getBytes(StandardCharsets.UTF_8))
                .toString().toUpperCase();
        WebView webView = survey.findViewById(R.id.web_view);
        assertEquals("https://203.0.113.10:8880/uscc/ubbus/survey/survey_init.do?lang=mn&appId=" + deviceId,
                shadowOf(webView).getLastLoadedUrl());
        assertEquals("Санал асуулга", text(survey, R.id.txt_title));

        boolean[] confirmed = {false};
        // The receiver runs when the result is answered, so the flag shows whether the dialog's
        // confirm button answered it.
        JsResult result = new JsResult(r -> confirmed[0] = true);
        // onJsAlert returns true, so the app handles the alert itself and no default browser
        // dialog is used.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "", "thank you!", result));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The message "thank you!" is shown with its first letter upper-cased.
        assertEquals("Thank you!", ((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
        dialog.findViewById(R.id.confirm_button).performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());

        survey.findViewById(R.id.btn_prev).performClick();
        assertTrue(survey.isFinishing());
    }
}
