// Stand-in for the uni-app host engine (io.dcloud, not served): how a mini-program is opened.
package io.dcloud.feature.unimp.config;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;
import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String redirectPath;
    public JSONObject arguments;
    public Class<? extends IDCUniMPAppSplashView> splashClass;
}
