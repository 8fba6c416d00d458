package tw.com.eldevan.www.familymark.jbunimini.location;

import android.location.Location;

public interface LocationCallBack {
    void onCallBack(Location location);
}
