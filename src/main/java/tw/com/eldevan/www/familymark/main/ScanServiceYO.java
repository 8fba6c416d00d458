/*
 * Runs in the background while Bluetooth is on, scanning for beacons and retrying every
 * scanRestTime milliseconds. For each non-empty batch of beacons it asks the API for a store
 * activity linked to the first beacon, and shows the reply's "subject" in a floating overlay
 * window. The overlay has buttons to open the coupon list or just close. onCreate starts the scan
 * and a self-restarting timer, and onDestroy stops both.
 */
package tw.com.eldevan.www.familymark.main;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garvevio.ibeacon.protocol.IBeacon;
import com.garvevio.ibeacon.tool.herebeaconbattery.HereBeaconListener;
import com.garvevio.ibeacon.tool.herebeaconbattery.HereBeaconManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.CallAPI;
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity;
import tw.com.eldevan.www.familymark.util.Utils;

public class ScanServiceYO extends Service implements HereBeaconListener {

    private HereBeaconManager hereBeaconManager = null;
    protected static final String TAG = "here";
    /**
     * Holds a copy of the latest batch from the beacon manager, cleared and refilled on each list
     * callback.
     */
    public ArrayList<IBeacon> listItems = new ArrayList<IBeacon>();

    BluetoothAdapter mBluetoothAdapter;
    CountDownTimer rescanTimer;
    /**
     * Milliseconds between scan restarts, used as the timer's whole countdown.
     */
    int scanRestTime = 20 * 1000;



    @Override
    public void onCreate() {
        super.onCreate();

        final BluetoothManager bluetoothManager = (BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        if (isBluetoothEnable()) {
            startScanBluetooth();
        }


        // Restarts the scan every scanRestTime milliseconds
        rescanTimer = new CountDownTimer(scanRestTime, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if(isBluetoothEnable()){
                    startScanBluetooth();
                }


                // Restarts the same timer from its end, so the restart repeats until onDestroy
                // cancels it.
                start();
            }
        }.start();
    }

    /**
     * Only launches the system request to turn Bluetooth on; it does not wait for the answer or
     * start scanning itself.
     */
    public void checkAndShowAlert(Activity base) {
        if (!isBluetoothEnable()) {

            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            Utils.INSTANCE.startActivity(base, intent);
        }
    }

    void showActMessage(String msg) {



        // On Android M and later, without overlay permission the message is dropped silently;
        // below O the older system-alert window type is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Settings.canDrawOverlays(this)) {
                return;
            }
        }

        final WindowManager manager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 1.0f;
        layoutParams.packageName = this.getPackageName();
        layoutParams.buttonBrightness = 1f;
        layoutParams.windowAnimations = android.R.style.Animation_Dialog;

        // Each call inflates and adds a separate view, so several overlays can stack, each removed
        // by its own buttons.
        final View view = View.inflate(getApplicationContext(), R.layout.service_beacon, null);

        Button btnCheck = (Button) view.findViewById(R.id.btn_check);
        Button btnFinish = (Button) view.findViewById(R.id.btn_finish);


        TextView tvMsg = (TextView) view.findViewById(grasea.familife.R.id.tv_msg);

        tvMsg.setText(msg);

        btnCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScanServiceYO.this, MyCouponActivity.class);
                // NEW_TASK is needed because the activity is started from a service context rather
                // than an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.INSTANCE.startActivity(getApplicationContext(), intent);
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


    private boolean isBluetoothEnable() {
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    private void startScanBluetooth() {
        // When getInstance gives null, no scan starts; the timer retries on its next round.
        hereBeaconManager = HereBeaconManager.getInstance(this);
        if (hereBeaconManager == null) {
            return;
        }
        // Called again on every restart, so listener and scan period are reapplied to the same
        // manager each time.
        hereBeaconManager.setScanPeriod(10000);
        hereBeaconManager.setHereBeaconListener(this);
        hereBeaconManager.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(hereBeaconManager != null){
            hereBeaconManager.stop();
        }

        if(rescanTimer != null){
            rescanTimer.cancel();
        }


    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("caca ScanService onBind");
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }



    @Override
    public void onHereBeaconReceived(IBeacon iBeacon) {

    }

    @Override
    public void onHereBeaconListReceived(ArrayList<IBeacon> arrayList) {

        Log.d(TAG, "caca onHereBeaconListReceived, size=" + arrayList.size());
        listItems.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            listItems.add(arrayList.get(i));

        }

        // An empty batch sends no request.
        if (listItems.size() > 0) {

            // The service is the context, so CallAPI shows no loading dialog or alerts, and only
            // this callback acts on the reply.
            CallAPI api = new CallAPI(this);
            api.setCallBack(new CallAPI.APIHandler() {
                @Override
                public void OnAPIBack(int statusCode, boolean status, JSONObject response) {

                    try {
                        // With error display off, the callback also runs when status is false; a
                        // reply without "subject" throws here and is only logged.
                        String message = response.getString("subject");

                        if (Utils.INSTANCE.checkOverlayPermission(getApplicationContext())) {
                            showActMessage(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
            api.setIsNeedShowErrMsg(false);
            api.setIsNeedShowMsg(false);
            // Only the first beacon in the batch order is reported, with its UUID as dashed hex
            // text.
            api.get_store_act_beacon(listItems.get(0).getUuidHexStringDashed(), listItems.get(0).getMajor(), listItems.get(0).getMinor());
        }


    }
}
