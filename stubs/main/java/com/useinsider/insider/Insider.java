// Stand-in for the Insider marketing SDK (not served): called members only; it keeps the partner it was started for.
package com.useinsider.insider;

import android.app.Application;

public class Insider {
    public static final Insider Instance = new Insider();
    private String partnerName;

    /**
     * Only stores the name; the real SDK starts its tracking here.
     */
    public void init(Application application, String partnerName) {
        this.partnerName = partnerName;
    }
}
