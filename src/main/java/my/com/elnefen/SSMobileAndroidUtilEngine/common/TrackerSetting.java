/*
 * Holds the fixed settings for a tracker: an ID, a debug switch, two tracking switches, a dispatch
 * interval, a report date format and a timezone. The constructor sets every field once, and the
 * class has no setters, so afterwards the fields are only read. The three action methods keep no
 * state of their own. Each one passes straight through to a method on the j tracker it is given,
 * so one settings object can be shared while the tracker is supplied per call.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.a.j;

/**
* Tracker setting class.
*/
public class TrackerSetting {
	private String	trackerID;						// Tracker ID
	private boolean enableDebugMode;				// Enable/disable debug mode
	private int		dispatchInterval;				// The dispatch interval
	private boolean enableTrackActivities;			// Tacking activities
	private boolean enableTrackUncaughtException;	// Tracking uncaught exception
	private String	dateReportFormat;				// Report's datetime format
	private String	reportingTimezone;				// Report's timezone

    /**
     * Setting constructor.
     * 
     * @param trackerID The channel tracker ID.
     * @param enableDebugMode The enable/disable debug mode.
     * @param dispatchInterval The dispatch interval.
     * @param enableTrackActivities The enable/disable tracking activities.
     * @param enableTrackUncaughtException The enable/disable tracking uncaught exception.
     * @param dateReportFormat The report's date time format.
     * @param reportingTimezone The report's timezone.
     */
    public TrackerSetting(String trackerID, boolean enableDebugMode, int dispatchInterval, 
    			boolean enableTrackActivities, boolean enableTrackUncaughtException, 
    			String dateReportFormat, String reportingTimezone) {
        // Values are stored exactly as passed, with no checks. Null strings, an empty ID, or a
        // zero or negative interval are kept and returned unchanged by the getters.
        this.trackerID = trackerID;
        this.enableDebugMode = enableDebugMode;
        this.dispatchInterval = dispatchInterval;
        this.enableTrackActivities = enableTrackActivities;
        this.enableTrackUncaughtException = enableTrackUncaughtException;
        this.dateReportFormat = dateReportFormat;
        this.reportingTimezone = reportingTimezone;
    }

    /**
     * Indicates if debug mode is enabled.
     * 
     * @return True if debug mode is enabled, false otherwise.
     */
    public boolean enableDebugMode() {
        return enableDebugMode;
    }

    /**
     * Indicates if tracking of activities is enabled.
     * 
     * @return True if activity tracking is enabled, false otherwise.
     */
    public boolean enableTrackActivities() {
        return enableTrackActivities;
    }

    /**
     * Indicates if tracking of exceptions is enabled.
     * 
     * @return True if tracking uncaught exceptions is enabled, false otherwise.
     */
    public boolean enableTrackUncaughtException() {
        return enableTrackUncaughtException;
    }

    /**
     * Returns the report's date-time format.
     * 
     * @return The report's date-time format.
     */
    public String getDateReportFormat() {
    	return dateReportFormat;
    }
    
    /**
     * Returns the tracker dispatch interval.
     * 
     * @return Dispatch interval.
     */
    public int getDispatchInterval() {
        return dispatchInterval;
    }

    /**
     * Returns the report's timezone.
     * 
     * @return The report's timezone
     */
    public String getReportingTimezone() {
        return reportingTimezone;
    }

    /**
     * Returns the tracker ID associated with this setting.
     * 
     * @return The tracker ID
     */
    public String getTrackerID() {
        return trackerID;
    }

    /**
     * Resets the tracker's cached data.
     * 
     * @param tracker The tracker that will be used.
     */
    public void resetTrackerCachedData(j tracker) {
		// Delegates to the no-argument h() on the tracker. A null tracker throws
		// NullPointerException.
		tracker.h();
	}

    /**
     * Starts the tracker timer.
     * 
     * @param tracker The tracker to be used.
     */
	public void startTrackerTimer(j tracker) {
		// Delegates to d() on the tracker and stores nothing here, so every repeated call reaches
		// the tracker.
		tracker.d();
	}

	/**
	 * Passes the transaction geo location to the tracker.
	 * 
	 * @param tracker The tracker to be used.
	 * @param url The value handed to the tracker.
	 */
	public void trackTrxGeoLocation(j tracker, String url) {
		// Forwards url unchanged to the one-argument h on the tracker. This is a different
		// overload from the no-argument h used by resetTrackerCachedData.
		tracker.h(url);		
	}
}
