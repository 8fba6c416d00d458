// Stand-in for the uni-app host engine (io.dcloud, not served): base of a native module; the engine sets its instance.
package io.dcloud.feature.uniapp.common;

import android.content.Intent;
import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {
    public UniSDKInstance mWXSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
