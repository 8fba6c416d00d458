/*
 * The two-argument onPageWebView forwards to the three-argument form with an empty html, so
 * implementers only need to write the three-argument one.
 */
package tw.com.belveren.core.web;

import tw.com.belveren.core.base.BaseFragmentListener;

/**
 * The host of the SDK web views (app bar, API process for the JS bridge).
 */
public interface WebViewInterface extends BaseFragmentListener {
    void onPageWebView(String title, String url, String html);

    default void onPageWebView(String title, String url) {
        onPageWebView(title, url, "");
    }
}
