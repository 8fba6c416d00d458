/*
 * Sends a fixed set of server commands and routes every reply through one shared JSON handler.
 * Each public command method fills a RequestParams form and posts it to baseURL plus the command
 * name, either asynchronously or, for some commands, on the caller's thread. Callers build an
 * instance with a Context, chain the setters to choose alerts, loading dialog and callbacks, then
 * call one command. On each reply the handler reads the JSON "status" flag and either shows the
 * "error" text or shows the "msg" text and passes the whole object to the APIHandler. Loading and
 * message dialogs need the Context to be an Activity and are posted to its UI thread.
 */
package tw.com.eldevan.www.familymark.CallAPI;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import tw.com.eldevan.www.familybeaconsdk.ScanBeacon.FamilyBeaconSDK;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.login.UserInfo;

public class CallAPI {
    /**
     * Static, but it is read by instance field initializers when each CallAPI is constructed, so
     * changing it affects only instances created afterwards.
     */
    public static Boolean isUAT = false;
    private static final String TAG = CallAPI.class.getSimpleName();
    private final boolean isShowLog = false;
    /**
     * A "fm.oldapi.url" system property, when set, overrides both choices; each command URL is
     * this base with the command name appended, e.g. base + "get_home".
     */
    private final String baseURL = System.getProperty("fm.oldapi.url", isUAT ? "https://uat-api.example/app_api/" : "https://api.example/app_api/");
    private final String memberPointBaseURL = System.getProperty("fm.oldapi.memberpoint.url", isUAT ? "http://203.0.113.10" : "http://203.0.113.10/app/api_8089/P0022_TFMAPPQRY.php");
    /**
     * Default of 30 * 1000 = 30000, handed to each new HTTP client; setTimeout replaces it.
     */
    private int timeoutTime = 30 * 1000;
    /**
     * When true, a reply with status false shows its error text and stops there; when false, such
     * a reply falls through to the success branch and reaches the handler.
     */
    private boolean isNeedShowErrMsg = true;
    private boolean isNeedShowMsg = false;
    private boolean isShowLoading = true;
    /**
     * Used only by showAlertWithConfirmAction; the default shows both a yes and a no button.
     */
    private AlertButton enumAlertButton = AlertButton.DOBULE;
    private Context context;
    /**
     * One field is shared by every request made with this instance, so onFinish cancels whichever
     * dialog onStart showed most recently.
     */
    private ProgressDialog progressDialog;
    private APIHandler handler;
    private DialogInterface.OnClickListener alertConfirmCallback;
    /**
     * Serves every command sent by this instance; the flags and callbacks are read when the reply
     * arrives, not when the request is sent.
     */
    private JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            Log.e("Olis", "response " + response);
            // A missing or non-boolean "status" counts as false, so a reply without it takes the
            // error path when error messages are on.
            boolean status = response.optBoolean("status", false);
            String error = response.optString("error");
            //Error bloc When status false
            if (status == false && isNeedShowErrMsg) {
                Log.e(TAG, Thread.currentThread().getStackTrace()[2].getLineNumber() + ": " + error);
                // optString gives an empty string for a missing key, so a failed reply without
                // "error" text shows nothing, and the APIHandler is not called either.
                if (!error.isEmpty()) {
                    showAlert(error);
                }
                //Success bloc When status true
            } else {
                // Reached on status true, or on status false when isNeedShowErrMsg is off; e.g.
                // {"status":false} with error messages off still reaches the handler with status
                // false.
                String msg = response.optString("msg");
                if (isNeedShowMsg) {
                    Log.e(TAG, Thread.currentThread().getStackTrace()[2].getLineNumber() + ": " + msg);
                    showAlert(msg);
                }
                // If both isNeedShowMsg and a confirm callback are set, two dialogs appear for the
                // same msg.
                if (alertConfirmCallback != null) {
                    showAlertWithConfirmAction(msg);
                }
                if (handler != null) {
                    handler.OnAPIBack(statusCode, status, response);
                }
            }

        }

        @Override
        public void onProgress(long bytesWritten, long totalSize) {
            super.onProgress(bytesWritten, totalSize);
        }

        @Override
        public void onStart() {
            super.onStart();
            // The loading dialog appears only for an Activity context with isShowLoading true.
            if (context instanceof Activity) {
                if (isShowLoading)
                    // In sync mode this runs on the caller's thread, so the dialog goes to the
                    // screen's own thread, as do its closing and the alerts below.
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog = ProgressDialog.show(context, "Loading...", "", true);
                        }
                    });
            }
        }

        @Override
        public void onFailure(int status, Header[] head, Throwable err, JSONObject jsonObject) {
            // Shown on this failure path whatever isNeedShowErrMsg says, and the APIHandler is not
            // called, so callers get no callback here.
            showAlert(" Server no response!");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null when no request from this instance has shown a loading dialog yet,
                        // e.g. when isShowLoading was false.
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }
                    }
                });
            }
        }

    };

    /**
     * The context is kept for dialogs and for the UserInfo lookups that several commands make.
     */
    public CallAPI(Context context) {
        this.context = context;
    }

    /**
     * Setters return this so they chain before a command, e.g. new
     * CallAPI(activity).setShowLoading(false).setCallBack(h) followed by get_home().
     */
    public CallAPI setIsNeedShowMsg(boolean isNeed) {
        isNeedShowMsg = isNeed;
        return this;
    }

    public CallAPI setIsNeedShowErrMsg(boolean isNeed) {
        isNeedShowErrMsg = isNeed;
        return this;
    }

    public CallAPI setShowLoading(boolean isNeed) {
        isShowLoading = isNeed;
        return this;
    }

    /**
     * Without a handler, replies only produce dialogs and logs.
     */
    public CallAPI setCallBack(APIHandler handler) {
        this.handler = handler;
        return this;
    }

    /**
     * Keeps the current button layout, which is DOBULE unless changed by the other overload.
     */
    public CallAPI setAlertConfirmCallback(DialogInterface.OnClickListener alertConfirmCallback) {
        this.alertConfirmCallback = alertConfirmCallback;
        return this;
    }

    /**
     * AlertButton is private, so only code inside this class can call this overload.
     */
    public CallAPI setAlertConfirmCallback(AlertButton enumAlertButton, DialogInterface.OnClickListener alertConfirmCallback) {
        this.alertConfirmCallback = alertConfirmCallback;
        this.enumAlertButton = enumAlertButton;
        return this;
    }

    /**
     * Does nothing for a non-Activity context; isFinishing is checked inside the runnable because
     * the Activity may be closing by the time it runs. The yes button only dismisses.
     */
    private void showAlert(final String message) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (((Activity) context).isFinishing() == false) {
                        AlertDialog alert = new AlertDialog.Builder(context, R.style.myDialog)
                                .setTitle("Message")
                                .setMessage(message)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Unlike showAlert, this casts context without a check, so it requires an Activity context.
     * The positive button runs alertConfirmCallback; DOBULE adds a no button that only dismisses.
     */
    private void showAlertWithConfirmAction(final String message) {
        Log.e(TAG, "showAlertWithConfirmAction");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (((Activity) context).isFinishing() == false) {
                    switch (enumAlertButton) {
                        case SINGLE:
                            new AlertDialog.Builder(context, R.style.myDialog)
                                    .setTitle("Message")
                                    .setMessage(message)
                                    .setPositiveButton(android.R.string.yes, alertConfirmCallback)
                                    .setCancelable(false)
                                    .show();
                            break;
                        case DOBULE:
                            new AlertDialog.Builder(context, R.style.myDialog)
                                    .setTitle("Message")
                                    .setMessage(message)
                                    .setPositiveButton(android.R.string.yes, alertConfirmCallback)
                                    .setNegativeButton(android.R.string.no, null)
                                    .setCancelable(false)
                                    .show();
                            break;
                    }

                }
            }
        });

    }

    /**
     * Affects only requests issued after this call, since call and syncCall each build a new
     * client that reads timeoutTime.
     */
    public CallAPI setTimeout(int sec) {
        timeoutTime = sec;
        return this;
    }

    /**
     * Returns at once; the reply is delivered later to responseHandler.
     */
    private void call(String api, RequestParams params, JsonHttpResponseHandler responseHandler) {

        Log.e("Olis", "uil " + baseURL + api);
        Log.e("Olis", "params " + params);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(timeoutTime);
        client.post(baseURL + api, params, responseHandler);
    }

    /**
     * Blocks the calling thread until the reply and its callbacks have run.
     */
    private void syncCall(String api, RequestParams params, JsonHttpResponseHandler responseHandler) {

        Log.e("Olis", "syncCall uil " + baseURL + api);
        Log.e("Olis", "syncCall params " + params);

        SyncHttpClient client = new SyncHttpClient();
        client.setTimeout(timeoutTime);
        client.post(baseURL + api, params, responseHandler);
    }

    /*
     *  API commands
     */

    /*
       get stores by location and area
       pd.lat, pd.lon, pd.city, pd.town
     */
    public void get_stores(double lat, double lon, String city, String town) {
        // Every get_stores variant posts to the same "get_stores" command and differs only in
        // which fields it sends.
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("city", city);
        params.put("town", town);
        call("get_stores", params, responseHandler);
    }

    /*
     *  Search function return stores for cafe.
     */
    public void get_stores(double lat, double lon, String city, String town, String is_cafe) {
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("city", city);
        params.put("town", town);
        params.put("is_cafe", is_cafe);
        call("get_stores", params, responseHandler);
    }

    public void get_stores_for_country(String city, String town) {
        // No coordinates are sent, so only city and town reach the server.
        RequestParams params = new RequestParams();
        params.put("city", city);
        params.put("town", town);
        call("get_stores", params, responseHandler);
    }

    public void get_stores_for_country(double lat, double lon, String city, String town, String is_cafe) {
        // Sends the same fields as the five-argument get_stores.
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("city", city);
        params.put("town", town);
        params.put("is_cafe", is_cafe);
        call("get_stores", params, responseHandler);
    }

    /*
       @define:  get stores stores by search name
       @param:   pd.skey
     */
    public void get_stores_for_search(String skey) {
        RequestParams params = new RequestParams();
        // Only the search key is sent; the command name is still "get_stores".
        params.put("skey", skey);
        call("get_stores", params, responseHandler);
    }

    /*
       @define get Home
     */
    public void get_home() {
        RequestParams params = new RequestParams();
        // The form is empty; the command name alone selects the result.
        call("get_home", params, responseHandler);
    }

    public enum NEWS_TYPE {
        NEWS,
        TOGATHER;
    }


    /*
           @define get News
           @param type(NEWS:1滾動式 TOGATHER:2集合點)
     */
    public void get_news(NEWS_TYPE type) {
        RequestParams params = new RequestParams();
        // NEWS sends type 1 and TOGATHER sends type 2.
        switch (type) {
            case NEWS:
                params.put("type", 1);
                break;
            case TOGATHER:
                params.put("type", 2);
                break;
        }

        call("get_news", params, responseHandler);
    }

    /*
           @define get News detail
           @param _id news id
     */

    public void get_news_detail(String _id) {
        // Defaults to the asynchronous call.
        get_news_detail(_id, false);
    }

    public void get_news_detail(String _id, boolean isSync) {
        RequestParams params = new RequestParams();
        // userid is the barcode from a UserInfo built fresh for this call.
        params.put("userid", new UserInfo(context).getBarCode());
        params.put("newsid", _id);
        if (isSync) {
            syncCall("get_news_detail", params, responseHandler);
        } else
            call("get_news_detail", params, responseHandler);
    }

    /*
       @define get My coupon
       @param
     */
    public void get_my_coupon() {
        // Logs the MAC address from the beacon SDK; the request itself takes deviceid from
        // UserInfo.
        Log.e("caca", new FamilyBeaconSDK(context).getMacAddress());

        RequestParams params = new RequestParams();
        // Uses add with string values, where other commands use put.
        params.add("userid", new UserInfo(context).getBarCode());
        params.add("deviceid", new UserInfo(context).getMacAddress());
        call("get_my_coupon", params, responseHandler);
    }

    /*
       @define remove coupon
       @param couponId
     */
    public void remove_coupon(String couponId) {
        RequestParams params = new RequestParams();
        params.add("userid", new UserInfo(context).getBarCode());
        params.add("coupon_id", couponId);
        call("remove_coupon", params, responseHandler);
    }

    /*
       @define put coupon
       @param newsid
     */
    public void put_coupon(String newsid) {
        RequestParams params = new RequestParams();
        params.add("userid", new UserInfo(context).getBarCode());
        params.add("newsid", newsid);
        call("put_coupon", params, responseHandler);
    }

    /*
       @define get store intro
       @param
     */
    public void get_store_intro() {
        RequestParams params = new RequestParams();
        call("get_store_intro", params, responseHandler);
    }

    /*
       @define 依手機gps位置取得門市對應的活動列表內容.
       @param pd.lat : 緯度
       pd.lon : 經度
     */
    public void get_store_act_gps(double lat, double lon) {
        RequestParams params = new RequestParams();
        // Sends the phone position along with the user barcode and the device id from UserInfo.
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("userid", new UserInfo(context).getBarCode());
        params.put("deviceid", new UserInfo(context).getMacAddress());
        call("get_store_act_gps", params, responseHandler);
    }

    /*
           @define 依beacon取得門市對應的活動列表內容.
           @param pd.uuid, pd.major, pd.minor
         */
    public void get_store_act_beacon(String uuid, double major, double minor) {
        RequestParams params = new RequestParams();
        params.put("userid", new UserInfo(context).getBarCode());
        params.put("uuid", uuid);
        // major and minor are put as double values.
        params.put("major", major);
        params.put("minor", minor);
        call("get_store_act_beacon", params, responseHandler);
    }

    /*
          @define  get_version
          @param   pd.device
        */
    public void get_version() {
        RequestParams params = new RequestParams();
        // The device name is always the fixed text "Android".
        params.put("device", "Android");
        call("get_version", params, responseHandler);
    }

    /*
      @define  put_track
      @param   pd.device, pd.push_id
    */
    public void put_track(String _id) {
        // Defaults to the asynchronous call.
        put_track(_id, false);
    }

    public void put_track(String _id, boolean isSync) {
        RequestParams params = new RequestParams();
        params.put("device", "Android");
        params.put("push_id", _id);
        if (isSync) {
            syncCall("put_track", params, responseHandler);
        } else {
            call("put_track", params, responseHandler);

        }

    }

    /*
      @define  put_user_token
      @param   pd.member_id, pd.device, pd.object_id
    */
    public void put_user_token(Context context, String userid) {
        // Uses the context argument rather than the stored field.
        RequestParams params = new RequestParams();
        params.put("member_id", userid);
        params.put("device", "Android");

        // Sends an empty string when no "push_token" is stored in the "record" preferences.
        params.put("object_id", context.getSharedPreferences("record", Context.MODE_PRIVATE).getString("push_token", ""));  // push token
        call("put_user_token", params, responseHandler);
    }

    /*
      @define get the use point
      @param userid
    */

    public void getMemberPoint() {
        RequestParams params = new RequestParams();
        // The only field sent is the barcode from UserInfo.
        params.put("userid", new UserInfo(context).getBarCode());
        call("get_member_point", params, responseHandler);
    }

    public interface APIHandler {
        /**
         * status is the reply's "status" flag; it reaches this method as false only when
         * isNeedShowErrMsg is off.
         */
        void OnAPIBack(int statusCode, boolean status, JSONObject response);
    }

    /**
     * Chooses between a yes-only and a yes/no dialog in showAlertWithConfirmAction.
     */
    private enum AlertButton {
        SINGLE,
        DOBULE;
    }
}
