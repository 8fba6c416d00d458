/*
 * Remembers the last VideoEnabledWebChromeClient it was given, so callers can query full-screen
 * video from the view.
 */
package tw.com.eldevan.www.familymark;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that keeps its VideoEnabledWebChromeClient, so callers can ask it about full-screen video.
 */
public class VideoEnabledWebView extends WebView {

    /**
     * Null until a client of that type is set.
     */
    public VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Setting a client of another type leaves the earlier value in place.
        if (client instanceof VideoEnabledWebChromeClient) videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        super.setWebChromeClient(client);
    }
}
