/*
 * Request body that carries only a chat name, sent under JSON key "cn".
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutChatsRequest extends Request {

    @SerializedName("cn")
    private String chatName;

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

}
