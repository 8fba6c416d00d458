/*
 * Message object whose payload is one string stored under the JSON key "c"; initType stamps the
 * inherited type with 19, and setContent returns this so calls can be chained.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class SoundURLMsgObj extends MsgObj {
    @SerializedName("c")
    private String content;



    public String getContent() {
        return content;
    }

    public SoundURLMsgObj setContent(String content) {
        this.content = content;

        return this;
    }



    @Override protected void initType() {
        type = 19;
    }
}
