/*
 * Shows a web page in a FamilyWebView, taking its address and title from the launching intent's
 * extras under keyWEB_URL and keyWEB_TITLE.
 */
package tw.com.eldevan.www.familymark.main;

import android.os.Bundle;
import android.util.Log;

import tw.com.eldevan.www.familymark.CustomView.WebView.FamilyWebView;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.base.BaseActivity;

/**
 * Random URL view
 */
public class WebViewActivity extends BaseActivity {


    public static String keyWEB_URL = "webURL";
    public static String keyWEB_TITLE = "webTITLE";
    FamilyWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_web_view);
        enableBack(null);

        Bundle bd = getIntent().getExtras();
        webView = (FamilyWebView)findViewById(R.id.webView);
        // Without extras nothing is loaded and only an error is logged; a missing title falls back
        // to an empty string.
        if (bd == null) {
            Log.e(this.getClass().getSimpleName(), "bundle is null");
        } else {
            webView.loadUrl(bd.getString(keyWEB_URL));
            setTitle(bd.getString(keyWEB_TITLE,""));
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only when no earlier page is
        // left.
        if(webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }
    }

}
