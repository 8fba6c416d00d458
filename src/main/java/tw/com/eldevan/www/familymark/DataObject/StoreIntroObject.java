/*
 * Reads a subject and a content text from the "rows" object of a store introduction response.
 */
package tw.com.eldevan.www.familymark.DataObject;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreIntroObject  {

    JSONObject row;

    public StoreIntroObject(JSONObject rows) {
        try {
            // A missing "rows" leaves row null; each getter checks for that and returns an empty
            // string.
            row = rows.getJSONObject("rows");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getSubject() {
        String ret = "";
        try {
            if (row == null) return ret;
            ret = row.getString("subject");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getContent() {
        String ret = "";
        try {
            if (row == null) return ret;
            // The content is stored under the key "cnt".
            ret = row.getString("cnt");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }


}
