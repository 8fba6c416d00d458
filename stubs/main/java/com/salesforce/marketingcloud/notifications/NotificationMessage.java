// Stand-in for the Salesforce Marketing Cloud SDK push message.
package com.salesforce.marketingcloud.notifications;

public class NotificationMessage {
    private final String title, url;
    public NotificationMessage(String title, String url) { this.title = title; this.url = url; }
    public String title() { return title; }
    public String url() { return url; }
}
