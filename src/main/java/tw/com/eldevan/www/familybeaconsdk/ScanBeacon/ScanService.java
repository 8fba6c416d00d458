package tw.com.eldevan.www.familybeaconsdk.ScanBeacon;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.garvevio.ibeacon.protocol.IBeacon;
import com.garvevio.ibeacon.tool.herebeaconbattery.HereBeaconListener;
import com.garvevio.ibeacon.tool.herebeaconbattery.HereBeaconManager;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Started service that scans for beacons and reports the first beacon of each scanned list to the
 * banner API.
 */
public class ScanService extends Service implements HereBeaconListener
{
    final String TAG = "ScanService";
    BluetoothAdapter mBluetoothAdapter;
    private HereBeaconManager hereBeaconManager = null;
    public ArrayList<IBeacon> listItems = new ArrayList<IBeacon>();
    public FamilyBeaconSDK familyBeaconSDK;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        familyBeaconSDK = new FamilyBeaconSDK(this);

        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // A scan starts only if Bluetooth is on now; otherwise the timer retries later.
        if (isBluetoothEnable()) {
            startScanBluetooth();
        }


        //region setup timer for blutooth rescan
        rescanTimer = new CountDownTimer(scanRestTime, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (isBluetoothEnable()) {
                    startScanBluetooth();
                }
                // Restarting from onFinish repeats the cycle, giving a scan attempt every 20 s
                // until onDestroy cancels it.
                start();
            }
        };
        rescanTimer.start();
        //endregion
    }

    public boolean isBluetoothEnable()
    {
        return (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled());
    }

    private void startScanBluetooth()
    {
        hereBeaconManager = HereBeaconManager.getInstance(this);
        if (hereBeaconManager == null) {
            return;
        }
        // The 10 s period applies only if no scan is already running, because start() returns
        // early otherwise.
        hereBeaconManager.setScanPeriod(10000);
        hereBeaconManager.setHereBeaconListener(this);
        hereBeaconManager.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hereBeaconManager != null) {
            hereBeaconManager.stop();
        }

        // Cancelling stops the rescan loop; without it onFinish keeps restarting the timer after
        // the service is destroyed.
        if (rescanTimer != null) {
            rescanTimer.cancel();
        }
    }

    @Override
    public void onHereBeaconReceived(IBeacon iBeacon) {
    }

    int scanRestTime = 20000;

    /**
     * action at onHereBeaconList
     * @param iBeaconList
     */
    @Override
    public void onHereBeaconListReceived(ArrayList<IBeacon> iBeaconList)
    {
        // Replaces the previous result. An empty list clears it and sends no request.
        listItems.clear();
        for (int i = 0; i < iBeaconList.size(); i++) {
            listItems.add(iBeaconList.get(i));
        }
        if(listItems.size()>0){
            // A new CallAPI per list, so each request carries its own callback.
            CallAPI api = new CallAPI(this);
            api.setCallBack(new CallAPI.APIHandler(){
                @Override
                public void OnAPIBack(int code, JSONObject response) {
                    // The result is dropped when no listener has been set.
                    if (onRecieved != null)
                        onRecieved.OnRecieved(code, response);
                }
            });
            RequestParams param = new RequestParams();
            if(familyBeaconSDK.getIsDebug())
                param.put("is_debug", "Y");
            else
                param.put("is_debug", "N");
            param.put("api_key", familyBeaconSDK.getAPIKey());
            param.put("api_pwd", familyBeaconSDK.getAPIPassword());
            param.put("deviceid", familyBeaconSDK.getMacAddress());
            param.put("mbr_code", familyBeaconSDK.getMBRCode());
            param.put("mbr_lv", familyBeaconSDK.getMemberLevel());
            // Only the first beacon in the list is reported, whatever the list size.
            param.put("uuid", listItems.get(0).getUuidHexStringDashed());
            param.put("major", listItems.get(0).getMajor());
            param.put("minor", listItems.get(0).getMinor());
            param.put("battery", listItems.get(0).getBattery());

            param.put("os", "Android");
            param.put("os_ver", Build.VERSION.RELEASE);
            param.put("device_type", Build.MANUFACTURER + " " + Build.MODEL);

            api.beacon_api_banner(param);
        }
    }

    CountDownTimer rescanTimer;

    OnRecievedListener onRecieved;

    public void setOnRecievedListener(OnRecievedListener onRecievedListener)
    {
        onRecieved = onRecievedListener;
    }

    public interface OnRecievedListener
    {
        void OnRecieved(int code, JSONObject result);
    }

}
