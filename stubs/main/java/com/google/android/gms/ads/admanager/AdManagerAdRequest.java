// Stand-in for the Google Mobile Ads SDK 20+ Ad Manager request (play-services-ads): no targeting.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
