package c.b.a.b;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import com.facebook.ads.InterstitialAd;

/**
 * Ad state shared by Main and OtherApps: the click counter that gates interstitials, the Facebook
 * interstitial (created by Main) and the AdMob interstitial used when that one is not loaded.
 */
public class AdController {

    public static int counter;
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd fallback;

    /**
     * Creates the AdMob fallback and loads it with a new request.
     */
    public static void init(Context context) {
        fallback = new com.google.android.gms.ads.InterstitialAd(context);
        fallback.loadAd(new AdRequest.Builder().build());
    }
}
