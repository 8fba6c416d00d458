package app.ui

import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * 頁面廣告 Holder
 */
class AdPageHolder(val adView: AdManagerAdView, val page: String)
