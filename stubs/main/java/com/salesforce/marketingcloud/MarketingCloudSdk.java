// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): no cloud, an empty local inbox.
package com.salesforce.marketingcloud;

import android.content.Context;
import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import java.util.ArrayList;
import java.util.List;

public class MarketingCloudSdk {
    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();
    private final MarketingCloudConfig config;
    private final RegistrationManager registrationManager = new RegistrationManager();
    private final InboxMessageManager inboxMessageManager = new InboxMessageManager();
    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final AnalyticsManager analyticsManager = new AnalyticsManager();

    private MarketingCloudSdk(MarketingCloudConfig config) { this.config = config; }

    public interface WhenReadyListener { void ready(MarketingCloudSdk sdk); }
    public interface InitializationListener { void complete(InitializationStatus status); }

    public static final class InitializationStatus {
        private final boolean success;
        InitializationStatus(boolean success) { this.success = success; }
        public boolean isUsable() { return success; }
        @Override public String toString() { return "InitializationStatus(usable=" + success + ")"; }
    }

    /**
     * The listener and every waiting requestSdk callback run here, synchronously on the caller's
     * thread and inside the class lock, and the status is always usable; the real SDK initialises
     * in the background, calls back later and can report a failed status.
     */
    public static synchronized void init(Context context, MarketingCloudConfig config, InitializationListener listener) {
        instance = new MarketingCloudSdk(config);
        if (listener != null) listener.complete(new InitializationStatus(true));
        for (WhenReadyListener l : new ArrayList<>(waiting)) l.ready(instance);
        waiting.clear();
    }

    /** Calls back at once when initialised, else once init() has run. */
    public static synchronized void requestSdk(WhenReadyListener listener) {
        if (instance != null) listener.ready(instance); else waiting.add(listener);
    }

    public static synchronized MarketingCloudSdk getInstance() { return instance; }

    public MarketingCloudConfig getConfig() { return config; }
    public RegistrationManager getRegistrationManager() { return registrationManager; }
    public InboxMessageManager getInboxMessageManager() { return inboxMessageManager; }
    public PushMessageManager getPushMessageManager() { return pushMessageManager; }
    public AnalyticsManager getAnalyticsManager() { return analyticsManager; }
}
