// Stand-in for the Salesforce Marketing Cloud SDK inbox message.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Date;

public class InboxMessage {
    private final String id, title, subject, alert, url;
    private final Date sendDateUtc;
    boolean read;

    public InboxMessage(String id, String title, String subject, String alert, String url, Date sendDateUtc) {
        this.id = id; this.title = title; this.subject = subject; this.alert = alert; this.url = url; this.sendDateUtc = sendDateUtc;
    }
    public String id() { return id; }
    public String title() { return title; }
    public String subject() { return subject; }
    public String alert() { return alert; }
    public String url() { return url; }
    public Date sendDateUtc() { return sendDateUtc; }
    public boolean read() { return read; }
}
