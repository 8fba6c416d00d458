// Stand-in for the Samsung Pass SDK (com.samsung.android.sdk, not served): thrown when the device has no Samsung SDK support.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    public static final int VENDOR_NOT_SUPPORTED = 0;
    public static final int DEVICE_NOT_SUPPORTED = 1;
    private final int type;

    public SsdkUnsupportedException(String message, int type) { super(message); this.type = type; }
    public int getType() { return type; }
}
