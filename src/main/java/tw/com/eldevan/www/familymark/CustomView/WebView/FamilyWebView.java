/*
 * The one-argument constructor forwards to the attribute one, so code-built and layout-inflated
 * views get the same settings.
 */
package tw.com.eldevan.www.familymark.CustomView.WebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView of the older screens: JavaScript and DOM storage on, links open inside it.
 */
public class FamilyWebView extends WebView {

    public FamilyWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public FamilyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Setting a plain client keeps followed links inside this view instead of handing them to
        // an external browser.
        setWebViewClient(new WebViewClient());
    }
}
