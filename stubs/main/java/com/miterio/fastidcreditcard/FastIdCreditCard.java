// Stand-in: the SDK's optional credit-card module, whose work is native and not available here.
package com.miterio.fastidcreditcard;

import android.app.Activity;

public class FastIdCreditCard {
    public static native void init(Activity activity);
}
