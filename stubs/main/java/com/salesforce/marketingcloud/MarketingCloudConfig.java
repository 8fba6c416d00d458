// Stand-in for the Salesforce Marketing Cloud SDK configuration (holds the given settings).
package com.salesforce.marketingcloud;

import android.content.Context;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public class MarketingCloudConfig {
    public final String applicationId, accessToken, senderId, serverUrl, mid;
    public final boolean analyticsEnabled, piAnalyticsEnabled, inboxEnabled;
    public final NotificationCustomizationOptions notificationOptions;

    private MarketingCloudConfig(Builder b) {
        applicationId = b.applicationId; accessToken = b.accessToken; senderId = b.senderId; serverUrl = b.serverUrl; mid = b.mid;
        analyticsEnabled = b.analytics; piAnalyticsEnabled = b.piAnalytics; inboxEnabled = b.inbox; notificationOptions = b.options;
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private String applicationId, accessToken, senderId, serverUrl, mid;
        private boolean analytics, piAnalytics, inbox;
        private NotificationCustomizationOptions options;
        public Builder setApplicationId(String v) { applicationId = v; return this; }
        public Builder setAccessToken(String v) { accessToken = v; return this; }
        public Builder setSenderId(String v) { senderId = v; return this; }
        public Builder setMarketingCloudServerUrl(String v) { serverUrl = v; return this; }
        public Builder setMid(String v) { mid = v; return this; }
        public Builder setAnalyticsEnabled(boolean v) { analytics = v; return this; }
        public Builder setPiAnalyticsEnabled(boolean v) { piAnalytics = v; return this; }
        public Builder setInboxEnabled(boolean v) { inbox = v; return this; }
        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions v) { options = v; return this; }
        /**
         * The context is not used and no field is checked; the real builder rejects a missing
         * application id or access token.
         */
        public MarketingCloudConfig build(Context context) { return new MarketingCloudConfig(this); }
    }
}
