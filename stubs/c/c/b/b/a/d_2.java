// Stand-in for the Google Mobile Ads SDK (an ad service, not served here), under the names that the
// app's code uses: an ad request, built by d_2.a_2().a().
package c.c.b.b.a;

public class d_2 {

    private d_2() {
    }

    public static class a_2 {

        public d_2 a() {
            return new d_2();
        }
    }
}
