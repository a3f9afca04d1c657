/*
 * Runs the home screen, where the user picks a day, night or automatic theme in a radio group. The
 * screen also animates a pulsing logo and a spinning icon, and opens other screens. Two banners
 * load side by side, and updateBannerVisibility lets whichever loads first keep the slot. Logo,
 * settings and history taps and theme changes all share the static counter in AdController with
 * OtherApps. Once the counter reaches 3, the next tap tries the Facebook interstitial, then the
 * AdMob fallback, and navigation waits for the ad to close. currentMode is resolved at start from
 * the system UI mode, updated by theme choices and sent to WebMode.
 */
package com.rensaLio.fb.Activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import c.b.a.b.AdController;
import c.b.a.b.AnimatorRestartListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.rensaLio.fb.Activities.WebModeView.WebMode;
import com.rensaLio.fb.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Main extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * AdMob banner view; it is made visible only if it loads before the Facebook banner.
     */
    public com.google.android.gms.ads.AdView adMobBanner;
    public RadioGroup modeGroup;
    /**
     * Intent extra key under which currentMode is sent to WebMode.
     */
    public String modeExtraKey = "mode";
    public ImageView logoView;
    /**
     * nightMode holds a UiModeManager MODE_NIGHT_* value, read at start or set by a theme choice;
     * currentMode holds 1 for day or 2 for night once resolved.
     */
    public int nightMode, currentMode;
    public UiModeManager uiModeManager;
    public TextView switchModesLabel;
    public ProgressBar progressBar;
    public ImageView iconView;
    public AdRequest adMobRequest;
    /**
     * adMobShown and containerShown record which banner won the slot; each is set only by
     * updateBannerVisibility and never cleared.
     */
    public boolean adMobShown = false;
    public boolean containerShown = false;
    public LinearLayout bannerContainer;
    public AdView fbBanner;
    /**
     * Set only from the banners' onAdLoaded callbacks, so a failed load leaves them false.
     */
    public boolean fbBannerLoaded = false;
    public boolean adMobLoaded = false;
    /**
     * Endless icon rotation, kept in a field so onDestroy can strip its listeners and cancel it.
     */
    public ObjectAnimator rotate;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_main);

        // initModeAndLogo assigns logoView, which pulseLogo and the logo click listener use, so it
        // must run first.
        initModeAndLogo();

        pulseLogo();

        adMobBanner = findViewById(R.id.banner_admob);


        // bannerContainer must be found before loadFbBanner adds the banner view to it.
        bannerContainer = findViewById(R.id.banner_container);

        loadFbBanner();

        loadAdMobBanner();

        AdController.init(this);
        // The one left by an earlier Main is destroyed, with its listeners, before it is replaced.
        if (AdController.interstitialAd != null) {
            AdController.interstitialAd.destroy();
        }
        // Instantiate an InterstitialAd object
        AdController.interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        // Loading starts at once; the tap handlers show it only when isAdLoaded is true and it is
        // not invalidated, and otherwise move on to the fallback.
        AdController.interstitialAd.loadAd();

        modeGroup = findViewById(R.id.radioGroup);
        switchModesLabel = findViewById(R.id.switchModes);
        progressBar = findViewById(R.id.progress_bottom);
        iconView = findViewById(R.id.icon);

        //rotate Icon

        rotate = ObjectAnimator.ofFloat(iconView, View.ROTATION, 0f, 360f);
        // One full turn every 5000 ms at constant speed, repeated until onDestroy cancels it.
        rotate.setDuration(5000);
        rotate.setRepeatCount(ObjectAnimator.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.addListener(new AnimatorRestartListener(iconView));
        rotate.start();


        // Theme choices are handled in onCheckedChanged.
        modeGroup.setOnCheckedChangeListener(this);

        // Opens OtherApps directly, without touching the counter or showing an ad.
        findViewById(R.id.webMode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main.this, OtherApps.class));
            }
        });

        // Opens WebMode with currentMode. With the counter at 0, 1 or 2, a tap only increments it
        // and navigates. At 3 the tap tries the interstitial, then the fallback, or navigates at
        // once, resetting the counter to 0 in all three cases. So from 0, the fourth tap is the
        // one that tries an ad.
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //  add counter interstitial
                if (AdController.counter == 3) {
                    if (AdController.interstitialAd.isAdLoaded() && !AdController.interstitialAd.isAdInvalidated()) {
                        // // Ads can be shown only if loaded and valid
                        AdController.interstitialAd.show();
                        AdController.counter = 0;
                        // The listener is replaced on every ad tap, so dismissal opens the screen
                        // of the button that showed the ad. Here that is WebMode with currentMode
                        // as it stands at dismissal.
                        AdController.interstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                startActivity(new Intent(Main.this, WebMode.class)
                                        .putExtra(modeExtraKey, currentMode));
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                // Reloading after dismissal lets the next counted turn find an ad
                                // ready.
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

                        // Only onAdClosed navigates; onAdFailedToLoad and onAdLeftApplication
                        // pass a new request to fallback.loadAd and leave the user here.
                        AdController.fallback.show();
                        AdController.counter = 0;
                        AdController.fallback.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() { //dismiss interstitial
                                startActivity(new Intent(Main.this, WebMode.class)
                                        .putExtra(modeExtraKey, currentMode));
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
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
                        // Neither ad is ready, yet the counter still resets, so the next ad
                        // attempt comes only after three more counted taps.
                        AdController.counter = 0;
                        startActivity(new Intent(Main.this, WebMode.class)
                                .putExtra(modeExtraKey, currentMode));
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                } else {
                    // Counter below 3: the tap only counts and opens the screen.
                    AdController.counter++;

                    startActivity(new Intent(Main.this, WebMode.class)
                            .putExtra(modeExtraKey, currentMode));
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }


            }
        });

        // Uses the same counter and ad order as the logo tap, but the target is SettingsGeneral,
        // with no extra and no slide transition.
        findViewById(R.id.mSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //  add counter interstitial
                if (AdController.counter == 3) {
                    if (AdController.interstitialAd.isAdLoaded() && !AdController.interstitialAd.isAdInvalidated()) {
                        // // Ads can be shown only if loaded and valid
                        AdController.interstitialAd.show();
                        AdController.counter = 0;
                        AdController.interstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(Main.this, SettingsGeneral.class);
                                startActivity(intent);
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

                        // Only onAdClosed opens settings; a failed load or leaving the app just
                        // requests a new fallback ad.
                        AdController.fallback.show();
                        AdController.counter = 0;
                        AdController.fallback.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() { //dismiss interstitial
                                Intent intent = new Intent(Main.this, SettingsGeneral.class);
                                startActivity(intent);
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
                        Intent intent = new Intent(Main.this, SettingsGeneral.class);
                        startActivity(intent);
                    }
                } else {
                    AdController.counter++;
                    Intent intent = new Intent(Main.this, SettingsGeneral.class);
                    startActivity(intent);
                }


            }
        });

        // Follows the same counter and ad steps, with Instructions as the target.
        findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  add counter interstitial
                if (AdController.counter == 3) {
                    if (AdController.interstitialAd.isAdLoaded() && !AdController.interstitialAd.isAdInvalidated()) {
                        // // Ads can be shown only if loaded and valid
                        AdController.interstitialAd.show();
                        AdController.counter = 0;
                        AdController.interstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(Main.this, Instructions.class);
                                startActivity(intent);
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
                        AdController.fallback.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() { //dismiss interstitial
                                Intent intent = new Intent(Main.this, Instructions.class);
                                startActivity(intent);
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
                        Intent intent = new Intent(Main.this, Instructions.class);
                        startActivity(intent);
                    }
                } else {
                    AdController.counter++;
                    Intent intent = new Intent(Main.this, Instructions.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Stops the turning icon and the logo pulse, whose listeners would otherwise start them again,
     * and destroys the Facebook banner.
     */
    @Override
    protected void onDestroy() {
        rotate.removeAllListeners();
        rotate.cancel();
        logoView.animate().setListener(null).cancel();
        fbBanner.destroy();
        super.onDestroy();
    }


    /**
     * Each of the three known buttons sets the label and logo at once. Each then posts a 500 ms
     * delayed switch of the system and AppCompat night mode, shows the progress bar on a short
     * timer and counts toward the shared ad counter without opening any screen.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checked) {
        switch (checked) {
            case R.id.radioAuto:
                switchModesLabel.setText("Auto Mode Activated");

                // Auto mode picks currentMode from the clock right away: a time of 14:00:00 is
                // day, giving the mic logo and 1, and 22:00:00 gives the dark icon and 2.
                String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                if (isDayTime(currentTime)) {
                    logoView.setImageResource(R.drawable.mic);
                    currentMode = 1;
                } else {
                    logoView.setImageResource(R.drawable.dark_icon);
                    currentMode = 2;
                }

                // Runs 500 ms later on the main looper; nightMode and the value passed to
                // setDefaultNightMode change only then.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        nightMode = UiModeManager.MODE_NIGHT_AUTO;
                        uiModeManager.setNightMode(nightMode);
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
                    }
                }, 500);


                // The first onTick fires as soon as the timer starts, so the bar appears at once;
                // onFinish hides it at 2000 ms, and the tick at 1000 ms only sets it visible
                // again.
                new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    public void onFinish() {
                        progressBar.setVisibility(View.GONE);
                    }
                }.start();


                // Here an ad is only shown and no screen opens; at 3 the counter resets whether or
                // not either ad was ready.
                if (AdController.counter == 3) {
                    if (AdController.interstitialAd.isAdLoaded() && !AdController.interstitialAd.isAdInvalidated()) {
                        // // Ads can be shown only if loaded and valid
                        // A listener left by an earlier tap would open its screen on dismiss.
                        AdController.interstitialAd.setAdListener(null);
                        AdController.interstitialAd.show();
                    } else if (AdController.fallback.isLoaded()) { // show AdMob
                        // An empty listener replaces any listener left by a navigation tap, so
                        // closing this ad opens nothing.
                        AdController.fallback.setAdListener(new com.google.android.gms.ads.AdListener() {
                        });
                        AdController.fallback.show();
                    }
                    AdController.counter = 0;
                } else {
                    AdController.counter++;
                }


                break;
            case R.id.radioDay:
                switchModesLabel.setText("Day Mode Activated");
                logoView.setImageResource(R.drawable.mic);

                // For day and night, currentMode changes only inside this runnable, so a logo tap
                // within those 500 ms still sends the previous mode.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        nightMode = UiModeManager.MODE_NIGHT_NO;
                        currentMode = 1;
                        uiModeManager.setNightMode(nightMode);
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    }
                }, 500);

                if (AdController.counter == 3) {
                    if (AdController.interstitialAd.isAdLoaded() && !AdController.interstitialAd.isAdInvalidated()) {
                        // // Ads can be shown only if loaded and valid
                        AdController.interstitialAd.setAdListener(null);
                        AdController.interstitialAd.show();
                    } else if (AdController.fallback.isLoaded()) { // show AdMob
                        AdController.fallback.setAdListener(new com.google.android.gms.ads.AdListener() {
                        });
                        AdController.fallback.show();
                    }
                    AdController.counter = 0;
                } else {
                    AdController.counter++;
                }

                // Shorter run: shown from the first tick and hidden when the timer ends at 1500
                // ms.
                new CountDownTimer(1500, 1000) {

                    public void onTick(long millisUntilFinished) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    public void onFinish() {
                        progressBar.setVisibility(View.GONE);
                    }
                }.start();

                break;
            case R.id.radioNight:
                switchModesLabel.setText("Night Mode Activated");
                logoView.setImageResource(R.drawable.dark_icon);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        nightMode = UiModeManager.MODE_NIGHT_YES;
                        currentMode = 2;
                        uiModeManager.setNightMode(nightMode);
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                }, 500);

                if (AdController.counter == 3) {
                    if (AdController.interstitialAd.isAdLoaded() && !AdController.interstitialAd.isAdInvalidated()) {
                        // // Ads can be shown only if loaded and valid
                        AdController.interstitialAd.setAdListener(null);
                        AdController.interstitialAd.show();
                    } else if (AdController.fallback.isLoaded()) { // show AdMob
                        AdController.fallback.setAdListener(new com.google.android.gms.ads.AdListener() {
                        });
                        AdController.fallback.show();
                    }
                    AdController.counter = 0;
                } else {
                    AdController.counter++;
                }

                new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {

                        progressBar.setVisibility(View.VISIBLE);
                    }

                    public void onFinish() {
                        progressBar.setVisibility(View.GONE);
                    }
                }.start();

                break;
            default:

                return;
        }
        // Runs only after one of the three handled buttons, because the default case returns
        // before reaching it.
        uiModeManager.disableCarMode(0);
    }

    /**
     * Reads the system night mode and chooses the logo and currentMode from it. The platform's
     * MODE_NIGHT_NO and MODE_NIGHT_YES are 1 and 2, so copying nightMode already yields this
     * class's day and night values. For MODE_NIGHT_AUTO the clock picks 1 or 2; any other value
     * keeps the layout's logo and leaves currentMode equal to nightMode.
     */
    public void initModeAndLogo() {

        logoView = findViewById(R.id.mainAppInsta);

        //UI mode
        uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        nightMode = uiModeManager.getNightMode();

        //init logo
        currentMode = nightMode;
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        if (nightMode == UiModeManager.MODE_NIGHT_YES) {
            logoView.setImageResource(R.drawable.dark_icon);
        } else if (nightMode == UiModeManager.MODE_NIGHT_NO) {
            logoView.setImageResource(R.drawable.mic);
        } else if (nightMode == UiModeManager.MODE_NIGHT_AUTO) {
            if (isDayTime(currentTime)) {
                currentMode = 1;
                logoView.setImageResource(R.drawable.mic);
            } else {
                currentMode = 2;
                logoView.setImageResource(R.drawable.dark_icon);
            }
        }
    }

    /**
     * Creates the 50 dp high Facebook banner, places it in bannerContainer and starts loading.
     * Only a successful load changes anything, by setting fbBannerLoaded and rerunning
     * updateBannerVisibility; an error leaves the container as the layout set it.
     */
    public void loadFbBanner() {
        fbBanner = new AdView(Main.this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(fbBanner);
        fbBanner.loadAd();
        fbBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbBannerLoaded = true;
                updateBannerVisibility();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    /**
     * logoScaledDown flips on each pulse step; pulseFullScale decides whether the grow step
     * returns to 1 or only to 0.95.
     */
    public boolean logoScaledDown = false;
    public boolean pulseFullScale = true;

    /**
     * Animates one pulse step and starts the next from onAnimationEnd, forming a loop that ends
     * only when onDestroy clears the listener before cancelling. With the default fields, the
     * first call shrinks the logo to 0.9 and sets logoScaledDown; the next call grows it back to 1
     * and clears the flag. So each swing takes 1500 ms and a full cycle 3000 ms.
     */
    public void pulseLogo() {
        float calculatedScaleXY = 1f;
        if (logoScaledDown) {
            if (pulseFullScale)
                calculatedScaleXY = 1f;
            else
                calculatedScaleXY = 0.95F;

            logoScaledDown = false;
        } else {
            logoScaledDown = true;
            calculatedScaleXY = 0.9f;
        }
        logoView.animate().scaleX(calculatedScaleXY).scaleY(calculatedScaleXY).setDuration(1500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                logoView.clearAnimation();
                pulseLogo();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }


    /**
     * Whichever banner loads first keeps the slot. If Facebook loads first, the container is shown
     * and containerShown is set, so a later AdMob load fails the second test and changes nothing.
     * If AdMob loads first, adMobShown blocks the first branch when Facebook loads later.
     */
    public void updateBannerVisibility() {
        if (fbBannerLoaded && !adMobShown) {
            bannerContainer.setVisibility(View.VISIBLE);
            adMobBanner.setVisibility(View.GONE);
            containerShown = true;
        } else {
            if (adMobLoaded && !containerShown) {
                bannerContainer.setVisibility(View.GONE);
                adMobBanner.setVisibility(View.VISIBLE);
                adMobShown = true;
            }
        }
    }

    /**
     * Returns true only when the HH:mm:ss time lies strictly between 06:00:00 and 18:00:00:
     * "12:30:00" gives true, while "06:00:00", "18:00:00" and "19:15:00" give false. All three
     * strings parse to times on the same base date and all get the same one-day shift, so only the
     * time of day decides. A string that fails to parse prints its stack trace and yields false,
     * which callers treat as night.
     */
    public final boolean isDayTime(String currentTime) {
        try {
            Date fixedLeftTimeDay = new SimpleDateFormat("HH:mm:ss").parse("06:00:00");

            Calendar fixedCalendarDay = Calendar.getInstance();
            fixedCalendarDay.setTime(fixedLeftTimeDay);
            fixedCalendarDay.add(Calendar.DATE, 1);


            // night mode
            Date fixedLeftTimeNight = new SimpleDateFormat("HH:mm:ss").parse("18:00:00");

            Calendar fixedCalendarNight = Calendar.getInstance();
            fixedCalendarNight.setTime(fixedLeftTimeNight);
            fixedCalendarNight.add(Calendar.DATE, 1);


            Date currentTimeDate = new SimpleDateFormat("HH:mm:ss").parse(currentTime);
            Calendar currentTimeCalendar = Calendar.getInstance();
            currentTimeCalendar.setTime(currentTimeDate);
            currentTimeCalendar.add(Calendar.DATE, 1);

            Date currentClockedTime = currentTimeCalendar.getTime();

            if (currentClockedTime.after(fixedCalendarDay.getTime()) && currentClockedTime.before(fixedCalendarNight.getTime())) {

                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * adMobLoaded is set only from onAdLoaded; onAdFailedToLoad and onAdClosed just build a fresh
     * request into adMobRequest.
     */
    public void loadAdMobBanner() {
        adMobRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adMobRequest);
        adMobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                adMobLoaded = true;
                updateBannerVisibility();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adMobRequest = new AdRequest.Builder().build();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                adMobRequest = new AdRequest.Builder().build();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }
}
