// Stand-in for the Facebook Audience Network SDK (an ad service, not served here): what an
// interstitial tells its listener besides a banner's callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
