// Stand-in for the Salesforce Marketing Cloud SDK analytics: records nothing.
package com.salesforce.marketingcloud.analytics;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;

public class AnalyticsManager {
    /**
     * Empty here; the real SDK records the open as an analytics event.
     */
    public void trackInboxOpenEvent(InboxMessage message) { }
}
