// Stand-in for the Google Mobile Ads SDK (an ad service, not served here), under the name that the
// app's code uses: the ad listener. a() closed, a(int) failed to load, c() left the app, d() loaded,
// e() opened, n() clicked; each does nothing unless overridden.
package c.c.b.b.a;

public abstract class b_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void n() {
    }
}
