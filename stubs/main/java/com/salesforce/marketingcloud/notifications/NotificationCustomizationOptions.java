// Stand-in for the Salesforce Marketing Cloud SDK notification options (holds what it is given).
package com.salesforce.marketingcloud.notifications;

public class NotificationCustomizationOptions {
    public final int smallIconResId;
    public final NotificationManager.NotificationLaunchIntentProvider launchIntentProvider;
    public final NotificationManager.NotificationChannelIdProvider channelIdProvider;

    private NotificationCustomizationOptions(int icon, NotificationManager.NotificationLaunchIntentProvider l, NotificationManager.NotificationChannelIdProvider c) {
        smallIconResId = icon; launchIntentProvider = l; channelIdProvider = c;
    }

    public static NotificationCustomizationOptions create(int smallIconResId, NotificationManager.NotificationLaunchIntentProvider launchIntentProvider,
            NotificationManager.NotificationChannelIdProvider channelIdProvider) {
        return new NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider);
    }
}
