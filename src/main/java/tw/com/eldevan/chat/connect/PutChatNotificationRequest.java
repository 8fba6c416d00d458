/*
 * Request body with a string under "ci" and an int under "a". setMute encodes true as 1 and false
 * as 0, and no getters exist.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutChatNotificationRequest extends Request {

    @SerializedName("a")
    int mute;

    @SerializedName("ci")
    String ci;

    public void setMute(boolean a) {
        this.mute = a? 1: 0;
    }

    public void setChatId(String chatId) {
        this.ci = chatId;
    }

}
