// Stand-in for Google Analytics v4's tracker: keeps the last hit, sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private Map<String, String> lastHit;
    Tracker(String trackingId) { this.trackingId = trackingId; }
    public void send(Map<String, String> params) { lastHit = params; }
    public Map<String, String> getLastHit() { return lastHit; }
}
