// Stand-in for the Samsung Pass SDK (not served): the fingerprint reader of a device that has none; identify ends at once with a sensor error.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {
    public static final int STATUS_SENSOR_FAILED = 7;

    public interface IdentifyListener {
        void onFinished(int eventStatus);
        void onReady();
        void onStarted();
        void onCompleted();
    }

    public SpassFingerprint(Context context) { }

    public boolean hasRegisteredFinger() { return false; }
    public int getIdentifiedFingerprintIndex() { throw new IllegalStateException("no fingerprint was identified"); }
    public String getGuideForPoorQuality() { return null; }
    public void startIdentify(IdentifyListener listener) { listener.onFinished(STATUS_SENSOR_FAILED); listener.onCompleted(); }
    public void startIdentifyWithDialog(Context context, IdentifyListener listener, boolean enablePassword) { startIdentify(listener); }
    public void setDialogTitle(String title, int color) { }
    public void setDialogBgTransparency(int transparency) { }
    public void setCanceledOnTouchOutside(boolean cancel) { }
    public void changeStandbyString(String standby) { }
}
