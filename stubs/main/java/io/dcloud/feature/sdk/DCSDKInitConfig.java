// Stand-in for the uni-app host engine (io.dcloud, not served): the engine's start options.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    public static class Builder {
        public DCSDKInitConfig build() {
            return new DCSDKInitConfig();
        }
    }
}
