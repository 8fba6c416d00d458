/*
 * Message object carrying a content string, a direction string and a long time value, serialized
 * under the JSON keys "c", "d" and "t". Its setters return void, so they cannot be chained.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class TalkImageMsgObj extends MsgObj {
    @SerializedName("c")
    private String c;
    @SerializedName("d")
    private String d;
    @SerializedName("t")
    private long time;


    public String getContent() {
        return c;
    }

    public void setContent(String c) {
        this.c = c;
    }

    /**
     * No getter exists for d, so this value is read back only through the serialized JSON.
     */
    public void setDirection(String d) {
        this.d = d;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    @Override
    protected void initType() {
        type = 0;
    }

    /**
     * initType stamps 0 at first, but this lets a caller replace the inherited type afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

}
