// Stand-in for the uni-app host engine (io.dcloud, not served): a mini-program's splash view type.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPAppSplashView {
}
