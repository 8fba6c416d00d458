/*
 * Message object whose payload is one string stored under the JSON key "c"; initType stamps the
 * inherited type with 2, and setContent returns this for chaining.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class StickerMsgObj extends MsgObj {
    @SerializedName("c")
    private String content;



    public String getContent() {
        return content;
    }

    public StickerMsgObj setContent(String content) {
        this.content = content;

        return this;
    }



    @Override protected void initType() {
        type = 2;
    }
}
