// Stand-in: the SDK's optional object-detection module, whose work is native and not available here.
package com.miterio.fastidobjectdetection;

import android.app.Activity;

public class FastIdObjectDetection {
    public static native void init(Activity activity);
}
