/*
 * Reads a coupon list response whose "rows" object holds four arrays: "push", "valid", "expired"
 * and "vaild_nouser". Each array has a length method and item getters by index. On a missing array
 * or an out-of-range index, the plain getters never return null; they wrap the whole rows object
 * instead. In the same cases the RowData variants return null and the length methods return 0. All
 * of them need the constructor to have found "rows", because data is otherwise null and every
 * access throws NullPointerException.
 */
package tw.com.eldevan.www.familymark.DataObject;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCouponDataObject {
JSONObject data;

    public MyCouponDataObject(JSONObject response) {
        try {
            // A JSONException is only printed, leaving data null.
            data = response.getJSONObject("rows");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PushData getPushData(int position){
        try {
           // An index past the end makes getJSONObject throw JSONException, which leads to the
           // fallback below.
           return new PushData(data.getJSONArray("push").getJSONObject(position));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fallback PushData wraps the rows object itself. Its getters read keys such as "type"
        // directly from rows and return "" (or "cc" for the image) when rows lacks them.
        return new PushData(data);
    }

    public NewsDetailDataObject getNewsDetail(int position){
        try {
            return new NewsDetailDataObject(data.getJSONArray("push").getJSONObject(position));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new NewsDetailDataObject(data);
    }
    public JSONObject getPushRowData(int position){
        try {
            return data.getJSONArray("push").getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getPushDataLength(){
        try {
            return data.getJSONArray("push").length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public CouponData getValidCoupon(int position){
        try {
            // CouponData first looks for a nested "rows" inside the element and otherwise uses the
            // element itself.
            return new CouponData(data.getJSONArray("valid").getJSONObject(position));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: with three valid coupons, position 5 fails and this returns a CouponData built
        // from rows. That CouponData finds no "rows" inside rows, so it wraps rows directly.
        return new CouponData(data);
    }
    public CouponData getValidCouponRowData(int position){
        try {
            return new CouponData(data.getJSONArray("valid").getJSONObject(position));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike getValidCoupon, a failure here yields null, so callers can detect a missing item.
        return null;
    }
    public int getValidCouponLength(){
        try {
            return data.getJSONArray("valid").length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public CouponData getExpiredCoupon(int position){
        try {
            return new CouponData(data.getJSONArray("expired").getJSONObject(position));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new CouponData(data);
    }
    public CouponData getExpiredCouponRowData(int position){
        // Writes the whole rows object to the error log on every call, before the lookup.
        Log.e("getExpiredCouponRowData","-" + data.toString() );
        try {
            return new CouponData(data.getJSONArray("expired").getJSONObject(position));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    public int getExpiredCouponLength(){
        try {
            return data.getJSONArray("expired").length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public CouponData getMyValid(int position){
        try {
            // The key is spelled "vaild_nouser" in all three methods for this array. Changing the
            // spelling in only one of them would make that method alone miss the array.
            return new CouponData(data.getJSONArray("vaild_nouser").getJSONObject(position));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new CouponData(data);
    }


    public CouponData getMyValidCouponRowData(int position){
        try {
            return new CouponData(data.getJSONArray("vaild_nouser").getJSONObject(position));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    public int getMyValidLength(){
        try {
            return data.getJSONArray("vaild_nouser").length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }



    /**
     * A non-static inner class, so each PushData also holds a reference to its enclosing object.
     * It reads one push entry's fields with getString and returns a default when a key is missing.
     */
    public class PushData{
        JSONObject pushData;
        public PushData(JSONObject pushData)
        {
            this.pushData = pushData;
        }
        public String getType(){
            String result = "";
            try {
                result = pushData.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
        public String getNewsType(){
            String result = "";
            try {
                result = pushData.getString("news_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
        public String getURL(){
            String result = "";
            try {
                result = pushData.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
        public String getImageUrl(){
            // Starts at "cc", so a missing image key returns "cc" while the other getters here
            // return "".
            String result = "cc";
            try {
                result = pushData.getString("image");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
        public String getNewsId(){
            String result = "";
            try {
                result = pushData.getString("news_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        public String getDesc(){
            String result = "";
            try {
                result = pushData.getString("desc");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
        public String getSubject_sub(){
            String result = "";
            try {
                result = pushData.getString("subject_sub");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
        public String getPushTime(){
            String result = "";
            try {
                result = pushData.getString("push_time");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
        public String getSubject(){
            String result = "";
            try {
                result = pushData.getString("subject");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
