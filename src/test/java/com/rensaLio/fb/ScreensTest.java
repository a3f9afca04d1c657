/*
 * Tests in Robolectric the screens that Main opens: the OtherApps list and its store links, the
 * counter that OtherApps shares with Main, the back buttons of OtherApps, SettingsGeneral and
 * Instructions, and the page WebMode loads and its dark setting. setUp resets the static counter
 * and launches Main through AppStart. Each screen is reached by clicking a view in Main or
 * OtherApps and following the intent that the click started, and tearDown destroys every screen
 * launched this way.
 */
package com.rensaLio.fb;

import static com.rensaLio.fb.AppStart.launch;
import static com.rensaLio.fb.AppStart.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import c.b.a.b.AdController;
import c.b.a.b.AppListAdapter;

import com.rensaLio.fb.Activities.Instructions;
import com.rensaLio.fb.Activities.Main;
import com.rensaLio.fb.Activities.OtherApps;
import com.rensaLio.fb.Activities.SettingsGeneral;
import com.rensaLio.fb.Activities.WebModeView.WebMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Main main;

    @Before
    public void setUp() {
        AdController.counter = 0;
        // launch passes 50 ms, so Main's ads are already loaded when a test taps.
        main = launch().get();
    }

    @After
    public void tearDown() {
        AppStart.closeAll();
    }

    @Test
    public void otherAppsListsTheEightAppsAndOpensTheirStorePages() {
        // The tap that opens OtherApps leaves the counter unchanged, so no interstitial comes
        // first.
        OtherApps other = open(main, R.id.webMode, OtherApps.class);
        AppListAdapter adapter = other.appAdapter;
        assertEquals(8, adapter.getItemCount());
        String[] titles = {"Music Detector", "Dark Mode for Instagram", "Anti Spy & SpyDevice Detector",
                "Dark Mode - Blue Light Filter", "Meme Maker - Funny Memes", "BMI Calculator & Weight Tracker",
                "Ultimate Ping Gamer", "Lock Video & Hide Photo"};
        AppListAdapter.Holder row = null;
        // Each position gets a fresh holder bound to it, as RecyclerView would do, and titles are
        // checked in list order; after the loop, row holds position 7.
        for (int i = 0; i < 8; i++) {
            row = adapter.createViewHolder(other.appList, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(titles[i], row.title.getText().toString());
        }
        // Only the last row's description is checked, against the string resource it is expected
        // to show.
        assertEquals(other.getString(R.string.vault), row.description.getText().toString());

        row.itemView.performClick();
        String vault = "com.calculatorlock.applock.cal.vault.appslocker.photolock.hidephotos.hidevideos";
        // The activity check is off at this point, so the market intent starts and the first link
        // is the one used.
        assertEquals(Uri.parse("market://details?id=" + vault), shadowOf(other).getNextStartedActivity().getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + vault);
        // From here only the web page resolves, so the market intent throws and the adapter falls
        // back to the web page.
        onlyWebPagesOpen(web);
        row.itemView.performClick();
        assertEquals(web, shadowOf(other).getNextStartedActivity().getData());
    }

    @Test
    public void otherAppsStoreButtonOpensTheStoreSearch() {
        OtherApps other = open(main, R.id.webMode, OtherApps.class);
        other.findViewById(R.id.storeApps).performClick();
        assertEquals(Uri.parse("market://search?q=pub:StudioExtraApps"), shadowOf(other).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/developer?id=StudioExtraApps");
        // Here too only the developer page resolves, so the button's market search fails and the
        // button opens that page instead.
        onlyWebPagesOpen(web);
        other.findViewById(R.id.storeApps).performClick();
        assertEquals(web, shadowOf(other).getNextStartedActivity().getData());
    }

    @Test
    public void otherAppsSettingsSharesMainsCounter() {
        OtherApps other = open(main, R.id.webMode, OtherApps.class);
        // The counter is shared across screens: a history tap in Main, a settings tap in OtherApps
        // and a settings tap in Main bring it to 3.
        open(main, R.id.history, Instructions.class);
        open(other, R.id.mSettings, SettingsGeneral.class);
        open(main, R.id.mSettings, SettingsGeneral.class);
        assertEquals(3, AdController.counter);

        // The settings tap in OtherApps finds 3 and resets the counter, and its screen opens only
        // after the posted interstitial dismissal runs.
        other.findViewById(R.id.mSettings).performClick();
        assertEquals(0, AdController.counter);
        AppStart.pass(50);
        AppStart.follow(other, SettingsGeneral.class);
    }

    @Test
    public void backButtonsCloseWithTheCloseTransition() {
        assertClosesWithTransition(open(main, R.id.webMode, OtherApps.class));
        SettingsGeneral settings = open(main, R.id.mSettings, SettingsGeneral.class);
        // textOf joins the texts of the layout's direct children, and the screen is expected to
        // show its title string among them.
        assertTrue(textOf(settings).contains(settings.getString(R.string.settings)));
        assertClosesWithTransition(settings);
        Instructions instructions = open(main, R.id.history, Instructions.class);
        assertTrue(textOf(instructions).contains(instructions.getString(R.string.how_to_logo)));
        assertClosesWithTransition(instructions);
    }

    @Test
    public void logoOpensTheSiteLightByDayAndDarkByNight() {
        main.currentMode = 1;
        WebMode day = open(main, R.id.mainAppInsta, WebMode.class);
        assertEquals("https://m.facebook.com/", shadowOf(day.webView).getLastLoadedUrl());
        assertTrue(day.webView.getSettings().getJavaScriptEnabled());
        // Mode 1 is not 2, so WebMode turns force dark off; mode 2 below turns it on.
        assertEquals(WebSettings.FORCE_DARK_OFF, day.webView.getSettings().getForceDark());

        main.currentMode = 2;
        WebMode night = open(main, R.id.mainAppInsta, WebMode.class);
        assertEquals("https://m.facebook.com/", shadowOf(night.webView).getLastLoadedUrl());
        assertEquals(WebSettings.FORCE_DARK_ON, night.webView.getSettings().getForceDark());
    }

    /** Makes starting an activity fail unless it opens the given web page. */
    private void onlyWebPagesOpen(Uri web) {
        // With activity checks on, startActivity throws ActivityNotFoundException for any intent
        // that no registered activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // This browser entry resolves only ACTION_VIEW for exactly this Uri, so other intents,
        // such as the market link, fail.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
    }

    private void assertClosesWithTransition(Activity screen) {
        screen.findViewById(R.id.mBack).performClick();
        // Clicking back calls finish, which marks the activity as finishing; the checked ids are
        // the ones overridePendingTransition recorded.
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(R.anim.activity_transition_close_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.activity_transition_close_out, shadow.getPendingTransitionExitAnimationResourceId());
    }

    /** The texts of the screen's layout, whose views are its root's direct children. */
    private static String textOf(Activity screen) {
        // android.R.id.content holds the inflated layout as its first child; the cast below fails
        // if any child of that layout is not a TextView.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            text.append(((TextView) layout.getChildAt(i)).getText()).append('\n');
        }
        return text.toString();
    }
}
