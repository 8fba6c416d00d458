/*
 * Request body sending a mute flag as 1 or 0 under key "n".
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutSettingRequest extends Request {

    @SerializedName("n")
    private int mute;

    /**
     * Any nonzero value reads as true, though setMute only ever stores 1 or 0.
     */
    public boolean getMute() {
        return mute != 0;
    }

    public void setMute(boolean a) {
        this.mute = a? 1: 0;
    }
}
