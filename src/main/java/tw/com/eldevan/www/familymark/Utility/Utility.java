/*
 * Static helpers: hiding the keyboard, a one-button alert in the app's dialog style, and
 * turn-by-turn directions that prefer the Google Maps app and fall back to the web.
 */
package tw.com.eldevan.www.familymark.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.util.Utils;

/**
 * Helpers of the older screens that the current Utils does not hold.
 */
public class Utility {

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view has focus.
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context, R.style.myDialog)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, null)
                .show();
    }

    /** Google Maps directions to an address. */
    public static void intentToGoogleMapAndNavigate(Activity activity, String address) {
        // The address is percent-encoded so that spaces and non-ASCII text survive in the URI.
        navigate(activity, Uri.encode(address));
    }

    /** Google Maps directions to a point. */
    public static void intentToGoogleMapAndNavigate(Activity activity, double lat, double lon) {
        // The coordinates form "lat,lon", for example "25.03,121.56", without encoding.
        navigate(activity, lat + "," + lon);
    }

    private static void navigate(Activity activity, String destination) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + destination));
        intent.setPackage("com.google.android.apps.maps");
        // When no installed app handles the navigation URI, the same destination goes to the web
        // directions URL instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + destination));
        }
        Utils.INSTANCE.startActivity(activity, intent);
    }
}
