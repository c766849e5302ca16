/*
 * Opens MainActivity on tab 5 and works the More tab's views. It checks the rows and the TYPE each
 * one starts. The swipe switch is checked against the pager's answer to a synthetic touch and
 * against the saved sw_swiped preference. The language dialog is checked with the texts it changes
 * in place, and the privacy-policy link is tapped at real coordinates. Preferences are read from
 * the package-named file MenuActivity also uses, so a choice made here holds for the next
 * MainActivity.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.vallatra.ubbus.more.MoreDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The More tab (tab 5): its rows open the More pages, the swipe switch drives the pager
 * and is kept, the language dialog saves the choice and switches the texts, the privacy-policy
 * link opens its page.
 */
public class MoreFragmentTest extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the pager takes a finger down (false while swiping is off). */
    private static boolean takesTouch(MainActivity activity) {
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN at (10, 10) is enough: the pager's answer to it shows whether it
        // takes touches at all.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        return activity.viewPager.onTouchEvent(down);
    }

    /** Taps the middle of the view's first line of text, as a finger does. */
    private static void tapText(TextView view) {
        Layout layout = view.getLayout();
        float x = view.getTotalPaddingLeft() + layout.getLineWidth(0) / 2;
        // x is half the first line's drawn width right of the left padding, and y is midway
        // between that line's top and bottom below the top padding, so the tap lands on the text
        // where the link is.
        float y = view.getTotalPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down 50 ms later at the same point, which makes a plain tap, not a
        // long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.vallatra.ubbus", Context.MODE_PRIVATE);
    }

    @Test
    public void showsItsTextsAndVersionAndItsRowsOpenTheMorePages() {
        MainActivity activity = openTab(5);
        View tab = tabView(activity, 5);
        assertEquals("Хэрэглэх заавар", text(tab, R.id.tv_info_title));
        assertEquals("Монгол", text(tab, R.id.txt_language));
        assertEquals("3.25.0804", text(tab, R.id.txt_version));

        // Rows map layout_section1 to TYPE 1, layout_section5 to 2 and layout_section2 to 3;
        // layout_section3 is the language row and starts nothing.
        int[][] rows = {{R.id.layout_section1, 1}, {R.id.layout_section5, 2}, {R.id.layout_section2, 3}};
        for (int[] row : rows) {
            tab.findViewById(row[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MoreDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(row[1], started.getIntExtra("TYPE", 0));
        }
    }

    @Test
    public void theSwipeSwitchTurnsPagerSwipingOnAndOffAndIsKeptForTheNextStart() {
        MainActivity activity = openTab(5);
        CompoundButton swipe = tabView(activity, 5).findViewById(R.id.switch1);

        // Swiping starts off, so the first click checks the switch; the setting is kept as the
        // string "true" or "false", not as a boolean.
        swipe.performClick();
        assertTrue(swipe.isChecked());
        assertTrue(takesTouch(activity));
        assertEquals("true", prefs().getString("sw_swiped", null));

        swipe.performClick();
        assertFalse(takesTouch(activity));
        assertEquals("false", prefs().getString("sw_swiped", null));

        // a new MainActivity applies the kept setting on its pager and shows it on the switch
        MainActivity next = openTab(5);
        assertFalse(takesTouch(next));
        assertFalse(((CompoundButton) tabView(next, 5).findViewById(R.id.switch1)).isChecked());
    }

    @Test
    public void theLanguageDialogSavesTheChoiceAndSwitchesTheTextsAtOnce() {
        View tab = tabView(openTab(5), 5);
        tab.findViewById(R.id.layout_section3).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"English", "Монгол"}, shadowOf(dialog).getItems());

        shadowOf(dialog).clickOnItem(0);
        // Picking an item closes the dialog at once, with no confirm button.
        assertFalse(dialog.isShowing());
        assertEquals("en", prefs().getString("language", null));
        assertEquals("How to use", text(tab, R.id.tv_info_title));
        assertEquals("Fares and transfers", text(tab, R.id.tv_transfer_fare_title));
        assertEquals("Swipe to change tabs", text(tab, R.id.switch1));
        assertEquals("English", text(tab, R.id.txt_language));

        tab.findViewById(R.id.layout_section3).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog opened after the switch already has its English title, so the choice was
        // applied to the dialog too.
        assertEquals("Language", shadowOf(dialog).getTitle().toString());
        // The items keep their order in both languages, so index 1 goes back to Mongolian.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("mn", prefs().getString("language", null));
        assertEquals("Хэрэглэх заавар", text(tab, R.id.tv_info_title));
    }

    @Test
    public void thePrivacyPolicyLinkOpensItsPageInBothLanguages() {
        MainActivity activity = openTab(5);
        View tab = tabView(activity, 5);
        Uri policy = Uri.parse("http://app.citybus.example/transit/guide/privacy_policy.html");
        for (String title : new String[]{"Нууцлалын бодлого", "Privacy policy"}) {
            if (title.startsWith("Privacy")) {
                // switch to English
                tab.findViewById(R.id.layout_section3).performClick();
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
                // idleFor(100) gives the changed text time to be laid out again, since tapText
                // reads the line sizes from the layout.
                idleFor(100);
            }
            TextView line = tab.findViewById(R.id.tv_policy_title);
            assertEquals(title, line.getText().toString());
            tapText(line);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // The link opens the same page in both languages.
            assertEquals(policy, started.getData());
        }
    }
}
