/*
 * Launches MenuActivity through the package's launch intent, runs the looper and clears the
 * recorded starts. It then checks the activity against an app server that serveVersion starts on a
 * temporary JSON file holding one version string. Menu texts are compared with string resources in
 * menuTextIds order, for the Mongolian and the English sets. Version checks are awaited through
 * the activity's log lines. Any server a test started is closed after it. The last test walks a
 * table of menu views to the activity and int extra each one starts.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.more.MoreDetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;

/**
 * The launcher MenuActivity, started as AppStart starts it: menu texts in the saved language,
 * banner, notification permission, the version check against the stand-in app server, and what
 * each menu view opens.
 */
public class MenuActivityTest extends AppTestBase {
    @Rule
    public TemporaryFolder mTemp = new TemporaryFolder();

    private AppServer mServer;

    @After
    public void stopServer() {
        // mServer is null when the test started no server or already closed it, as the no-server
        // half of theSameVersionOrNoServerShowsNoDialog does.
        if (mServer != null) mServer.close();
    }

    private static ActivityController<MenuActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest's launcher entry is MenuActivity, so the tests start the same
        // screen a device would.
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class, launch).setup();
        // drops the permission request's activity start, so that clicks' starts come next
        idleFor(0);
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller;
    }

    private void serveVersion(String version) throws Exception {
        File file = mTemp.newFile("app_version.json");
        // The JSON is built by plain concatenation, so the version passed in must hold no quote or
        // backslash.
        Files.write(file.toPath(), ("{\"app_version\": \"" + version + "\"}").getBytes(StandardCharsets.UTF_8));
        // The server handle is kept in mServer so stopServer closes it even when an assertion
        // fails.
        mServer = AppServer.start(APP_PORT, APP_TLS_PORT, file);
    }

    /** Runs the main looper until the app logged the version check's answer (reply or error). */
    private static void idleUntilVersionChecked() throws InterruptedException {
        // The wait ends on either the reply line or the failure line, so it serves a running and a
        // missing server alike. ShadowLog keeps earlier entries, which is why the test clears it
        // before its second launch.
        idleUntil(() -> ShadowLog.getLogsForTag("MenuActivity").stream()
                .anyMatch(item -> item.msg.contains("version : ") || item.msg.contains("didn't work")));
    }

    private static List<Integer> menuTextIds() {
        return Arrays.asList(R.id.tv_title, R.id.tv_btn_line, R.id.tv_btn_station, R.id.tv_btn_info,
                R.id.tv_btn_survey, R.id.tv_btn_favorites, R.id.tv_btn_nearby, R.id.tv_btn_board,
                R.id.tv_btn_more);
    }

    private static void assertMenuTexts(MenuActivity activity, int... stringIds) {
        String[] expected = new String[stringIds.length];
        String[] shown = new String[stringIds.length];
        List<Integer> views = menuTextIds();
        for (int i = 0; i < stringIds.length; i++) {
            // Position i of stringIds is paired with position i of menuTextIds, so callers list
            // strings from the title to the More button. Both arrays are filled before one
            // comparison, so a failure shows every mismatch at once.
            expected[i] = activity.getString(stringIds[i]);
            shown[i] = activity.<TextView>findViewById(views.get(i)).getText().toString();
        }
        assertArrayEquals(expected, shown);
    }

    @Test
    public void firstStartShowsTheMongolianMenuTheBannerAndAsksForNotifications() throws Exception {
        MenuActivity activity = launch().get();

        assertMenuTexts(activity, R.string.menu_title_mn, R.string.menu_btn_line_mn,
                R.string.menu_btn_station_mn, R.string.menu_btn_info_mn, R.string.menu_btn_survey_mn,
                R.string.menu_btn_favorites_mn, R.string.menu_btn_nearby_mn, R.string.menu_btn_board_mn,
                R.string.menu_btn_more_mn);
        // On a first start with nothing saved, "mn" is stored under the language key in the
        // preferences file named after the package.
        assertEquals("mn", activity.getSharedPreferences("com.vallatra.ubbus", Context.MODE_PRIVATE)
                .getString("language", null));

        // the banner loads the default image (no ads yet)
        ImageView banner = activity.findViewById(R.id.img_default);
        // The looper is run until the banner gets a drawable; a positive intrinsic width shows a
        // real image was loaded.
        idleUntil(() -> banner.getDrawable() != null);
        assertTrue(banner.getDrawable().getIntrinsicWidth() > 0);

        // POST_NOTIFICATIONS is the only permission the first start asks for.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void englishChosenElsewhereShowsOnReturnAndIsSaved() throws Exception {
        ActivityController<MenuActivity> controller = launch();
        MenuActivity activity = controller.get();

        // as the More tab's language dialog does, then the user comes back to the menu
        AppManager.getInstance().setLocale("en");
        // Only pause and resume run between the locale change and the checks, so the menu must
        // apply the saved language again when it resumes.
        controller.pause().resume();

        assertMenuTexts(activity, R.string.menu_title, R.string.menu_btn_line, R.string.menu_btn_station,
                R.string.menu_btn_info, R.string.menu_btn_survey, R.string.menu_btn_favorites,
                R.string.menu_btn_nearby, R.string.menu_btn_board, R.string.menu_btn_more);
        assertEquals("en", activity.getSharedPreferences("com.vallatra.ubbus", Context.MODE_PRIVATE)
                .getString("language", null));
    }

    @Test
    public void aNewerServedVersionShowsTheUpdateDialogThatOpensTheStore() throws Exception {
        // "3.26.0101" is newer than the app's own version "3.25.0804", which the More tab shows,
        // so the update dialog appears.
        serveVersion("3.26.0101");
        MenuActivity activity = launch().get();

        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Шинэ хувилбар гарсан байна.", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);  // the dialog hands the click on through the main looper
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is opened with ACTION_VIEW on the app's own package id.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.vallatra.ubbus"), store.getData());
    }

    @Test
    public void theSameVersionOrNoServerShowsNoDialog() throws Exception {
        // A served version equal to the app's own gives no dialog.
        serveVersion("3.25.0804");
        MenuActivity activity = launch().get();
        idleUntilVersionChecked();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        mServer.close();
        mServer = null;
        // Closing the server and clearing the log make the second wait end only on the second
        // launch's own log line, not on the first launch's reply.
        ShadowLog.clear();
        ActivityController<MenuActivity> second = launch();
        idleUntilVersionChecked();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Neither a matching version nor a failed check finishes either menu activity.
        assertFalse(activity.isFinishing());
        assertFalse(second.get().isFinishing());
    }

    @Test
    public void eachMenuViewOpensItsPage() throws Exception {
        MenuActivity activity = launch().get();
        // view id, activity opened, extra name, extra value
        Object[][] menu = {
                {R.id.btn_line, MainActivity.class, "TAB_NUM", 1},
                {R.id.btn_station, MainActivity.class, "TAB_NUM", 2},
                {R.id.tv_btn_favorites, MainActivity.class, "TAB_NUM", 0},
                {R.id.tv_btn_nearby, MainActivity.class, "TAB_NUM", 3},
                {R.id.tv_btn_board, MainActivity.class, "TAB_NUM", 4},
                {R.id.tv_btn_more, MainActivity.class, "TAB_NUM", 5},
                {R.id.btn_info, MoreDetailActivity.class, "TYPE", 2},
                {R.id.btn_survey, MoreDetailActivity.class, "TYPE", 4},
        };
        for (Object[] item : menu) {
            View view = activity.findViewById((Integer) item[0]);
            // performClick returns true only when a click listener ran, so a view without one
            // fails here before its intent is looked at.
            assertTrue(view.performClick());
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The view's resource entry name is used as the assertion message, so a failure names
            // the menu view.
            String name = activity.getResources().getResourceEntryName((Integer) item[0]);
            assertEquals(name, ((Class<?>) item[1]).getName(), started.getComponent().getClassName());
            // The default -1 never equals an expected value, so a missing extra fails even where
            // the expected TAB_NUM is 0.
            assertEquals(name, item[3], started.getIntExtra((String) item[2], -1));
        }

        activity.findViewById(R.id.img_main).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // img_main opens the site_uscc string resource as a view intent.
        assertEquals(Uri.parse(activity.getString(R.string.site_uscc)), site.getData());
    }
}
