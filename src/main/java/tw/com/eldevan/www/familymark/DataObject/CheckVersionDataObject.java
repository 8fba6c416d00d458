/*
 * Reads a login flag and two page URLs from a version-check response. It uses the response's "ver"
 * object when present and otherwise reads keys from the response itself.
 */
package tw.com.eldevan.www.familymark.DataObject;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckVersionDataObject {

    JSONObject data;

    public CheckVersionDataObject(JSONObject data) {

        try {
            this.data = data.getJSONObject("ver");
        } catch (JSONException e) {
            this.data = data;
            e.printStackTrace();
        }
    }
    /**
     * True only for the exact string "Y". A missing key leaves isNeed empty, which gives false.
     */
    public boolean isNeedShowLoginPage() {
        String isNeed = "";
        try {
            isNeed = data.getString("point_url_login");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  isNeed.equals("Y");
    }
    /**
     * Returns an empty string when the key is missing, as getCupUrl does.
     */
    public String getPointUrl(){
        String pointUrl = "";
        try {
            pointUrl = data.getString("point_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pointUrl;
    }
    public String getCupUrl(){
        String cupUrl = "";
        try {
            cupUrl = data.getString("cup_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cupUrl;
    }
}
