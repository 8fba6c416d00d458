/*
 * Wraps a JSON array of service entries and reads one field of the entry at a given index,
 * returning a fallback when the lookup throws JSONException. length() gives the index range, 0 to
 * length()-1, that the getters expect.
 */
package tw.com.eldevan.www.familymark.DataObject;

import org.json.JSONArray;
import org.json.JSONException;

public class ServiceObject {
    JSONArray dataArray;

    public ServiceObject(JSONArray dataArray) {
        this.dataArray = dataArray;
    }

    public int length() {
        return dataArray.length();
    }

    /**
     * Reads the same "key" field as getKey but falls back to "" instead of "cc", so callers
     * testing for a missing id must compare with "".
     */
    public String getServiceId(int i) {
        try {
            return dataArray.getJSONObject(i).getString("key");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getServiceImg(int i) {
        try {
            return dataArray.getJSONObject(i).getString("s_img");
        } catch (JSONException e) {
            e.printStackTrace();
            return "cc";
        }
    }

    public String getKey(int i) {
        try {
            return dataArray.getJSONObject(i).getString("key");
        } catch (JSONException e) {
            e.printStackTrace();
            return "cc";
        }
    }

    public String geIcon_on(int i) {
        try {
            return dataArray.getJSONObject(i).getString("icon_on");
        } catch (JSONException e) {
            e.printStackTrace();
            return "cc";
        }
    }

    public String getIcon_off(int i) {
        try {
            return dataArray.getJSONObject(i).getString("icon_off");
        } catch (JSONException e) {
            e.printStackTrace();
            return "cc";
        }
    }

}
