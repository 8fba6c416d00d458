/*
 * Classifies the running device from its screen-size bucket. A screen of at least
 * SCREENLAYOUT_SIZE_LARGE counts as TV when densityDpi is exactly 213 and as pad otherwise; any
 * smaller screen is a phone. getDeviceType returns only the phone, pad and TV codes.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceTypeHelper {

    public static final byte TYPE_PHONE = 1;
    public static final byte TYPE_WEB   = 2;
    public static final byte TYPE_PAD   = 3;
    public static final byte TYPE_WEAR  = 4;
    public static final byte TYPE_TV = 5;

    public static int getDeviceType(Context context) {
        int type = TYPE_PHONE;
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            if(context.getResources().getDisplayMetrics().densityDpi == 213) {
                type = TYPE_TV;
            } else {
                type = TYPE_PAD;
            }
        }

        return type;
    }

}
