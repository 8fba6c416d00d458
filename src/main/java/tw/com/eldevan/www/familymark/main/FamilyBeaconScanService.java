/*
 * Extends a beacon-scanning service from a beacon SDK so that scan results become analytics events
 * and on-screen promotions. onCreate registers a listener on the parent's scan replies; a reply
 * with a data object is logged as an analytics event, and its status decides whether the service
 * requests store activity data through get_store_act_beacon. get_store_act_beacon builds its
 * request from the SDK settings and the first scanned beacon, then sends it through the SDK's
 * CallAPI, whose callback takes a code and the JSON reply. showActMessage then draws a system
 * overlay whose buttons open a coupon screen or a web page and remove the overlay.
 */
package tw.com.eldevan.www.familymark.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.eldevan.www.familybeaconsdk.ScanBeacon.CallAPI;
import tw.com.eldevan.www.familybeaconsdk.ScanBeacon.ScanService;
import tw.com.eldevan.www.familymark.DataObject.BeaconRecievedData;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity;
import tw.com.eldevan.www.familymark.util.Utils;

public class FamilyBeaconScanService extends ScanService {

    @Override
    public void onCreate() {
        super.onCreate();


        setOnRecievedListener(new OnRecievedListener() {
            public void OnRecieved(int code, JSONObject response) {

                if (response == null) {
                    return;
                }

                // Any reply carrying a data object is reported as a "show" event whose action is
                // the data's id, before the status decides what happens next.
                if (response.optJSONObject("data") != null) {
                    GoogleAnalytics analytics = GoogleAnalytics.getInstance(FamilyBeaconScanService.this);
                    Tracker tracker = analytics.newTracker(R.xml.global_tracker);
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("show")
                            .setAction(response.optJSONObject("data").optString("id"))
                            .build());
                }

                // A false or missing status triggers a fresh store activity request; its reply
                // becomes an overlay only when it reports success and overlay permission is
                // granted.
                if (!response.optBoolean("status")) {
                    get_store_act_beacon(new CallAPI.APIHandler() {
                        // This handler follows the SDK CallAPI interface, which passes only a code
                        // and the reply, with no separate status flag.
                        public void OnAPIBack(int code, JSONObject response) {

                            if (response == null) {
                                return;
                            }

                            BeaconRecievedData data = new BeaconRecievedData(response);
                            if (data.getStatus()) {
                                if (Utils.INSTANCE.checkOverlayPermission(getApplicationContext())) {
                                    showActMessage(data, response);
                                }
                            }

                        }
                    });
                } else {
                    try {
                        // Rename the received keys to the names used by the app
                        JSONObject jsonData = new JSONObject(response.optJSONObject("data").toString().replace("\"at_type\"", "\"push_type\"")
                                .replace("\"open_type\"", "\"at_type\"")
                                .replace("\"open_news_id\"", "\"news_id\"")
                                .replace("\"media_url\"", "\"mediaUrl\""));
                        jsonData.put("op_type", "web");

                        String atType = jsonData.optString("at_type");


                        // Only an at_type of store, after renaming, sends a request, and with a
                        // null handler its reply is not acted on here.
                        if ("store".equals(atType)) {
                            get_store_act_beacon(null);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }




    /**
     * Reads the SDK settings and the parent's listItems, which hold the latest scan; only the
     * first item supplies beacon fields.
     */
    public void get_store_act_beacon(CallAPI.APIHandler handler) {

        RequestParams params = new RequestParams();
        if (familyBeaconSDK.getIsDebug()) {
            params.put("is_debug", "Y");
        } else {
            params.put("is_debug", "N");
        }
        params.put("api_key", familyBeaconSDK.getAPIKey());
        params.put("api_pwd", familyBeaconSDK.getAPIPassword());
        params.put("deviceid", familyBeaconSDK.getMacAddress());
        params.put("mbr_code", familyBeaconSDK.getMBRCode());
        params.put("mbr_lv", familyBeaconSDK.getMemberLevel());

        // With an empty listItems the get throws, the catch prints it, and the request goes out
        // without uuid, major, minor and battery.
        try {
            params.put("uuid", listItems.get(0).getUuidHexStringDashed());
            params.put("major", listItems.get(0).getMajor());
            params.put("minor", listItems.get(0).getMinor());
            params.put("battery", listItems.get(0).getBattery());
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("os", "Android");
        params.put("os_ver", Build.VERSION.RELEASE);
        params.put("device_type", Build.MANUFACTURER + " " + Build.MODEL);

        // Each call builds a new SDK CallAPI, and a null handler is passed to it as is.
        CallAPI api = new CallAPI(this);
        api.setCallBack(handler);
        api.get_store_act_beacon(params);

    }

    /**
     * Copies each top-level key with its value as a string, so nested objects and arrays become
     * their JSON text; an empty object gives an empty map.
     */
    public static HashMap<String, String> jsonToMap(JSONObject json) throws JSONException {
        HashMap<String, String> retMap = new HashMap<String, String>();

        Iterator<String> keysItr = json.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();

            retMap.put(key, json.optString(key));
        }
        return retMap;
    }

    void showActMessage(final BeaconRecievedData data, final JSONObject jsonObject) {



        // From Android M on, overlay windows need the draw-over-apps permission, so without it the
        // method returns silently; older versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Settings.canDrawOverlays(this)) {
                return;
            }
        }

        final WindowManager manager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays, so the older
        // system alert type is used only before O.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 1.0f;
        layoutParams.packageName = this.getPackageName();
        layoutParams.buttonBrightness = 1f;
        layoutParams.windowAnimations = android.R.style.Animation_Dialog;

        final View view = View.inflate(getApplicationContext(), R.layout.service_beacon, null);

        Button btnCheck = (Button) view.findViewById(R.id.btn_check);
        Button btnFinish = (Button) view.findViewById(R.id.btn_finish);
        // Type "1" replies reveal the extra flow text, and their check button opens the coupon
        // list.
        if (data.getType().equals("1")) {
            TextView t = (TextView) view.findViewById(R.id.tv_beacon_flow);
            t.setVisibility(View.VISIBLE);

        }


        TextView tvMsg = (TextView) view.findViewById(grasea.familife.R.id.tv_msg);
        tvMsg.setText(data.getSubject());

        btnCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (data.getType().equals("1")) {
                    Intent intent = new Intent(FamilyBeaconScanService.this, MyCouponActivity.class);
                    // The activity is started from a service context, which has no task of its
                    // own, so it needs FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Utils.INSTANCE.startActivity(getApplicationContext(), intent);
                }

                if (data.getType().equals("2")) {
                    // An open_mode of IN in the reply's rows object opens the URL inside the app;
                    // any other value hands it to an outside viewer through ACTION_VIEW.
                    if ("IN".equals(jsonObject.optJSONObject("rows").optString("open_mode"))) {
                        Utils.INSTANCE.startWebActivity(FamilyBeaconScanService.this, data.getSubject(), data.getUrl());
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data.getUrl()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Utils.INSTANCE.startActivity(getApplicationContext(), intent);

                    }
                }


                // Both buttons remove the overlay, and nothing else in this code removes it.
                manager.removeView(view);
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                manager.removeView(view);
            }
        });

        manager.addView(view, layoutParams);
    }
}
