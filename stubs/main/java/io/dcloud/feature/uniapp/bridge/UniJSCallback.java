// Stand-in for the uni-app host engine (io.dcloud, not served): hands a module's answer back to the mini-program.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
