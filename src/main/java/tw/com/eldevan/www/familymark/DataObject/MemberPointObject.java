/*
 * Reads two point totals from a member JSON object, whose values come as strings and are parsed to
 * int.
 */
package tw.com.eldevan.www.familymark.DataObject;

import android.util.Log;

import org.json.JSONObject;

public class MemberPointObject {
    private static final String TAG = MemberPointObject.class.getSimpleName();
    JSONObject data;

    public MemberPointObject(JSONObject data) {
        this.data=data;
    }
    /**
     * optString gives "0" for a missing key, and an empty value also maps to 0. Other text goes
     * through Integer.valueOf, so "120" gives 120, while non-numeric text throws
     * NumberFormatException.
     */
    public int getTotalCollectedPoint() {
        String point  = data.optString("AFT_TXN_POINT", "0");
        Log.e(TAG, "getTotalCollectedPoint: " + point);
        return point.isEmpty() ? 0 : Integer.valueOf(point);
    }
    /**
     * Same parsing as getTotalCollectedPoint, from PRE_TXN_POINT and without the log line.
     */
    public int getAvailablePoint() {
        String point  = data.optString("PRE_TXN_POINT", "0");
        return point.isEmpty() ? 0 : Integer.valueOf(point);
    }
}
