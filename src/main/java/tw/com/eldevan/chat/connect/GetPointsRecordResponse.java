/*
 * Gson reply type that adds one string, read from JSON key "url", to what Resp holds.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class GetPointsRecordResponse extends Resp {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

}
