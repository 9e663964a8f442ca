// Stand-in for Facebook Audience Network's NativeAdListener: callbacks for a native ad.
package com.facebook.ads;

public interface NativeAdListener {
    /** Ad loaded. */
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    /** Ad clicked. */
    void b(Ad ad);

    /** Logging impression. */
    void c(Ad ad);

    /** Media downloaded. */
    void d(Ad ad);
}
