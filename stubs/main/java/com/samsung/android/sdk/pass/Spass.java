// Stand-in for the Samsung Pass SDK (not served): this host is no Samsung device, so initialize refuses and no feature is enabled.
package com.samsung.android.sdk.pass;

import android.content.Context;
import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spass {
    public void initialize(Context context) throws SsdkUnsupportedException {
        throw new SsdkUnsupportedException("Samsung Pass is not supported on this device", SsdkUnsupportedException.VENDOR_NOT_SUPPORTED);
    }

    public boolean isFeatureEnabled(int type) { return false; }
}
