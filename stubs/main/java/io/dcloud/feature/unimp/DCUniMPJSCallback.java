// Stand-in for the uni-app host engine (io.dcloud, not served): answers a mini-program's event.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
