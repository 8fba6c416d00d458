/*
 * Holds one TYPE_HASH_TAG payload whose single string Gson writes under k.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class HashTagMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_HASH_TAG;
    }

    @SerializedName("k")
    private String key;

    public void setKey(String key) {
        this.key = key;
    }

}
