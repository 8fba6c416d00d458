// Stand-in for the Salesforce Marketing Cloud SDK inbox: a local list, no cloud to refresh from.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.ArrayList;
import java.util.List;

public class InboxMessageManager {
    private final List<InboxMessage> messages = new ArrayList<>();

    public interface InboxRefreshListener { void onRefreshComplete(boolean success); }

    public List<InboxMessage> getMessages() { return new ArrayList<>(messages); }
    public void setMessageRead(InboxMessage message) { message.read = true; }
    /**
     * Reports success at once without fetching anything; the real SDK refreshes the inbox from the
     * cloud before calling back.
     */
    public void refreshInbox(InboxRefreshListener listener) { if (listener != null) listener.onRefreshComplete(true); }
}
