/*
 * Hosts the coffee cup web page and links it to native login and barcode scanning. Nothing loads
 * until the version check reports back with the page URL and whether a login page should be shown.
 * Then the login state is checked and the page loads. The page calls GET_BARCODE, which the
 * injected script forwards to the scan method of the object registered as Android. The scan result
 * returns through onActivityResult and goes to the page function named in that call. Links with
 * certain schemes are handed to outside apps.
 */
package tw.com.eldevan.www.familymark.coffee;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.net.URLEncoder;

import org.json.JSONObject;

import tw.com.eldevan.www.familymark.CustomView.WebView.FamilyWebView;
import tw.com.eldevan.www.familymark.DataObject.CheckVersionDataObject;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.login.ActivityLoginWebView;
import tw.com.eldevan.www.familymark.login.UserInfo;

public class CoffeeCupMainActivity extends BaseActivity{

    /**
     * Set from the version check result along with point_url_login.
     */
    String memberPointBaseURL = "";

    /**
     * Request code for the login screen; onActivityResult treats any other request code as a scan
     * result.
     */
    int keyGO_LOGIN = 1;

    String mFunctionName;
    String mScanType;


    /**
     * When false, a logged-out user is not sent to the login screen.
     */
    boolean point_url_login = true;

    /**
     * WebView 根元件
     */
    FamilyWebView webView;

    private CheckVersionDataObject checkVersionDataObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_point);
        setTab(findViewById(grasea.familife.R.id.view_tab_home));
        setTitle(getString(R.string.title_coffee_cup));
        setOnCheckVersionFinished(new OnCheckVersionFinished() {
            @Override
            public void onFinished(JSONObject jsonObject)  {
                checkVersionDataObject = new CheckVersionDataObject(jsonObject);
                memberPointBaseURL = checkVersionDataObject.getPointUrl();
                point_url_login = checkVersionDataObject.isNeedShowLoginPage();
                // The login check starts before the page loads, and if it opens the login screen
                // the page loads again when that screen returns.
                checkUserState();
                loadUserCoffeeCupWeb();
                // Unregisters itself after the first result so later version checks do not reload
                // the page.
                setOnCheckVersionFinished(null);
            }
        });
        enableMyCoupon();
        enableBarcode();


        webView = (FamilyWebView)findViewById(R.id.webView);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with these schemes go to an outside app through ACTION_VIEW and
                // all others load in this WebView; returning true means the WebView never loads
                // them itself.
                if (url.startsWith("line")||url.startsWith("sms")||url.startsWith("mailto")){
                    if(url.startsWith("line")){
                        // If the app is not installed, an alert is shown instead of an intent that
                        // no app could handle.
                        if(!isLineInstalled()){
                            new AlertDialog.Builder(CoffeeCupMainActivity.this)
                                    .setTitle("提醒")
                                    .setMessage("未安裝 Line ！")
                                    .setPositiveButton("確定",null)
                                    .show();
                        }else{
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    }else{
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }else{
                    view.loadUrl(url);
                }
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page load, because each new page starts without the injected
                // GET_BARCODE function.
                super.onPageFinished(view, url);
                // Expose GET_BARCODE to the page, forwarding to the native BARCODE_SCAN bridge
                webView.loadUrl("javascript:function GET_BARCODE(scanType,functionName){" +
                        "        Android.scan(scanType,functionName);    }");
            }
        });
        // Registered under the name Android, the name the injected GET_BARCODE script calls.
        webView.addJavascriptInterface(new BARCODE_SCAN(), "Android");

    }

    /**
     * Looks up the app by package name; NameNotFoundException means it is absent.
     */
    private boolean isLineInstalled(){
        try {
            getPackageManager().getPackageInfo("jp.naver.line.android",PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    private void checkUserState() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The validity check runs only on the first run, because the flag is saved once it has
        // run.
        boolean isMainFirstCheckedLogin = prefs.getBoolean("isMainFirstCheckedLogin", false);
        if(!isMainFirstCheckedLogin){
            new UserInfo(this).checkIsUserValid();
            prefs.edit().putBoolean("isMainFirstCheckedLogin",true).apply();
        }



        new UserInfo(this).isLogined(new UserInfo.OnLoginCheckBack() {
            @Override
            public void OnCheckSuc(boolean isLogin) {

                // Opened for a result so that onActivityResult reloads the page after login.
                if (!isLogin) {
                    if(point_url_login)
                        startActivityForResult(new Intent(CoffeeCupMainActivity.this, ActivityLoginWebView.class), keyGO_LOGIN);
                }
            }
        });


    }

    private void loadUserCoffeeCupWeb(){
        String cup_url = checkVersionDataObject.getCupUrl();
        // Parameters are appended with &, so the base URL from the version check must already hold
        // a query string; only the member code is URL-encoded.
        cup_url += ("&DEVICE_ID="+ new UserInfo(this).getMacAddress());
        cup_url += ("&OS_TYPE=OS-ANDROID&MODE=" + Build.MODEL);
        cup_url += ("&MEMBER_CODE=" + URLEncoder.encode(new UserInfo(this).getBarCode()));
        Log.e("DevLog","coffeeCupUrl "+ cup_url);
        webView.loadUrl(cup_url);
    }



    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // none.
        if(webView.canGoBack()) {
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if(requestCode == keyGO_LOGIN){
            // Reloads after the login screen whatever its result code, so a cancelled login also
            // reloads the page.
            loadUserCoffeeCupWeb();
        }else{
            //BARCODE SCAN BACK

            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            // A cancelled scan has null contents and leaves the page untouched.
            if (scanResult != null && scanResult.getContents() != null) {
                // Quote the scanned text so it is passed to the page as a plain string literal
                webView.loadUrl("javascript:" + mFunctionName + "(" + JSONObject.quote(String.valueOf(scanResult.getContents())) + ");");
            }
        }
    }

    private final class BARCODE_SCAN{

        @JavascriptInterface
        public void scan(String scanType, String functionName) {
            mScanType = scanType;
            mFunctionName = functionName;

            IntentIntegrator integrator = new IntentIntegrator(CoffeeCupMainActivity.this);
            integrator.initiateScan();
        }
    }

}
