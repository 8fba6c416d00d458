/*
 * Wraps a single FirebaseAnalytics client for logging banner impressions, scrolls, clicks and
 * screen views.
 */
package tw.com.eldevan.chat;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Ga4Manager {
    private static Ga4Manager mInstance;
    private static FirebaseAnalytics mFirebaseAnalytics;
    public static String TIMELINE_VIEW = "timeline_view";
    public static String TIMELINE_DETAIL_VIEW = "timeline_detail_view";
    public static String CURATION_VIEW = "curation_view";
    public static String PERSONAL_VIEW = "personal_view";

    /**
     * The instance and the analytics client are each created lazily when found null, with no
     * locking. The client is built from MitakeChatActivity.mContext as it stands on that first
     * call.
     */
    public static Ga4Manager getInstance() {

        if (mInstance == null) {
            mInstance = new Ga4Manager();
        }
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(MitakeChatActivity.mContext);
        }
        return mInstance;
    }

    public void ImpressionBanner(Bundle bundle) {
        mFirebaseAnalytics.logEvent("impression_banner", bundle);
    }


    public void ScrollBanner(Bundle bundle) {
        mFirebaseAnalytics.logEvent("scroll_banner", bundle);
    }

    public void ClickBanner(Bundle bundle) {
        mFirebaseAnalytics.logEvent("click_banner", bundle);
    }

    /**
     * Logs the standard screen_view event with only the screen class parameter.
     */
    public void SendScreenView(String screenClass){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

}
