/*
 * Tests Main in Robolectric: the logo chosen for each UI mode, the day window, which banner is
 * shown, the radio mode switch, the click counter that gates interstitials, and the screens the
 * buttons open. Each test launches Main through AppStart, where frames are paused, so the test
 * calls pass to move the clock and run posted ad callbacks and animations. setUp resets the static
 * counter, and tearDown destroys the launched screens and resets AppCompat's default night mode.
 * Both are static, so without this they would carry over into the next test.
 */
package com.rensaLio.fb;

import static com.rensaLio.fb.AppStart.imageOf;
import static com.rensaLio.fb.AppStart.launch;
import static com.rensaLio.fb.AppStart.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import c.b.a.b.AdController;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private UiModeManager uiModeManager;

    @Before
    public void setUp() {
        AdController.counter = 0;
        uiModeManager = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
    }

    @After
    public void tearDown() {
        AppStart.closeAll();
        // switchMode changes this static default; if it were not reset, the next test's Main would
        // start in that mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void startShowsTheLogoOfTheUiModeAndAnimates() {
        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
        Main night = launch().get();
        assertEquals(R.drawable.dark_icon, imageOf(night, R.id.mainAppInsta));
        // In these assertions, night pairs with mode 2 and day with mode 1.
        assertEquals(2, night.currentMode);

        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
        assertEquals(R.drawable.mic, imageOf(launch().get(), R.id.mainAppInsta));

        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_AUTO);
        Main auto = launch().get();
        // In auto mode the result depends on the wall clock, so the expected logo and mode come
        // from the same isDayTime check on the current time as HH:mm:ss.
        boolean day = auto.isDayTime(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
        assertEquals(day ? R.drawable.mic : R.drawable.dark_icon, imageOf(auto, R.id.mainAppInsta));
        assertEquals(day ? 1 : 2, auto.currentMode);

        // Frames run only while the clock moves, so after 1000 ms the logo's pulse should have
        // shrunk it to between 0.9 and 1, and the icon should have turned away from 0.
        pass(1000);
        assertTrue(auto.logoView.getScaleX() < 1f && auto.logoView.getScaleX() > 0.9f);
        assertTrue(auto.iconView.getRotation() > 0f);
    }

    @Test
    public void dayIsStrictlyBetweenSixAndEighteen() {
        Main main = launch().get();
        // Both bounds are excluded: 06:00:00 and 18:00:00 count as night, and a string that is not
        // a time returns false instead of throwing.
        assertTrue(main.isDayTime("12:30:00"));
        assertFalse(main.isDayTime("06:00:00"));
        assertFalse(main.isDayTime("18:00:00"));
        assertFalse(main.isDayTime("noon"));
    }

    @Test
    public void theFirstBannerToLoadStaysShown() {
        Main main = launch().get();
        // Both banners report loaded through posted callbacks within launch's 50 ms; the Facebook
        // banner sits in the container and the AdMob view is hidden.
        assertTrue(main.fbBannerLoaded);
        assertTrue(main.adMobLoaded);
        assertEquals(View.VISIBLE, main.bannerContainer.getVisibility());
        assertEquals(main.fbBanner, main.bannerContainer.getChildAt(0));
        assertEquals(View.GONE, main.adMobBanner.getVisibility());

        // Had AdMob loaded first, it keeps its place when the Facebook banner follows.
        Main other = launch().get();
        // The other order is set up by hand: with the container hidden and the Facebook flag
        // false, AdMob counts as first, and a later update with the flag set must not swap it out.
        other.containerShown = false;
        other.fbBannerLoaded = false;
        other.updateBannerVisibility();
        other.fbBannerLoaded = true;
        other.updateBannerVisibility();
        assertEquals(View.GONE, other.bannerContainer.getVisibility());
        assertEquals(View.VISIBLE, other.adMobBanner.getVisibility());
    }

    @Test
    public void modeSwitchSetsLabelLogoProgressAndNightModes() {
        Main night = switchMode(AppCompatDelegate.MODE_NIGHT_YES, R.id.radioNight);
        assertEquals("Night Mode Activated", night.switchModesLabel.getText().toString());
        assertEquals(R.drawable.dark_icon, imageOf(night, R.id.mainAppInsta));
        // The mode is applied after a delay; 500 ms after the 50 ms in switchMode, both
        // UiModeManager and AppCompat's default hold night.
        pass(500);
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiModeManager.getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(2, night.currentMode);
        // The progress bar is still shown at 1950 ms (50 + 500 + 1400) and is gone by 2150 ms.
        pass(1400);
        assertEquals(View.VISIBLE, night.progressBar.getVisibility());
        pass(200);
        assertEquals(View.GONE, night.progressBar.getVisibility());
        // A Main started anew, as AppCompat recreates it, comes up in the chosen mode.
        assertEquals(R.drawable.dark_icon, imageOf(launch().get(), R.id.mainAppInsta));

        Main day = switchMode(AppCompatDelegate.MODE_NIGHT_NO, R.id.radioDay);
        assertEquals("Day Mode Activated", day.switchModesLabel.getText().toString());
        assertEquals(R.drawable.mic, imageOf(day, R.id.mainAppInsta));
        pass(500);
        assertEquals(UiModeManager.MODE_NIGHT_NO, uiModeManager.getNightMode());
        assertEquals(1, day.currentMode);
        // By 1550 ms (50 + 500 + 1000), the progress bar for the day switch is already gone.
        pass(1000);
        assertEquals(View.GONE, day.progressBar.getVisibility());
        assertEquals(R.drawable.mic, imageOf(launch().get(), R.id.mainAppInsta));

        Main auto = switchMode(0, R.id.radioAuto);
        assertEquals("Auto Mode Activated", auto.switchModesLabel.getText().toString());
        boolean isDay = auto.isDayTime(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
        assertEquals(isDay ? 1 : 2, auto.currentMode);
        assertEquals(isDay ? R.drawable.mic : R.drawable.dark_icon, imageOf(auto, R.id.mainAppInsta));
        pass(500);
        assertEquals(UiModeManager.MODE_NIGHT_AUTO, uiModeManager.getNightMode());
        assertEquals(0, AppCompatDelegate.getDefaultNightMode());
        // Each of the three switches added one to the counter, which setUp had set to 0.
        assertEquals(3, AdController.counter);
    }

    /**
     * Starts Main with the app already in the given night mode, so that AppCompat keeps the screen,
     * and checks a mode; the progress bar shows at once.
     */
    private Main switchMode(int nightMode, int radio) {
        // The previous Main is destroyed before the default changes, because Robolectric cannot
        // recreate a screen while frames are paused.
        AppStart.closeAll();
        AppCompatDelegate.setDefaultNightMode(nightMode);
        Main main = launch().get();
        ((RadioButton) main.findViewById(radio)).setChecked(true);
        // The 50 ms runs the ad loads and the first posted step of the switch; by then the
        // progress bar shows.
        pass(50);
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
        return main;
    }

    @Test
    public void modeSwitchAtThreeShowsTheInterstitialAndOpensNothing() {
        Main main = launch().get();
        // Earlier taps at 3 showed each interstitial with a listener that opens a screen.
        AdController.interstitialAd.show();
        AdController.counter = 3;
        main.findViewById(R.id.history).performClick();
        pass(50);
        AppStart.follow(main, Instructions.class);
        // The Facebook ad is loaded again, so the settings tap below shows it instead of the
        // fallback.
        AdController.interstitialAd.loadAd();
        AdController.counter = 3;
        main.findViewById(R.id.mSettings).performClick();
        pass(50);
        AppStart.follow(main, SettingsGeneral.class);
        // Both interstitials are loaded again, and each was last shown with a listener that opened
        // a screen; the mode switches below must not open anything.
        assertTrue(AdController.interstitialAd.isAdLoaded() && AdController.fallback.isLoaded());

        AdController.counter = 3;
        ((RadioButton) main.findViewById(R.id.radioDay)).setChecked(true);
        // The switch found 3, so the counter went back to 0 and the loaded Facebook ad was shown,
        // which leaves it unloaded.
        assertEquals(0, AdController.counter);
        assertFalse(AdController.interstitialAd.isAdLoaded());
        pass(50);
        // Its dismissal has run by now, and it started no screen, not even the settings screen its
        // earlier listener opened.
        assertNull(shadowOf(main).getNextStartedActivity());

        AdController.counter = 3;
        ((RadioButton) main.findViewById(R.id.radioNight)).setChecked(true);
        // The Facebook ad is used up, so this switch shows the AdMob fallback instead.
        assertFalse(AdController.fallback.isLoaded());
        pass(50);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void animationsStopWhenMainIsDestroyed() {
        Main main = launch().get();
        // Main is destroyed here; its animations must not go on changing the views afterwards.
        AppStart.closeAll();
        float scale = main.logoView.getScaleX();
        float rotation = main.iconView.getRotation();
        pass(1000);
        assertEquals(scale, main.logoView.getScaleX(), 0f);
        assertEquals(rotation, main.iconView.getRotation(), 0f);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        Main main = launch().get();
        // Setting night here makes the logo tap pass 2 as the mode extra to WebMode.
        main.currentMode = 2;
        main.logoView.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebMode.class.getName(), web.getComponent().getClassName());
        assertEquals(2, web.getIntExtra("mode", 0));
        assertEquals(R.anim.slide_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());

        AppStart.open(main, R.id.mSettings, SettingsGeneral.class);
        AppStart.open(main, R.id.history, Instructions.class);
        // The logo, settings and history taps each added one, taking the counter from 0 to 3; the
        // OtherApps tap below leaves it at 3.
        assertEquals(3, AdController.counter);
        AppStart.open(main, R.id.webMode, OtherApps.class);
        assertEquals(3, AdController.counter);
    }

    @Test
    public void theActionThatFindsThreeShowsAnInterstitialFirst() {
        Main main = launch().get();
        // These three taps take the counter from 0 to 3, and each opens the screen directly.
        AppStart.open(main, R.id.mSettings, SettingsGeneral.class);
        AppStart.open(main, R.id.mSettings, SettingsGeneral.class);
        AppStart.open(main, R.id.mSettings, SettingsGeneral.class);
        assertEquals(3, AdController.counter);

        // The Facebook interstitial is loaded: the screen opens when it is dismissed, and it loads again.
        main.findViewById(R.id.mSettings).performClick();
        // The fourth tap finds 3, so the counter resets and no screen starts until the dismissal
        // posted by show runs, within the next 50 ms.
        assertEquals(0, AdController.counter);
        assertNull(shadowOf(main).getNextStartedActivity());
        pass(50);
        AppStart.follow(main, SettingsGeneral.class);
        // The dismissal also loads the Facebook ad again, and it reports loaded within those 50
        // ms.
        assertTrue(AdController.interstitialAd.isAdLoaded());

        // A new start whose Facebook interstitial was shown: the AdMob fallback shows, and the screen
        // opens when it is closed, after which it loads again.
        main = launch().get();
        // Showing the new launch's Facebook ad leaves it unloaded, so the next tap at 3 takes the
        // fallback path.
        AdController.interstitialAd.show();
        pass(50);
        AdController.counter = 3;
        main.findViewById(R.id.history).performClick();
        assertEquals(0, AdController.counter);
        assertNull(shadowOf(main).getNextStartedActivity());
        pass(50);
        AppStart.follow(main, Instructions.class);
        assertTrue(AdController.fallback.isLoaded());

        // Neither is loaded: the screen opens at once.
        AdController.fallback.show();
        // The fallback was just shown, so neither ad is loaded, and the logo tap resets the
        // counter and starts WebMode without waiting.
        AdController.counter = 3;
        main.logoView.performClick();
        assertEquals(0, AdController.counter);
        AppStart.follow(main, WebMode.class);
    }
}
