/*
 * Opens MainActivity on tab 4 and checks that the board's web view loads the board page with the
 * saved language code, mn, and that the back button is hidden. After AppManager's locale changes
 * to en, the refresh button must reload the page with the new code.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.vallatra.ubbus.common.AppManager;

import org.junit.Test;

/** The board (tab 4): the page in the saved language, refreshed by its button. */
public class BoardFragmentTest extends AppTestBase {
    private static final String BOARD = "http://bus-app.example:80/demo/ubbus/guide/board_init.do?nation_code=";

    @Test
    public void loadsTheBoardInTheSavedLanguageAndTheRefreshButtonLoadsItAgain() {
        View tab = tabView(openTab(4), 4);
        WebView webView = tab.findViewById(R.id.web_view);

        assertEquals(BOARD + "mn", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, tab.findViewById(R.id.btn_prev).getVisibility());

        // a refresh after the More tab switched the language loads the page in the new one
        AppManager.getInstance().setLocale("en");
        tab.findViewById(R.id.btn_refresh).performClick();
        assertEquals(BOARD + "en", shadowOf(webView).getLastLoadedUrl());
    }
}
