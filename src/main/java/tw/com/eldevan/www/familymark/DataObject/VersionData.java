/*
 * Reads a version number, a message, a URL and a force-update flag from a version response. It
 * uses the response's "ver" object when present and the response itself otherwise. Every getter
 * falls back to 0, "" or false when its key is missing.
 */
package tw.com.eldevan.www.familymark.DataObject;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionData {

    JSONObject data;

    public VersionData(JSONObject data) {
        try {
            this.data = data.getJSONObject("ver");
        } catch (JSONException e) {
            this.data = data;
            e.printStackTrace();
        }
    }
    public int getVer() {
        int ret = 0;
        try {
            ret = data.getInt("ver");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public String getMsg() {
        String msg =  "";
        try {
            msg =  data.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }
    public String getUrl() {
        String url =  "";
        try {
            url =  data.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
     * True only when is_update is exactly "Y"; any other text or a missing key gives false.
     */
    public boolean isForceUpdated() {
        boolean isForceUpdated = false;
        try {
            String isUpdate = data.getString("is_update");
            if(isUpdate.equals("Y"))
                isForceUpdated = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isForceUpdated;
    }

}
