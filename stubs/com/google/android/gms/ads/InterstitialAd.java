// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the interstitial that
// AdController.fallback holds. a() says whether it is loaded, a(request) loads it, a(listener) sets
// its listener, and a.c() shows it. No ad network is here, so it serves a blank placeholder: a load
// reports loaded (d()) on the main looper, and showing a loaded ad posts opened (e()) and then closed
// (a()), as if the person closed it at once. A shown ad is used up until it is loaded again.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.b.a.b_2;
import c.c.b.b.a.d_2;

public class InterstitialAd {

    public final Presenter a = new Presenter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public boolean a() {
        return loaded;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }

    public class Presenter {

        public void c() {
            if (!loaded) {
                return;
            }
            loaded = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.e();
                        listener.a();
                    }
                }
            });
        }
    }
}
