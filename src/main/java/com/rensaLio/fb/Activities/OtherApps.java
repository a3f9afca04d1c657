/*
 * Shows a fixed vertical list of eight apps through AppListAdapter, along with back, settings and
 * store buttons. The settings tap shares the static counter in AdController with Main. Below 3 the
 * tap counts and opens SettingsGeneral. At 3 it tries the interstitial, then the AdMob fallback,
 * opening settings once the ad closes, or at once if neither is ready, and resets the counter each
 * way. The store button opens a publisher search in the store app, or a web page when no app
 * handles the market link.
 */
package com.rensaLio.fb.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import c.b.a.b.AdController;
import c.b.a.b.AppInfo;
import c.b.a.b.AppListAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.rensaLio.fb.R;

import java.util.ArrayList;

public class OtherApps extends AppCompatActivity {

    public RecyclerView appList;
    public AppListAdapter appAdapter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_try);
        appList = findViewById(R.id.mDetails);
        // Vertical layout, not reversed.
        appList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A cache of 20 item views can hold all eight rows, so rows scrolled back into view are
        // reused without rebinding.
        appList.setItemViewCacheSize(20);
        // Allowed because the adapter receives a list that is built once here and never changed.
        appList.setHasFixedSize(true);

        // Each entry wraps an AppInfo built from an icon drawable, a title, a description string
        // and a package-style name; the order of the adds is the display order.
        ArrayList<AppListAdapter.Item> appData = new ArrayList<AppListAdapter.Item>();
        appData.add(AppListAdapter.Item.of(new AppInfo(R.drawable.music_finder, "Music Detector", getString(R.string.music_detector_descropt), "com.musicdetectorapp.MusicIdentifier.musicidentification")));
        appData.add(AppListAdapter.Item.of(new AppInfo(R.drawable.instadarkmode, "Dark Mode for Instagram", getString(R.string.instadark_descropt), "com.InstaDarkMode.ig")));
        appData.add(AppListAdapter.Item.of(new AppInfo(R.drawable.anti_spy, "Anti Spy & SpyDevice Detector", getString(R.string.device_detector_descropt), "com.StudioExtraApps.detectHiddendevices")));
        appData.add(AppListAdapter.Item.of(new AppInfo(R.drawable.dark_mode, "Dark Mode - Blue Light Filter", getString(R.string.dark_descropt), "com.ExtraDarkModeNightMode.darkmode")));
        appData.add(AppListAdapter.Item.of(new AppInfo(R.drawable.memes, "Meme Maker - Funny Memes", getString(R.string.meme_descropt), "com.MemesGenerator.funny2020")));
        appData.add(AppListAdapter.Item.of(new AppInfo(R.drawable.bmi, "BMI Calculator & Weight Tracker", getString(R.string.bmi_descropt), "com.StudioExtraApps.bmicalculator")));
        appData.add(AppListAdapter.Item.of(new AppInfo(R.drawable.ping, "Ultimate Ping Gamer", getString(R.string.ping_gamer), "pingTool.superping.ping.pingtest")));
        appData.add(AppListAdapter.Item.of(new AppInfo(R.drawable.vault, "Lock Video & Hide Photo", getString(R.string.vault), "com.calculatorlock.applock.cal.vault.appslocker.photolock.hidephotos.hidevideos")));

        appAdapter = new AppListAdapter(this, appData);
        appList.setAdapter(appAdapter);

        findViewById(R.id.mBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OtherApps.this.finishWithTransition();
            }
        });

        // Counter below 3: the tap counts and opens SettingsGeneral. At 3 it tries the
        // interstitial first, then the fallback, and otherwise opens settings at once.
        findViewById(R.id.mSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //  add counter interstitial
                if (AdController.counter == 3) {
                    if (AdController.interstitialAd.isAdLoaded() && !AdController.interstitialAd.isAdInvalidated()) {
                        // // Ads can be shown only if loaded and valid
                        AdController.interstitialAd.show();
                        AdController.counter = 0;
                        // Set after show, this replaces any listener Main left, so dismissal opens
                        // SettingsGeneral from this screen and then reloads the interstitial.
                        AdController.interstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                startActivity(new Intent(OtherApps.this, SettingsGeneral.class));
                                AdController.interstitialAd.loadAd();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                AdController.interstitialAd.loadAd();
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        });
                    } else if (AdController.fallback.isLoaded()) { // show AdMob

                        AdController.fallback.show();
                        AdController.counter = 0;
                        // Only onAdClosed opens settings; a failed load or leaving the app just
                        // requests a new fallback ad.
                        AdController.fallback.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() { //dismiss interstitial
                                startActivity(new Intent(OtherApps.this, SettingsGeneral.class));
                                AdController.fallback.loadAd(new AdRequest.Builder().build());
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                AdController.fallback.loadAd(new AdRequest.Builder().build());
                            }

                            @Override
                            public void onAdLeftApplication() {
                                AdController.fallback.loadAd(new AdRequest.Builder().build());
                            }
                        });
                    } else {
                        AdController.counter = 0; // no ad clicks interstitial
                        startActivity(new Intent(OtherApps.this, SettingsGeneral.class));
                    }
                } else {
                    // Counter below 3: the tap counts and opens settings with no ad.
                    AdController.counter++;
                    startActivity(new Intent(OtherApps.this, SettingsGeneral.class));
                }


            }
        });

        findViewById(R.id.storeApps).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Throws ActivityNotFoundException when no installed app handles the market
                    // scheme, which sends the user to the web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:StudioExtraApps")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=StudioExtraApps")));

                }
            }
        });


    }

    /**
     * overridePendingTransition is called right after finish so this exit uses the closing
     * animations.
     */
    public void finishWithTransition() {
        finish();
        overridePendingTransition(R.anim.activity_transition_close_in, R.anim.activity_transition_close_out);
    }
}
