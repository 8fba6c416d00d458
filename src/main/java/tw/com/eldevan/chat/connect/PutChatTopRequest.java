/*
 * Request body shaped like PutChatNotificationRequest: setTop writes 1 or 0 under key "a", and
 * setChatId fills "ci".
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutChatTopRequest extends Request {

    @SerializedName("a")
    int top;

    @SerializedName("ci")
    String ci;

    public void setTop(boolean a) {
        this.top = a? 1: 0;
    }

    public void setChatId(String chatId) {
        this.ci = chatId;
    }

}
