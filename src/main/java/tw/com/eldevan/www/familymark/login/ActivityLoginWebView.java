/*
 * Runs member login inside a WebView by POSTing a source key and device id to the login page.
 * After each page finishes on the login or return host, injected JavaScript hands the inner HTML
 * of the page's "form" element to the HtmlViewer bridge. The bridge parses that HTML's div
 * elements into a LoginDataObject, and on a "True" status it saves email, barcode and mobile
 * through UserInfo, then returns result 100. The volatile pageUrl field is shared by the WebView
 * callbacks and the bridge. An "errMsg" extra is shown in a dialog on open.
 */
package tw.com.eldevan.www.familymark.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cz.msebera.android.httpclient.util.EncodingUtils;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.base.BaseActivity;

public class ActivityLoginWebView extends Activity {
    WebView webView;
    /**
     * All three URLs share one base, read from a system property with a built-in default.
     */
    String loginURL = System.getProperty("fm.oldmember.url", "https://ap.convenience.example/") + "V2/Member/Login";
    String apiCheck = System.getProperty("fm.oldmember.url", "https://ap.convenience.example/") + "V2/Services/AppsCheck.ashx";
    String returnUrl = System.getProperty("fm.oldmember.url", "https://ap.convenience.example/") + "V2/Viewer/Return/";
    String postData;
    /**
     * Volatile because JavascriptInterface methods run on a WebView background thread, while the
     * page callbacks that write it run on the UI thread.
     */
    private volatile String pageUrl;
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            showErrMsg(bd.getString("errMsg"));
        }
        webView = (WebView) findViewById(R.id.webView);
        setWebView();
        UserInfo _userInfo = new UserInfo(this);
        // Form body with fields Src and Mac; getMacAddress also stores the id it returns in
        // UserInfo preferences.
        postData = "Src=" + _userInfo.sourceKey+ "&Mac=" + _userInfo.getMacAddress();
        // A URL saved under "user_login_url" in the "record" preferences replaces the default
        // login URL, which also changes the host that isLoginHost accepts.
        loginURL = getSharedPreferences("record", Context.MODE_PRIVATE).getString("user_login_url",loginURL);
        webView.postUrl(loginURL, EncodingUtils.getBytes(postData, "BASE64"));
    }
    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

        });
        // 设置可以支持缩放
        wSet.setBuiltInZoomControls(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            wSet.setDisplayZoomControls(false);
        }
        // The name "HtmlViewer" must match the window.HtmlViewer call injected in onPageFinished.
        webView.addJavascriptInterface(new getWebHtmlJS(), "HtmlViewer");

        webView.setWebViewClient(new WebViewClient() {
            /**
             * 開始載入頁面調用的，我们可以设定一个loading的页面，告诉用户程序在等待网络响应。
             */
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded at start so the bridge compares against the page now loading, not the
                // previous one.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 在點擊請求的是連結才會調用，重寫此方法返回true表明點擊網頁裡面的連結還是在當前的webview裡跳轉，不跳到浏览器那边。
             */
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading here keeps every link inside this WebView.
                view.loadUrl(url);

                return true;
            }

            /**
             * 在页面加载结束时调用
             */
            public void onPageFinished(WebView view, String url) {
                pageUrl = url;
                // Pages on other hosts get no script, so their HTML never reaches the bridge.
                if (!isLoginHost(url)) {
                    return;
                }
                webView.loadUrl("javascript:window.HtmlViewer.showHTML('&lt;html&gt;'+document.getElementById('form').innerHTML+'&lt;/html&gt;');");
            }

            /**
             * 在加载页面出错的时候会调用
             */
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Leaves the WebView's own error page shown: loading the failing URL again at once
                // would fail again, over and over.
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }
    /**
     * Compares only hosts, ignoring case; a null URL or an unparsable host gives false. Example: a
     * URL with the login host and any path or query matches.
     */
    private boolean isLoginHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null
                && (host.equalsIgnoreCase(Uri.parse(loginURL).getHost())
                || host.equalsIgnoreCase(Uri.parse(returnUrl).getHost()));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @SuppressWarnings({ "unused", "deprecation" })
    private void showErrMsg(String errMsg) {
        // Empty title and one confirm button whose handler does nothing beyond the dialog closing.
        new AlertDialog.Builder(this).setTitle("")
                .setMessage(errMsg)
                .setPositiveButton("確定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
    @SuppressWarnings("unused")
    final class getWebHtmlJS {
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void showHTML(String html) {
            // Checked again here because the page may have moved to another host between the
            // script being injected and this call.
            if (!isLoginHost(pageUrl)) {
                return;
            }
            // Every div is passed in document order, because LoginDataObject assigns fields by
            // position.
            Elements eleForm = Jsoup.parse(html).select("div");
            LoginDataObject dataObject =new LoginDataObject(eleForm);
            if (dataObject.isStatusOK()){
                UserInfo userInfo = new UserInfo(ActivityLoginWebView.this);
                userInfo.setEmail(dataObject.getEmail());
                userInfo.setBarCode(dataObject.getBarcode());
                userInfo.setMobile(dataObject.getMobile());
                userInfo.checkUserState(dataObject.getState());
                // Result code 100 tells the caller that login data was saved.
                setResult(100);
                finish();
            }
        }
    }
}
