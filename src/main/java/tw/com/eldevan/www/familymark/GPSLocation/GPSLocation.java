/*
 * Wraps Android's LocationManager to get position fixes from either the GPS or the network
 * provider, with a progress dialog shown while waiting. Callers set an OnLocation callback and
 * then call startGPSMode or startAGPSMode, which opens the dialog and registers this object as the
 * listener. Each fix closes the dialog and passes latitude and longitude to the callback. Updates
 * keep coming until stopLocation or the dialog's cancel button removes the listener. checkGPSValid
 * can first send the user to system location settings.
 */
package tw.com.eldevan.www.familymark.GPSLocation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import tw.com.eldevan.www.familymark.R;

/**
 * 透過LocationManager定位，定位期間顯示進度對話框，並將經緯度回傳給OnLocation
 */

public class GPSLocation implements LocationListener
{
    /**
     * Request code passed to startActivityForResult, so the host Activity can recognise the return
     * from location settings in onActivityResult.
     */
    public static int keyGPS_CHECK_CODE = 11111;//提供給Activity做判斷用
    LocationManager locationManager;
    ProgressDialog progressDialog;
    Activity activity;
    OnLocation callback;
    /**
     * Minimum time in milliseconds between updates, passed to both start methods.
     */
    int reLocationTime = 10000;//重新定位時間

    public GPSLocation(Activity activity)
    {
        this.activity = activity;
        // 取得系統定位服務
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 檢查GPS是否正常運作
     */
    public void checkGPSValid()
    {
        // Only when both the GPS and network providers are off does it show the toast and open
        // location settings.
        if (!isGPSValid())
        {
            Toast.makeText(activity, R.string.gps_toast, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent, keyGPS_CHECK_CODE);
        }
    }

    /**
     * 確認GPS或網路定位功能是否開啟
     *
     * @return GPS或網路定位開啟與否
     */
    public boolean isGPSValid()
    {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    /**
     * 停止定位 Mark:在OnStop與Destory後盡量Call這個Function以防止背景繼續運作
     */
    public void stopLocation()
    {
        locationManager.removeUpdates(this);
    }

    /**
     * 建立並提供GPS回傳函式
     *
     * @param callback 定位結果回傳對象
     * @return 本物件
     */
    public GPSLocation setOnLocationCallback(OnLocation callback)
    {
        this.callback = callback;
        return this;
    }

    /**
     * 使用GPS模式定位
     */
    public void startGPSMode()
    {
        showProcessDialog();
        // The dialog is created before registering, so progressDialog is set by the time callbacks
        // arrive. The arguments are at least 10000 ms and 10 m between updates.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, reLocationTime, 10.0f, this);
    }


    /**
     * 使用AGPS模式定位
     */
    public void startAGPSMode()
    {
        showProcessDialog();
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, reLocationTime, 10.0f, this);
    }


    /**
     * Each call replaces the stored dialog. It cannot be closed with Back, so the negative button
     * is how the user stops: it removes updates and then dismisses.
     */
    private void showProcessDialog()
    {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.gps_logationing));
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.gps_cancel_location), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                stopLocation();
                dialog.dismiss();
            }
        });
        progressDialog.show();
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // Registration is not removed here, so every later fix cancels the dialog again and calls
        // the callback again until stopLocation is called.
        progressDialog.cancel();
        if (callback == null)
        {
            // Without a callback, the fix is dropped after logging under the Activity's class
            // name.
            Log.e(activity.getClass().getSimpleName(), "Location callback is null");
        }
        else
        {
            callback.OnLocationInfo(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {
    }

    @Override
    public void onProviderEnabled(String provider)
    {
    }

    @Override
    public void onProviderDisabled(String provider)
    {
        Toast.makeText(activity, R.string.gps_disabled_toast, Toast.LENGTH_LONG).show();
        // The dialog closes, but this listener stays registered with the LocationManager.
        progressDialog.cancel();
    }

    public interface OnLocation
    {
        /**
         * Receives the fix's latitude and longitude in degrees, as returned by Location.
         */
        void OnLocationInfo(double lat, double lon);
    }
}
