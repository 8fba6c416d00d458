/*
 * Reply with one boolean under key "st", which stays false when the key is absent.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutLikeEventsResponse extends Resp {
    @SerializedName("st")
    private boolean st;

    public boolean getSt() {
        return st;
    }

    public void setSt(boolean st) {
        this.st = st;
    }
}
