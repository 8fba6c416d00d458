/*
 * Reads a listing response made of a "rows" array of entries and a "store" object. Each
 * per-position getter fetches entry position afresh and reads one field. When the entry or field
 * is missing, it returns a default: "" for strings, -1 for the last coupon count, 10 for the
 * duration. The store object is wrapped lazily and cached. The rows array must be present, because
 * length() and every getter depend on data.
 */
package tw.com.eldevan.www.familymark.DataObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDataObject{
    JSONArray data;
    StoreInfoDataDetailObject storeInfoDataObject;
    JSONObject jsonObject;


public NewsDataObject(JSONObject response){
    // The whole response is kept so getStoreInfo can read "store" later.
    this.jsonObject = response;
    try {
        // A missing "rows" only prints the error and leaves data null.
        data = response.getJSONArray("rows");
    } catch (JSONException e) {
        e.printStackTrace();
    }
}
    public StoreInfoDataDetailObject getStoreInfo()
    {
        // After the first success, the cached wrapper is returned. A failed lookup leaves the
        // field null, so each later call retries and returns null again.
        if (storeInfoDataObject != null)
            return storeInfoDataObject;

        try {
            storeInfoDataObject = new StoreInfoDataDetailObject(jsonObject.getJSONObject("store"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return storeInfoDataObject;

    }
    public int length(){
        return data.length();
    }
    /**
     * Returns null for an out-of-range position. Otherwise CouponData unwraps a nested "rows" in
     * the entry if present, else wraps the entry.
     */
    public CouponData convertToCouponData(int position){
        try {
            return new CouponData(data.getJSONObject(position));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONObject getRowData(int position){
        try {
            return data.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getID(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getStatus(int position){
        // Unlike the other getters, this uses optJSONObject, which returns null for an
        // out-of-range position, so the optString call then throws NullPointerException. A present
        // entry without "status" gives "".
        return data.optJSONObject(position).optString("status");
    }




    public boolean isGet(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("is_get");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // True only for an exact "Y"; a missing entry or key leaves "" and so gives false.
        return result.equals("Y");
    }

    public int getCouponLastCnt(int position){
        // -1 marks a missing entry or key, or a value that cannot be read as an int. getInt also
        // accepts a numeric string, so "3" gives 3.
        int result = -1;
        try {
            result =data.getJSONObject(position).getInt("last_coupon_count");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getSubject(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("subject");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getOverDate(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("over_date");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getImageUrl(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("image");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public int getDuringSec(int position){
        // Defaults to 10 when duration cannot be read. Example: an entry with "duration": 5
        // returns 5, and one without the key returns 10.
        int  result =  10;
        try {
            result =data.getJSONObject(position).getInt("duration");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getCountType(int position){
        String result = "";
        try {
            // Reads the entry's "coupon_type" field.
            result =data.getJSONObject(position).getString("coupon_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    public String getStartDate(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("start_date");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getUrl(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getDesc(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("desc");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getSubject_sub(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("subject_sub");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getListPrice(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("list_price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getRetailPrice(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("retail_price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getNewsType(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("news_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getSubjectTag(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("subject_tag");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getNowTime(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("now_time");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns coupon_count as text. getCouponLastCnt, by contrast, reads last_coupon_count as an
     * int with a -1 default.
     */
    public String getCouponCount(int position){
        String result = "";
        try {
            result =data.getJSONObject(position).getString("coupon_count");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
