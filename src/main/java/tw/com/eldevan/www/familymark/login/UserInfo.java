/*
 * Stores the logged-in member's barcode, mobile, email and device id in the "UserInfo" shared
 * preferences. A non-empty barcode counts as logged in. Setting the barcode also redraws the
 * home-screen widget with a CODE_128 image of it, and logoutAll clears every key and hides that
 * image. checkIsUserValid posts the barcode to a check service. Any code other than "1" goes to
 * checkUserState, which logs the user out and reopens ActivityLoginWebView for codes 0, -1 and -8.
 */
package tw.com.eldevan.www.familymark.login;

import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.google.zxing.BarcodeFormat;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.eldevan.www.familymark.MyAppWidgetProvider;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.util.Barcode;

public class UserInfo {
    Context context;
    public static String sourceKey = "YOUR_SOURCE_KEY";
    String apiCheck = System.getProperty("fm.oldmember.url", "https://ap.convenience.example/") + "V2/Services/AppsCheck.ashx";

    /**
     * One preferences file behind every getter and setter here.
     */
    final String preName = "UserInfo";

    public UserInfo(Context _context) {
        context = _context;
    }

    public void checkIsUserValid(){
        UserInfo _userInfo = new UserInfo(context);
        // With no stored barcode the user counts as logged out, and no request is made.
        if (!_userInfo.getBarCode().equals("")) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("Src", sourceKey);
            params.put("Code", _userInfo.getBarCode());
            params.put("MAC", _userInfo.getMacAddress());
            client.setTimeout(30000);
            client.post(apiCheck, params, new JsonHttpResponseHandler() {
                // The dialog is created along with the handler, shown in onStart and dismissed in
                // onFinish, so it stays up for the whole request.
                final ProgressDialog dialog = ProgressDialog.show(context, "", "確定登入狀態中...", true);

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        String code = response.getString("Code");
                        String error = response.getString("Error");
                        System.out.println("caca code codecode:" + code);
                        // "1" leaves the stored login untouched; any other code is passed to
                        // checkUserState, which acts only on "0", "-1" and "-8".
                        if(!code.equals("1")){
                            checkUserState(code);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStart() {
                    dialog.show();
                }

                @Override
                public void onFinish() {
                    dialog.dismiss();
                }
            });
        }
    }
    /**
     * Tries the Wi-Fi MAC first, then the telephony device id, then Build.SERIAL. A null value,
     * the text "null" or the all-zero-style placeholder address counts as missing at each step.
     * Whatever comes out is also saved under "FMMacAddress".
     */
    public String getMacAddress() {
          String macAddress = null;
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
          WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

          macAddress = wifiInfo.getMacAddress();

          if (null == macAddress || "null".equals(macAddress) || "02:00:00:00:00:00".equals(macAddress)) {
              TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
              try {
                  macAddress = tm.getDeviceId();
              } catch (SecurityException e) {
                  // Without the needed permission the lookup throws, and the serial number is used
                  // instead.
                  macAddress = null;
              }
          }

          if (null == macAddress || "null".equals(macAddress) || "02:00:00:00:00:00".equals(macAddress)) {
              macAddress = Build.SERIAL;
          }
          storeMacAddress(macAddress);
          return macAddress;
    }
    public UserInfo storeMacAddress(String macAddress){
        setSharePre("FMMacAddress",macAddress);
        return this;
    }
    public String getStoredMacAddress(){
        return getSharePre("FMMacAddress");
    }
    public interface OnLoginCheckBack{
        void OnCheckSuc(boolean isLogin);
    }
    /**
     * Answers at once on the calling thread, using only whether a barcode is stored.
     */
    public void isLogined(OnLoginCheckBack back){
        if (getBarCode().equals("")){
            back.OnCheckSuc(false);
        }else{
            back.OnCheckSuc(true);
        }
    }

    public void logoutAll(){
        SharedPreferences pref = context.getSharedPreferences(preName, Context.MODE_PRIVATE);
        // commit writes synchronously and removes every key, including the stored device id.
        pref.edit().clear().commit();
        ComponentName thisWidget = new ComponentName(context, MyAppWidgetProvider.class);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.layout_widget);
        remoteViews.setViewVisibility(R.id.BarLayout, View.GONE);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
    }
    public UserInfo setMobile(String Mobile){
        setSharePre("Mobile",Mobile);
        return this;
    }
    public String getMobile(){
        return getSharePre("Mobile");
    }

    /**
     * getBarCode below returns the new value at once, because apply updates the in-memory
     * preferences before writing to disk.
     */
    public UserInfo setBarCode(String BarCode){
        setSharePre("BarCode",BarCode);
        ComponentName thisWidget = new ComponentName(context, MyAppWidgetProvider.class);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.layout_widget);
        remoteViews.setViewVisibility(R.id.BarLayout, View.VISIBLE);
        try {
            // 220 by 34 dp converted to pixels; for example, at a density of 2.0 the bitmap is 440
            // by 68 px.
            float _w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, context.getResources().getDisplayMetrics());
            float _h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34, context.getResources().getDisplayMetrics());
            Bitmap bitmap = Barcode.INSTANCE.encodeAsBitmap(getBarCode(), BarcodeFormat.CODE_128, (int)_w, (int)_h);
            remoteViews.setImageViewBitmap(R.id.Bar,bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteViews.setTextViewText(R.id.BarText, "全家會員 - " + getBarCode());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
        return this;
    }
    public String getBarCode(){
        return getSharePre("BarCode");
    }

    public UserInfo setEmail(String Email){
        setSharePre("Email",Email);
        return this;
    }
    public String getEmail(){
        return getSharePre("Email");
    }

    private void setSharePre(String key,String value){
        SharedPreferences settings = context.getSharedPreferences(preName,Context.MODE_PRIVATE);
        settings.edit().putString(key, value).apply();
    }

    private String getSharePre(String key){
        SharedPreferences settings = context.getSharedPreferences(preName,Context.MODE_PRIVATE);
        // A missing key reads as "", which is why callers test for an empty barcode rather than
        // null.
        return settings.getString(key, "");
    }

    /**
     * The three codes are tested independently. "0" and "-1" each log out and open login with
     * their own error message, and "-8" opens it with none. Any other code does nothing.
     */
    public void checkUserState(String _code){
        System.out.println("caca checkUserState code:" + _code);
        if(_code.equals("0")){
            logoutAll();
            Intent intent = new Intent();
            intent.putExtra("errMsg",context.getString(R.string.ERR_STATE_0));
            intent.setClass(context,ActivityLoginWebView.class);
            context.startActivity(intent);
        }
        if(_code.equals("-1")){
            logoutAll();
            Intent intent = new Intent();
            intent.putExtra("errMsg",context.getString(R.string.ERRCODE_1_STATE));
            intent.setClass(context,ActivityLoginWebView.class);
            context.startActivity(intent);
        }
        if(_code.equals("-8")){
            logoutAll();
            Intent intent = new Intent();
            intent.setClass(context,ActivityLoginWebView.class);
            context.startActivity(intent);
        }
    }
}
