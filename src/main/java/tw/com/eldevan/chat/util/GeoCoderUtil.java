/*
 * Turns coordinates into a one-line address through the platform Geocoder, and builds a Static
 * Maps image URL for the same point.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import java.util.List;

/**
 * 經緯度反查地址
 */

public class GeoCoderUtil {

    public static String decodeAddressFromLatLng(final Context context, final double latitude, final double longitude) throws Exception {
        List<Address> fromLocation = null;
        try {
            Geocoder geocoder = new Geocoder(context);
            // Asks for at most one match. If the lookup throws, the error is printed, fromLocation
            // stays null and an empty string is returned.
            fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String returnAddress = "";
        if (fromLocation != null && fromLocation.size() > 0) {
            Address address = fromLocation.get(0);
            String place = String.format("%s %s%s%s%s", address.getPostalCode(), address.getAdminArea(), address.getLocality(), address.getThoroughfare(), address.getSubThoroughfare());
            // String.format writes missing parts as the text null, and replace strips them. With a
            // null postal code and parts A, B, C, D, "null ABCD" becomes " ABCD".
            returnAddress = !TextUtils.isEmpty(place) ? place.replace("null", "") : place;
        }
        return returnAddress;
    }

    public static String getGoogleThumbUrl(final double latitude, final double longitude) {
        // The same point is used as the map center and for one red marker labelled A. %7C is an
        // encoded pipe that separates the marker options.
        return "https://maps.googleapis.com/maps/api/staticmap?center="
                + latitude + "," + longitude + "&zoom=17&size=640x300&markers=color:red%7Clabel:A%7C"
                + latitude + "," + longitude + "&sensor=false&key=" + "YOUR_GOOGLE_MAPS_API_KEY";
    }
}
