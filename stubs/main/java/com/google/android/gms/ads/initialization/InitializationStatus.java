// Stand-in for the Google Mobile Ads SDK 20+ initialization status (play-services-ads): no mediation adapters.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
