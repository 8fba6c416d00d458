/*
 * Holds one int, written by Gson under k. It extends no message class and has no type.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class VoteResponseOption {

    @SerializedName("k")
    private int key;

    public void setKey(int key) {
        this.key = key;
    }
}
