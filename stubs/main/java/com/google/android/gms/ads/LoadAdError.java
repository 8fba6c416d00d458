// Stand-in for the Google Mobile Ads SDK 20+ load error (play-services-ads): the type only.
package com.google.android.gms.ads;

public class LoadAdError {
}
