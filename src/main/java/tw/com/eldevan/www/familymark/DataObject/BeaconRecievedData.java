/*
 * Wraps the "rows" object of a beacon response and reads its type, subject, desc and url as
 * strings. getStatus reports whether that object was found. Call the getters only when getStatus
 * is true, because otherwise couponData stays null.
 */
package tw.com.eldevan.www.familymark.DataObject;

import org.json.JSONException;
import org.json.JSONObject;

public class BeaconRecievedData {
    JSONObject couponData;
    boolean status;
    public BeaconRecievedData(JSONObject datas){
        try {
            this.couponData = datas.getJSONObject("rows");
            // Set only after getJSONObject succeeds, so status stays false when "rows" is missing
            // or is not an object.
            status = true;
        } catch (JSONException e) {
        }
    }

    public boolean getStatus(){
        return status;
    }
    public String getType(){
        String result = "";
        try {
           // If rows exists but lacks this key, the JSONException is printed and "" is returned;
           // the sibling getters behave the same way.
           result = couponData.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getSubject(){
        String result = "";
        try {
            result = couponData.getString("subject");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getDesc(){
        String result = "";
        try {
            result = couponData.getString("desc");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getUrl(){
        String result = "";
        try {
            result = couponData.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
