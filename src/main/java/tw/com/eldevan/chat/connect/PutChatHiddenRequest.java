/*
 * Request body that names a chat by ci and carries its hidden flag; setHidden turns the boolean
 * into an int, which stays 0 until setHidden(true) is called.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutChatHiddenRequest extends Request {
    @SerializedName("a")
    int hidden;
    @SerializedName("ci")
    String ci;

    /**
     * Sent as 1 or 0 under key "a", like PutChatTopRequest.
     */
    public void setHidden(boolean a) {
        this.hidden = a ? 1 : 0;
    }

    public void setChatId(String chatId) {
        this.ci = chatId;
    }
}
