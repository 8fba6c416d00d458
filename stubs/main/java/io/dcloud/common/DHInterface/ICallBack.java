// Stand-in for the uni-app host engine (io.dcloud, not served): an engine callback (code 1 = success).
package io.dcloud.common.DHInterface;

public interface ICallBack {
    Object onCallBack(int code, Object args);
}
