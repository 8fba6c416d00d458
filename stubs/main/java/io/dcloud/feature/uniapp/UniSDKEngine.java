// Stand-in for the uni-app host engine (io.dcloud, not served): the native modules mini-programs may call, by name.
package io.dcloud.feature.uniapp;

import io.dcloud.feature.uniapp.common.UniModule;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UniSDKEngine {
    private static final Map<String, Class<? extends UniModule>> MODULES = new LinkedHashMap<>();

    private UniSDKEngine() {
    }

    public static void registerUniModule(String name, Class<? extends UniModule> type) {
        MODULES.put(name, type);
    }
}
