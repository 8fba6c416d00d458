/*
 * Request body carrying one long under key "rt", so values beyond int range survive.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutChatMsgReadRequest extends Request{
    @SerializedName("rt")
    long rt;

    public long getRt() {
        return rt;
    }

    public void setRt(long rt) {
        this.rt = rt;
    }
}
