/*
 * Builds an alert dialog whose text view first shows the newest cached fix as "lat, lng". When a
 * background thread's reverse geocoding finds a non-empty address, the view shows that address
 * instead. The position is read once, when the dialog is created. The address field starts empty
 * and is written only on the main thread, so pressing OK before the lookup ends sends an empty
 * address. OK reports through the listener only when both a listener and a position exist.
 */
package tw.com.eldevan.chat.timeline;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.GeoCoderUtil;

/**
 * Picks the place to share: the device's last known position and its address. Sending hands
 * latitude, longitude, address and the age of the fix (ms) to the listener. The caller has
 * checked the location permission.
 */
public class SetLocationDialog extends DialogFragment {

    public interface OnPostLoactionResultListener {
        void onResult(double lat, double lng, String address, long age);
    }

    private OnPostLoactionResultListener listener;
    private boolean isFromTimeline;
    private Location location;
    private String address = "";

    public void setFormTimeline(boolean fromTimeline) {
        isFromTimeline = fromTimeline;
    }

    public void setOnPostLoactionResultListener(OnPostLoactionResultListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    private Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers. The fix with the latest timestamp wins,
        // and null means that no provider has a cached position.
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        TextView addressView = new TextView(context);
        // Padding is given in pixels.
        addressView.setPadding(48, 32, 48, 0);
        location = lastKnownLocation(context);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(addressView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, which) -> {
                    if (listener != null && location != null) {
                        listener.onResult(location.getLatitude(), location.getLongitude(), address,
                                System.currentTimeMillis() - location.getTime());
                    }
                })
                .create();
        if (location == null) {
            addressView.setText(R.string.s_尚無資訊);
        } else {
            addressView.setText(location.getLatitude() + ", " + location.getLongitude());
            new Thread(() -> {
                String found;
                try {
                    found = GeoCoderUtil.decodeAddressFromLatLng(context, location.getLatitude(), location.getLongitude());
                } catch (Exception e) {
                    found = "";
                }
                // The lambda needs an effectively final copy, because found is assigned in two
                // branches.
                String result = found;
                // The view and the address field are touched only on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    address = result;
                    if (!result.isEmpty()) {
                        addressView.setText(result);
                    }
                });
            }).start();
        }
        return dialog;
    }
}
