// Stand-in for the Salesforce Marketing Cloud SDK push handling: no message here comes from the cloud.
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

public class PushMessageManager {
    private String pushToken;
    /**
     * Always false here, so every push is left to the app; the real SDK recognises its own
     * messages by their payload.
     */
    public static boolean isMarketingCloudPush(RemoteMessage message) { return false; }
    public void setPushToken(String token) { pushToken = token; }
    public String getPushToken() { return pushToken; }
    public boolean handleMessage(RemoteMessage message) { return false; }
}
