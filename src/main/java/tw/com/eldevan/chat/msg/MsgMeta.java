/*
 * Header entry for one packed message: a type code under "tp" and a byte length under "ln". Both
 * are -1 until set or parsed, and MsgInfoContainer.setMsgObjBytes rejects a length of -1.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class MsgMeta {
    @SerializedName("tp")
    private int type = -1;

    public final int getType() {
        return type;
    }

    public MsgMeta setType(int type) {
        this.type = type;
        return this;
    }

    @SerializedName("ln")
    private int length = -1;

    public final int getLength() {
        return length;
    }

    public MsgMeta setLength(int length) {
        this.length = length;
        return this;
    }
}
