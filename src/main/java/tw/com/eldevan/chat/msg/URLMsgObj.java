/*
 * Message object holding four strings under the JSON keys c, d, i and t, read through getContent,
 * getDescription, getImage and getTitle. Every setter returns this, so a message can be built in
 * one chained expression. initType stamps the inherited type with 51, and VideoURLMsgObj reuses
 * these four keys by extending this class.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class URLMsgObj extends MsgObj {

    @SerializedName("c")
    private String content;
    @SerializedName("d")
    private String description;
    @SerializedName("i")
    private String image;
    @SerializedName("t")
    private String title;

    

    public String getContent() {
        return content;
    }

    /**
     * Each setter's return type is URLMsgObj, so a chain started on a subclass loses the subclass
     * type after the first call.
     */
    public URLMsgObj setContent(String content) {
        this.content = content;

        return this;
    }

    public String getDescription() {
        return description;
    }

    public URLMsgObj setDescription(String description) {
        this.description = description;

        return this;
    }

    public String getImage() {
        return image;
    }

    public URLMsgObj setImage(String image) {
        this.image = image;

        return this;
    }

    public String getTitle() {
        return title;
    }

    public URLMsgObj setTitle(String title) {
        this.title = title;

        return this;
    }
    

    
    @Override protected void initType() {
        type = 51;
    }
}
