// Stand-in for the Facebook Audience Network SDK (an ad service, not served here): the error that
// onError would carry. No ad network is here, so the stand-ins never report one.
package com.facebook.ads;

public class AdError {
}
