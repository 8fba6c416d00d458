// Stand-in for the Google Mobile Ads SDK 20+ initialization listener (play-services-ads).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
