/*
 * Gson reply type for one curation entry: it adds read-only title, img and des strings, each taken
 * from the JSON key of the same name, to Resp.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class GetSingleCurationResponse extends Resp {

    @SerializedName("title")
    private String title;

    @SerializedName("img")
    private String img;

    @SerializedName("des")
    private String des;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDes() {
        return des;
    }

}
