/*
 * Wraps one store's JSON object as given, without unwrapping. Its getters read name, contact
 * details, location, keys and services, falling back to "", 0.0 or null when a key is missing. It
 * is Parcelable through a presence byte followed by the JSON text, so it can be passed between
 * components and restored with the same fields.
 */
package tw.com.eldevan.www.familymark.DataObject;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreInfoDataDetailObject implements Parcelable {
    JSONObject data;

    public StoreInfoDataDetailObject(JSONObject jsonObject) {
        this.data = jsonObject;
    }

    /**
     * Reads the presence byte before the string, mirroring writeToParcel; data stays null when the
     * marker is 0 or parsing fails.
     */
    protected StoreInfoDataDetailObject(Parcel in) {
        try {
            data = in.readByte() == 0 ? null : new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        try {
            return data.getString("s_name");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getTel() {
        try {
            return data.getString("s_tel");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getAddress() {
        try {
            return data.getString("s_addr");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the whole JSON text, the same string written into parcels, so an equal object can be
     * rebuilt with new JSONObject(getSource()).
     */
    public String getSource(){
        return data.toString();
    }

    /**
     * Uses optString, so a missing "dist" gives "" without throwing or printing a stack trace.
     */
    public String getDistance(){
        return data.optString("dist","");
    }

    public String getOldKey(){
        try {
            return data.getString("s_oldpkey");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getStoreNo(){
        try {
            return data.getString("s_pkey");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getFax(){
        try {
            return data.getString("s_fax");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads latitude from "s_py" (and getLon reads longitude from "s_px"); a missing coordinate
     * gives 0.0, which callers cannot tell apart from a real zero.
     */
    public double getLat() {
        try {
            return data.getDouble("s_py");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    public double getLon() {
        try {
            return data.getDouble("s_px");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * Returns null when "service" is absent or not an array, so callers must check the result
     * before using it; otherwise each call wraps the current array in a new ServiceObject.
     */
    public ServiceObject getService() {
        try {
            return new ServiceObject(data.getJSONArray("service"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    public int length() {
        return data.length();
    }


    public static final Creator<StoreInfoDataDetailObject> CREATOR = new Creator<StoreInfoDataDetailObject>() {
        @Override
        public StoreInfoDataDetailObject createFromParcel(Parcel in) {
            return new StoreInfoDataDetailObject(in);
        }

        @Override
        public StoreInfoDataDetailObject[] newArray(int size) {
            return new StoreInfoDataDetailObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (data == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(data.toString());
        }
    }
}
