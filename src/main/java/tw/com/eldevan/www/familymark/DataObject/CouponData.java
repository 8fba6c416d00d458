/*
 * Wraps one coupon as a JSONObject and reads its fields as strings, falling back to a default when
 * a key is absent. The JSONObject constructor takes a nested "rows" object if there is one and
 * otherwise uses the given object itself, so it accepts either a full response or a bare row.
 * Instances cross Parcel boundaries as a flag byte followed by the JSON text, and the Parcel
 * constructor rebuilds the object from that text.
 */
package tw.com.eldevan.www.familymark.DataObject;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponData implements Parcelable {
    public JSONObject couponData;

    public String getNewsId() {
        return couponData.optString("news_id", "");
    }

    public String getImage() {
        // Absent image, image_2 and url keys yield "cc" rather than "".
        return couponData.optString("image", "cc");
    }

    public String getImage2() {
        return couponData.optString("image_2", "cc");
    }

    public String getURL() {
        return couponData.optString("url", "cc");
    }

    public String getStatus() {
        return couponData.optString("status", "");
    }

    /**
     * Joins coupon_1 to coupon_4 with commas, skipping any that are empty or the text "null", then
     * splits on commas. Example: coupon_1 "A", coupon_2 "", coupon_3 "C" and coupon_4 "null" give
     * "A,C" and so ["A","C"]. When all four are skipped, the result is a one-element array holding
     * "". A code that itself contains a comma is split into parts.
     */
    public String[] getPin() {

        String result = "";
        if (!"".equals(getCoupon()) && !"null".equals(getCoupon())) {
            result += getCoupon();
        }
        if (!"".equals(getCoupon2()) && !"null".equals(getCoupon2())) {
            result += ("".equals(result) ? "" : ",");
            result += getCoupon2();
        }
        if (!"".equals(getCoupon3()) && !"null".equals(getCoupon3())) {
            result += ("".equals(result) ? "" : ",");
            result += getCoupon3();
        }
        if (!"".equals(getCoupon4()) && !"null".equals(getCoupon4())) {
            result += (("".equals(result) ? "" : ","));
            result += getCoupon4();
        }
        return result.split(",");
    }

    public String getCoupon() {
        return couponData.optString("coupon_1", "");
    }

    public String getCoupon2() {
        return couponData.optString("coupon_2", "");
    }

    public String getCoupon3() {
        return couponData.optString("coupon_3", "");
    }

    public String getCoupon4() {
        return couponData.optString("coupon_4", "");
    }

    public String getStartDate() {
        return couponData.optString("start_date", "");
    }

    public String getOverDate() {
        return couponData.optString("over_date", "");
    }

    public boolean isGet() {
        // True only for an exact "Y"; "y", "N" or a missing key all give false.
        return couponData.optString("is_get", "").equals("Y");
    }
    /**
     * A missing key (JSONException caught) and a value whose text is "null" both return "";
     * getCopOverDate, getListPrice and getRetailPrice follow the same rule.
     */
    public String getCopStartDate(){
        try {
            if ( couponData.getString("cop_start_date").equals("null"))
                return "";
            else
                return couponData.getString("cop_start_date");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getCopOverDate(){
        try {
            if ( couponData.getString("cop_over_date").equals("null"))
                return "";
            else
                return couponData.getString("cop_over_date");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getCouponType() {
        return couponData.optString("coupon_type", "");
    }
    public String getPinCode() {
        return couponData.optString("pincode", "");
    }

    public String getSubject() {
        return couponData.optString("subject", "");
    }

    public String getSubject_sub() {
        return couponData.optString("subject_sub", "");
    }

    public String getListPrice() {
        try {
            if ( couponData.getString("list_price").equals("null"))
                return "";
            else
                return couponData.getString("list_price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    public String getRetailPrice() {
        try {
            if ( couponData.getString("retail_price").equals("null"))
                return "";
            else
                return couponData.getString("retail_price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";


    }

    public String getDes() {
        return couponData.optString("desc", "");
    }


    /**
     * Falls back to Data itself when it has no "rows" object. A null Data throws
     * NullPointerException here.
     */
    public CouponData(JSONObject Data) {
        try {
            this.couponData = Data.getJSONObject("rows");
        } catch (JSONException e) {
            this.couponData = Data;
            e.printStackTrace();
        }
    }


    protected CouponData(Parcel in) {
        try {
            // Reads the flag byte first and reads the JSON text only when the flag is non-zero,
            // matching writeToParcel's order. Text that fails to parse leaves couponData null.
            couponData = in.readByte() == 0x00 ? null : new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null object writes only the 0x00 flag. Otherwise a 0x01 flag is followed by the JSON
        // text, which the Parcel constructor reads back in the same order.
        if (couponData == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeString(couponData.toString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponData> CREATOR = new Creator<CouponData>() {
        @Override
        public CouponData createFromParcel(Parcel in) {
            return new CouponData(in);
        }

        @Override
        public CouponData[] newArray(int size) {
            return new CouponData[size];
        }
    };
}
