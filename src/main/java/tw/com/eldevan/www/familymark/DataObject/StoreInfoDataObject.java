/*
 * Holds a list of stores and their service list from a JSON response and passes them between
 * Android components as a Parcelable. Per-store getters take a position in the "rows" array and
 * read one field of that store. They return "" or 0 when the field or position is missing, while
 * getRowData returns null instead. For parceling, each array is written as a presence byte
 * followed by its JSON text, and the Parcel constructor reads them back in that order.
 */
package tw.com.eldevan.www.familymark.DataObject;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreInfoDataObject implements Parcelable {
    JSONArray row;
    JSONArray service;

    /**
     * If "rows" is missing, the exception comes before "service" is read, so both stay null. If
     * only "service" is missing, row is set and service stays null.
     */
    public StoreInfoDataObject(JSONObject jsonObject) {
        try {
            row = jsonObject.getJSONArray("rows");
            service = jsonObject.getJSONArray("service");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns null for an out-of-range position, so callers must check the result.
     */
    public JSONObject getRowData(int position) {
        JSONObject rowData = null;

        try {
             rowData = row.getJSONObject(position);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rowData;
    }
    public String getName(int position) {
        String ret = "";
        try {
            ret = row.getJSONObject(position).getString("s_name");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public String getTel(int position) {
        String ret = "";
        try {
            ret = row.getJSONObject(position).getString("s_tel");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public String getAddress(int position) {
        String ret = "";
        try {
            ret = row.getJSONObject(position).getString("s_addr");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public String getOldKey(int position) {
        String ret = "";
        try {
            ret = row.getJSONObject(position).getString("s_oldpkey");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public String getStoreNo(int position) {
        String ret = "";
        try {
            ret = row.getJSONObject(position).getString("s_pkey");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public String getFax(int position) {
        String ret = "";
        try {
            ret = row.getJSONObject(position).getString("s_fax");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * getLat reads s_py and getLon reads s_px. Both return 0 when the key is missing or its value
     * is not numeric.
     */
    public double getLat(int position) {
        double ret = 0;
        try {
            ret = row.getJSONObject(position).getDouble("s_py");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public double getLon(int position) {
        double ret = 0;
        try {
            ret = row.getJSONObject(position).getDouble("s_px");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getAllService(int position) {
        String ret = "";
        try {
            ret = row.getJSONObject(position).getString("s_all");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Passes a null array when "service" was absent from the response.
     */
    public ServiceObject getService() {
        return new ServiceObject(service);
    }
    /**
     * Requires "rows" to have been present, since row is otherwise null.
     */
    public int length() {
        return row.length();
    }

    /**
     * Must read in the order writeToParcel writes: a presence byte and then the text for row, then
     * the same for service. A 0 byte restores null without reading a string. If row's text fails
     * to parse, service is never read and stays null.
     */
    protected StoreInfoDataObject(Parcel in) {
        try {
            row = in.readByte() == 0x00 ? null : new JSONArray(in.readString());
            service = in.readByte() == 0x00 ? null : new JSONArray(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Example: with row present and service null, this writes 1, the row JSON text, then 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (row == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeString(row.toString());
        }
        if (service == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeString(service.toString());
        }
    }

    /**
     * Parcelable requires this field so the system can rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StoreInfoDataObject> CREATOR = new Parcelable.Creator<StoreInfoDataObject>() {
        @Override
        public StoreInfoDataObject createFromParcel(Parcel in) {
            return new StoreInfoDataObject(in);
        }

        @Override
        public StoreInfoDataObject[] newArray(int size) {
            return new StoreInfoDataObject[size];
        }
    };


}
