/*
 * Message object whose payload is one string under the JSON key "c"; initType stamps the inherited
 * type with 0, and setContent returns this for chaining.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class TextMsgObj extends MsgObj {
    @SerializedName("c")
    private String content;



    public String getContent() {
        return content;
    }

    public TextMsgObj setContent(String content) {
        this.content = content;

        return this;
    }

    
    
    @Override protected void initType() {
        type = 0;
    }
}
